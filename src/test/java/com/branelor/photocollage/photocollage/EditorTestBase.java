package com.branelor.photocollage.photocollage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** Starts the editor as the app does and answers its photo picker with files made here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public abstract class EditorTestBase {
    protected MainActivity activity;

    @Before
    public void setUpPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    protected MainActivity start(int collageType) {
        Intent intent = new Intent().putExtra(ListProperties.COLLAGE_TYPE, collageType);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper while Picasso's and Glide's threads finish their work. */
    protected void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** A JPEG of one colour in the app's cache folder. */
    protected File photo(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(activity.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** Answers the picker that the activity started last with the given files. */
    protected void pick(File... files) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent data = new Intent();
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        data.setClipData(clip);
        data.setData(Uri.fromFile(files[0]));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        settle();
    }

    /** The first view of the given type found in the view. */
    protected static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first list found in the view. */
    protected static RecyclerView list(View v) {
        return find(v, RecyclerView.class);
    }

    protected void tap(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            settle();
        }
    }

    /** Taps the given place of the list the panels show. */
    protected void choose(int position) {
        list(activity.findViewById(R.id.panels)).findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /** The six-cell template; the picker answers with one photo per colour given, if any. */
    protected void collage(int... colors) throws Exception {
        list(activity.findViewById(R.id.viewPager)).findViewHolderForAdapterPosition(6).itemView.performClick();
        settle();
        if (colors.length == 0) return;
        activity.mItems.get(0).getView().findViewById(R.id.tapLoadFile).performClick();
        File[] files = new File[colors.length];
        for (int i = 0; i < colors.length; i++) files[i] = photo("p" + i, colors[i]);
        pick(files);
    }

    protected Bitmap shot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
