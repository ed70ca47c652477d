/*
 * Lists the font file names found under the fonts asset folder; the names are relative to
 * fontsPath.
 */
package com.branelor.photocollage.photocollage;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the font files in the assets folder fontsPath.
 */
public class fontsFromAsset {
    public static final String fontsPath = "fonts";
    private final Context mContext;

    public fontsFromAsset(Context context) {
        mContext = context;
    }

    public ArrayList<String> getArrayFonts() {
        ArrayList<String> list = new ArrayList<>();
        try {
            // AssetManager.list can throw IOException; then the empty list comes back instead of
            // the exception reaching the caller.
            list.addAll(Arrays.asList(mContext.getAssets().list(fontsPath)));
        } catch (IOException e) {
        }
        return list;
    }
}
