// Stand-in for the vendored image picker's ReturnMode; the system picker always returns at once.
package com.branelor.photocollage.photocollage.imagepicker.features;

public enum ReturnMode {
    ALL
}
