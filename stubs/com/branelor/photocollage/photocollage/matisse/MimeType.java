// Stand-in for the vendored Matisse picker's MimeType; its picker shows images only.
package com.branelor.photocollage.photocollage.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG, PNG, GIF, BMP, WEBP;

    public static Set<MimeType> ofImage() {
        return EnumSet.allOf(MimeType.class);
    }
}
