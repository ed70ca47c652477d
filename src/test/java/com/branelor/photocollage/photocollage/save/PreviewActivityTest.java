/*
 * Robolectric test of the preview screen. It writes a 200 by 100 red JPEG under the external
 * Pictures/PhotoCollage folder and passes its path as the pathImg extra. It waits for the preview
 * to show the image and checks the image's shape and colour. It then taps share and checks the
 * send intent wrapped in the started intent.
 */
package com.branelor.photocollage.photocollage.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.branelor.photocollage.photocollage.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Native graphics mode, set on the next line, lets Bitmap compress, decode and getPixel work on
 * real pixels, which the colour check needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewActivityTest {

    @Test
    public void showsTheSavedImageAndSharesItThroughTheFileProvider() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures/PhotoCollage");
        dir.mkdirs();
        File file = new File(dir, "collage.jpg");
        Bitmap red = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps the decoded centre close to pure red for the bounds checked below.
            red.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }

        // Android creates the manifest's providers when the app starts; Robolectric on request.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Intent intent = new Intent().putExtra("pathImg", file.getPath());
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        ImageView preview = activity.findViewById(R.id.previewImageView);
        // The image arrives asynchronously. The loop sleeps and advances the main looper in 50 ms
        // steps, at most 100 times (about 5 s), until a BitmapDrawable appears.
        for (int i = 0; i < 100 && !(preview.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        Bitmap bitmap = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        // The loaded bitmap may be scaled, so only the 2:1 shape of the 200 by 100 source is
        // checked, within 2 pixels.
        assertEquals(2 * bitmap.getHeight(), bitmap.getWidth(), 2);
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // JPEG compression shifts colours slightly, hence the bounds instead of an exact red.
        assertTrue(Color.red(pixel) > 240 && Color.green(pixel) < 16 && Color.blue(pixel) < 16);

        activity.findViewById(R.id.buttonShare).performClick();
        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The file must be shared as a content Uri under the fileprovider authority rather than as
        // a file path, and the Uri must end with the folder and name written above.
        assertEquals(Uri.parse("content://com.branelor.photocollage.fileprovider/pictures/PhotoCollage/collage.jpg"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
