package com.branelor.photocollage.photocollage.save;

import android.content.Context;
import android.content.Intent;

/**
 * Class for launch collage preview after saving collage in gallery
 */

public class PreviewCollage {

    /**
     * Passes the path as the "pathImg" extra. PreviewActivity reads it and needs it to be
     * non-null.
     */
    public static void preview(Context context, String imgPath) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("pathImg", imgPath);
        context.startActivity(intent);
    }
}
