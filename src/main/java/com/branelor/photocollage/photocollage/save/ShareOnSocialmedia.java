package com.branelor.photocollage.photocollage.save;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.branelor.photocollage.photocollage.R;

import java.io.File;

/**
 * Class for sharing collage to social media or messages
 */

public class ShareOnSocialmedia {

    public static void share(Context context, String imgPath) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        File imageFile = new File(imgPath);
        Uri imageUri = Uri.fromFile(imageFile);
        // Below Android 7.0 a plain file Uri is shared.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            share.putExtra(Intent.EXTRA_STREAM, imageUri);
        } else {
            // From Android 7.0 on, a content Uri is used. The authority must match the app's
            // declared FileProvider, and the file must lie under its configured paths, or
            // getUriForFile throws.
            imageUri = FileProvider.getUriForFile(context, "com.branelor.photocollage.fileprovider", new File(imgPath));
            share.putExtra(Intent.EXTRA_STREAM, imageUri);
        }
        share.setType("image/jpeg");

        // Always shows the app chooser, titled from R.string.send_to, instead of the user's
        // default app.
        Intent chooser = Intent.createChooser(share, context.getResources().getText(R.string.send_to));

        context.startActivity(chooser);
    }

}
