/*
 * Checks saving: the save button writes a JPEG to the public Pictures folder and shows a dialog
 * that hands the file to a preview screen or to a share chooser. The main test builds a collage of
 * coloured cells, a colour background, a sticker, text and a turned cell, then samples the saved
 * image at each view's centre, scaled from workspace to image pixels. Other tests cover saves that
 * fail, the preview and share intents, and the daily cap on a house ad shown at save. The
 * overridden collage dismisses the photo hint, so a new latest dialog after a save is the save
 * dialog.
 */
package com.branelor.photocollage.photocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.photocollage.ourapps.BigOurAdActivity;
import com.branelor.photocollage.photocollage.preferencesQuantity.SettingsActivity;
import com.branelor.photocollage.photocollage.save.PreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** The collage is saved as a JPEG; the dialog hands it to preview or share. */
public class SaveJobTest extends EditorTestBase {

    /** FileProvider keeps the roots of the first test's folders in a static cache. */
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        // sCache is a private static field, so it is opened by reflection. Clearing it makes each
        // test resolve its roots from its own folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static void tap(RecyclerView rv, int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Override
    protected void collage(int... colors) throws Exception {
        super.collage(colors);
        // The hint appears only when photos were loaded, so with no colours there is nothing to
        // dismiss.
        if (colors.length > 0) ShadowDialog.getLatestDialog().dismiss(); // the photo hint
    }

    AlertDialog saveDialog() {
        // The previous latest dialog is remembered so that the loop can wait, for up to 15 settle
        // rounds, until a new one appears. If none appears, the earlier dialog is returned or the
        // cast fails.
        Object before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.buttonSave).performClick();
        for (int i = 0; i < 15 && ShadowDialog.getLatestDialog() == before; i++) settle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static int pixel(Bitmap saved, float scale, View v) {
        // Maps a view's centre from workspace coordinates to the saved image by the scale. For
        // example, scale 2 with a view at x 100 and width 200 gives pixel x (100 + 100) × 2 = 400.
        return saved.getPixel((int) ((v.getX() + v.getWidth() / 2f) * scale), (int) ((v.getY() + v.getHeight() / 2f) * scale));
    }

    @Test
    public void savesWorkspaceAsJpegAtChosenSize() throws Exception {
        // The size is written before start so that the activity reads 3 when it saves.
        RuntimeEnvironment.getApplication().getSharedPreferences(SettingsActivity.APP_PREFERENCES, Context.MODE_PRIVATE)
                .edit().putInt(ListProperties.SIZE_SAVED_IMG, 3).commit();
        start(ListProperties.COLLAGE_USUAL);
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
        collage(colors);
        activity.findViewById(R.id.buttonBck).performClick();
        activity.findViewById(R.id.buttonBckColor).performClick();
        settle();
        tap(activity.findViewById(R.id.horizontal_recycler_view), 2);
        // Position 2 of the colour list becomes the background. Its colour is read back so that it
        // can be compared with a corner of the turned cell.
        int background = ((ColorDrawable) activity.mWorkSpaceView.getChildAt(0).getBackground()).getColor();
        activity.findViewById(R.id.buttonStickers).performClick();
        settle();
        tap(activity.findViewById(R.id.horizontal_recycler_view), 0);
        settle();
        activity.findViewById(R.id.buttonText).performClick();
        ((EditText) activity.findViewById(R.id.inputText)).setText("WWWW");
        activity.findViewById(R.id.buttonReady).performClick();
        // turn the first cell by 45 degrees with its handle
        View cell = activity.mItems.get(0).getView();
        View handle = cell.findViewById(R.id.buttonRotate);
        float cx = utils.centreOnScreen(cell).x, cy = utils.centreOnScreen(cell).y;
        // Dragging from 100 px right of the centre to 100 px right and 100 px below it turns the
        // cell 45 degrees clockwise.
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cx + 100, cy, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, cx + 100, cy + 100, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cx + 100, cy + 100, 0));
        assertEquals(45, cell.getRotation(), 1);

        File pictures = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        // The names already in the folder are kept so the one new file can be told apart after
        // saving.
        List<String> before = Arrays.asList(pictures.exists() ? pictures.list() : new String[0]);
        AlertDialog dialog = saveDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.message_preview), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        assertEquals(activity.getString(R.string.main_share), dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText());
        File[] saved = pictures.listFiles(file -> !before.contains(file.getName()));
        assertEquals(1, saved.length);
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        // size 3 in Settings: twice the screen's longer side on the workspace's longer side
        View workspace = activity.mWorkSpaceView;
        int longSide = Math.max(activity.getResources().getDisplayMetrics().widthPixels, activity.getResources().getDisplayMetrics().heightPixels);
        assertEquals(2 * longSide, image.getWidth(), 2);
        // Pixels per workspace pixel, used to map every view position into the image.
        float scale = (float) image.getWidth() / workspace.getWidth();
        // Cells 1 to 5 are checked at their centres. Cell 0 is checked separately because it is
        // turned.
        for (int i = 1; i < 6; i++) {
            assertColor(colors[i], pixel(image, scale, activity.mItems.get(i).getView()));
        }
        // the turned cell: its centre is red, the corner of its unturned box shows the background
        assertColor(Color.RED, pixel(image, scale, cell));
        assertNotEquals(Color.WHITE, background);
        // A point 10 px inside the top-left corner of the unturned box lies outside the cell once
        // it is turned 45 degrees, so the background must show there.
        assertColor(background, image.getPixel((int) ((cell.getX() + 10) * scale), (int) ((cell.getY() + 10) * scale)));
        View sticker = activity.mWorkSpaceForStickers.getChildAt(0);
        assertNotEquals(Color.YELLOW, pixel(image, scale, sticker));
        View text = activity.mWorkSpaceForText.getChildAt(0);
        int y = (int) ((text.getY() + text.getHeight() / 2f) * scale), black = 0;
        // Scans the middle row of the text view across its width in image pixels. It counts pixels
        // whose every channel is below 0x40, and the dark text must leave at least one.
        for (int x = (int) (text.getX() * scale); x < (text.getX() + text.getWidth()) * scale; x++) {
            int p = image.getPixel(x, y);
            if (Math.max(Color.red(p), Math.max(Color.green(p), Color.blue(p))) < 0x40) black++;
        }
        assertTrue(black > 0);
    }

    /** An empty media store: it makes no entry for a new picture. */
    public static class NoMediaStore extends ContentProvider {
        /**
         * Queries and inserts return null, so a save that asks this store for a new entry gets no
         * Uri back.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    String saveMessage() {
        return ((TextView) saveDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aSaveThatFailsSaysSoAndTheNextSaveRuns() throws Exception {
        start(ListProperties.COLLAGE_USUAL);
        collage();
        // a picture background whose file is gone by the time of saving
        tap(R.id.buttonBck, R.id.buttonBckPicture, R.id.buttonYourPicture);
        File picture = photo("bck", Color.RED);
        pick(picture);
        picture.delete();
        assertEquals("Error", saveMessage());
        assertEquals(View.GONE, activity.findViewById(R.id.savingScreen).getVisibility());
        // Switching back to a colour background removes the broken picture, so the later saves
        // fail only for the reasons set up below.
        tap(R.id.buttonBack, R.id.buttonBckColor);
        choose(3);

        String saved = activity.getString(R.string.message_file_was_saved);
        // a folder that isn't there, then a media store that makes no entry
        activity.pathImgForSave = new File(activity.getCacheDir(), "gone/collage.jpg").getPath();
        assertFalse(saveMessage().contains(saved));
        // Registers NoMediaStore under the media store authority, so the insert gets no entry back
        // and the save must not report success.
        Robolectric.setupContentProvider(NoMediaStore.class, MediaStore.AUTHORITY);
        assertFalse(saveMessage().contains(saved));
    }

    Intent lastStarted() {
        Intent last = null;
        // Drains every recorded started intent and returns the last, or null if there is none. The
        // calls before each click discard older intents.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) last = next;
        return last;
    }

    @Test
    public void saveDialogHandsTheFileToPreviewAndShare() throws Exception {
        start(ListProperties.COLLAGE_USUAL);
        collage(Color.RED);
        AlertDialog dialog = saveDialog();
        lastStarted();
        // The negative button opens the preview. The file at the "pathImg" extra must decode with
        // a red first cell.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        Intent preview = lastStarted();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        String path = preview.getStringExtra("pathImg");
        assertColor(Color.RED, firstCell(BitmapFactory.decodeFile(path)));

        dialog = saveDialog();
        lastStarted();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        settle();
        // Share goes through a chooser whose EXTRA_INTENT is the ACTION_SEND intent for the JPEG.
        Intent send = lastStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.branelor.photocollage.fileprovider", stream.getAuthority());
        // The stream is served by the app's FileProvider and read back through the content
        // resolver.
        assertColor(Color.RED, firstCell(BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(stream))));
    }

    @Test
    public void houseAdAtSaveAtMostMaxTimesADay() throws Exception {
        start(ListProperties.COLLAGE_USUAL);
        collage();
        lastStarted();
        // The preferences record today as the ad's date and one show below the maximum. The next
        // save therefore shows the ad once more, and the save after it starts nothing.
        activity.getSharedPreferences(ListProperties.APP_PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(ListProperties.SETTING_BIGAD_SHOW_DATE, new SimpleDateFormat("dd-MM-yyyy").format(new Date()))
                .putInt(ListProperties.SETTING_BIGAD_SHOW_NUMBER, ListProperties.MAX_SHOW_BIG_AD - 1).commit();
        saveDialog().dismiss();
        assertEquals(BigOurAdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        saveDialog().dismiss();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    int firstCell(Bitmap image) {
        // The scale is the saved image's width over the workspace's width, the same mapping the
        // main test uses.
        return pixel(image, (float) image.getWidth() / activity.mWorkSpaceView.getWidth(), activity.mItems.get(0).getView());
    }

    static void assertColor(int expected, int actual) {
        // Each channel may differ by at most 39, and the actual colour is reported in hex on
        // failure.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 40
                && Math.abs(Color.green(expected) - Color.green(actual)) < 40 && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
    }
}
