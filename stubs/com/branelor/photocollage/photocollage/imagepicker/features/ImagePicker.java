// Stand-in for the vendored image picker: it lets the user choose images through the system's
// picker and turns the returned Uris into readable file paths (content the MediaStore has no file
// for is copied into the app's cache folder).
package com.branelor.photocollage.photocollage.imagepicker.features;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.branelor.photocollage.photocollage.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {

    private static Context sContext;
    private static int sLimit;

    private final Activity mActivity;
    private boolean mMulti = true;
    private int mLimit = Integer.MAX_VALUE;

    private ImagePicker(Activity activity) {
        mActivity = activity;
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity);
    }

    public ImagePicker theme(int theme) {
        return this;
    }

    public ImagePicker folderMode(boolean folderMode) {
        return this;
    }

    public ImagePicker returnMode(ReturnMode returnMode) {
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker origin(ArrayList<Image> images) {
        return this;
    }

    public ImagePicker single() {
        mMulti = false;
        return this;
    }

    public ImagePicker multi() {
        mMulti = true;
        return this;
    }

    public ImagePicker limit(int limit) {
        mLimit = limit;
        return this;
    }

    /**
     * This stub opens the system's ACTION_GET_CONTENT chooser, unlike the library, which opens its
     * own gallery screen. Theme, folder mode, return mode, camera and origin are ignored here.
     */
    public void start(int requestCode) {
        sContext = mActivity.getApplicationContext();
        sLimit = mMulti ? mLimit : 1;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, sLimit > 1);
        mActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * This stub resolves the returned Uris to file paths itself, up to the limit that start
     * stored, so start must run first. The library instead reads the Image list its screen put in
     * the intent.
     */
    public static ArrayList<Image> getImages(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<Image> images = new ArrayList<>();
        for (int i = 0; i < uris.size() && images.size() < sLimit; i++) {
            String path = getPath(uris.get(i));
            if (path != null) {
                images.add(new Image(path));
            }
        }
        return images;
    }

    private static String getPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = sContext.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null
                    && new File(cursor.getString(0)).canRead()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // The provider knows no file path column: the content is copied below.
        }
        File copy = new File(sContext.getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
        try (InputStream in = sContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
        return copy.getPath();
    }
}
