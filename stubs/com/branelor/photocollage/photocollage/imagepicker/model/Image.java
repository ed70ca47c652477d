// Stand-in for the vendored image picker's Image model: a picked image's readable file path.
package com.branelor.photocollage.photocollage.imagepicker.model;

public class Image {

    private final String path;

    public Image(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
