/*
 * Checks both ends of the image picker: the request it starts for several images with a limit, and
 * how it turns a result's ClipData into image paths. A file URI gives its path directly. A content
 * URI goes through the Gallery provider, whose query answers with the path of its one static file.
 * Three clip items, the third repeating the first, come back as two images: the first file, then
 * the gallery file.
 */
package com.branelor.photocollage.photocollage.imagepicker.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.branelor.photocollage.photocollage.imagepicker.model.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {

    /** A gallery that knows the file of each of its images. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so the test can set it before Robolectric creates the provider.
         */
        static File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{file.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as a JPEG image.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // insert returns null, and delete and update report zero rows; this gallery cannot be
            // written to.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void handsBackThePathsOfTheChosenImagesUpToTheLimit() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 7 has to come back unchanged on the started request.
        ImagePicker.create(activity).multi().limit(2).start(7);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, request.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        // multi() sets this extra, asking the chooser to allow several images.
        assertTrue(request.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        File first = new File(activity.getFilesDir(), "first.jpg");
        Gallery.file = new File(activity.getFilesDir(), "second.jpg");
        // Each file gets one byte, so both exist on disk.
        Files.write(first.toPath(), new byte[]{1});
        Files.write(Gallery.file.toPath(), new byte[]{2});
        // Registers the provider under the authority that the content URI below names.
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        // The label is left empty; the third item repeats the first item's file URI.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(first));
        clip.addItem(new ClipData.Item(Uri.parse("content://gallery/images/2")));
        clip.addItem(new ClipData.Item(Uri.fromFile(first)));
        Intent result = new Intent();
        result.setClipData(clip);

        List<Image> images = ImagePicker.getImages(result);
        assertEquals(2, images.size());
        assertEquals(first.getPath(), images.get(0).getPath());
        assertEquals(Gallery.file.getPath(), images.get(1).getPath());
    }
}
