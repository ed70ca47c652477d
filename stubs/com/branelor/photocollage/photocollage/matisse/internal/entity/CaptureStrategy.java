// Stand-in for the vendored Matisse picker's CaptureStrategy; the stand-in picker offers no camera.
package com.branelor.photocollage.photocollage.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
