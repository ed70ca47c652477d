package com.branelor.photocollage.photocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.photocollage.data.FormsList;
import com.branelor.photocollage.photocollage.forms.itemOfCollage;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;

public class PhotosJobTest extends EditorTestBase {

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Starts the editor, taps the first 4-cell preview and fills its cells from the picker. */
    private File[] fourPhotos() throws Exception {
        start(ListProperties.COLLAGE_USUAL);
        find(activity.findViewById(R.id.viewPager), RecyclerView.class).findViewHolderForAdapterPosition(2).itemView.performClick();
        settle();
        File[] files = {photo("a", Color.RED), photo("b", Color.GREEN), photo("c", Color.BLUE), photo("d", Color.YELLOW)};
        activity.mItems.get(0).getView().findViewById(R.id.tapLoadFile).performClick();
        pick(files);
        return files;
    }

    private itemOfCollage cell(int i) {
        return activity.mItems.get(i);
    }

    private void touch(View v, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private void tap(itemOfCollage item) {
        View v = item.getView();
        touch(v, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f);
        touch(v, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f);
        settle();
    }

    /** Taps the cell and chooses the entry of its popup menu. */
    private void menu(itemOfCollage item, int id) {
        tap(item);
        Object windows = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                getClass().getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        String[] names = ReflectionHelpers.callInstanceMethod(windows, "getViewRootNames");
        for (String name : names) {
            ListView list = find(ReflectionHelpers.<View>callInstanceMethod(windows, "getRootView",
                    ClassParameter.from(String.class, name)), ListView.class);
            if (list != null && list.getAdapter().getItem(0) instanceof MenuItem) {
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == id) {
                        list.performItemClick(null, i, i);
                        settle();
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no popup menu");
    }

    private int centre(itemOfCollage item) {
        return item.getBitmap().getPixel(item.imageView.getWidth() / 2, item.imageView.getHeight() / 2);
    }

    private SeekBar seekBar() {
        return activity.findViewById(R.id.seekBar);
    }

    @Test
    public void photosFillTheCellsAndTheHintFollowsOnce() throws Exception {
        File[] files = fourPhotos();
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        for (int i = 0; i < 4; i++) {
            assertEquals(files[i].getPath(), cell(i).getNameFile());
            int c = centre(cell(i));
            assertTrue(Integer.toHexString(c), Math.abs(Color.red(c) - Color.red(colours[i])) < 30
                    && Math.abs(Color.green(c) - Color.green(colours[i])) < 30 && Math.abs(Color.blue(c) - Color.blue(colours[i])) < 30);
        }
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.hint_photo_menu), message.getText().toString());
        int dialogs = ShadowDialog.getShownDialogs().size();
        menu(cell(1), R.id.pictureMenuChangePhoto);
        pick(photo("e", Color.CYAN));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void adjustAPhotoInItsCell() throws Exception {
        fourPhotos();
        itemOfCollage item = cell(0);
        View v = item.getView();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_MOVE, x + 40, y + 30);
        touch(v, MotionEvent.ACTION_UP, x + 40, y + 30);
        System.out.println("dx " + item.getPhotoDx() + " " + item.getPhotoDy());
        menu(item, R.id.pictureMenuRotate);
        activity.findViewById(R.id.buttonRotateRight).performClick();
        assertEquals(90, item.getPhotoAngle());
        seekBar().setProgress(seekBar().getProgress() + 10);
        assertEquals(100, item.getPhotoAngle());
        activity.findViewById(R.id.buttonHorizontalFlip).performClick();
        activity.findViewById(R.id.buttonVerticalFlip).performClick();
        assertTrue(item.getPhotoFlipHorizontal() && item.getPhotoFlipVertical());
        menu(item, R.id.pictureMenuScale);
        seekBar().setProgress(seekBar().getMax());
        System.out.println("scale " + item.getScale() + " rate " + item.getRateScale());
        menu(item, R.id.pictureMenuTransparency);
        seekBar().setProgress(0);
        System.out.println("transp " + item.getPhotoTransparency());
    }

    @Test
    public void moveResizeAndTurnACell() throws Exception {
        fourPhotos();
        itemOfCollage item = cell(0);
        menu(item, R.id.pictureTransformItem);
        View v = item.getView();
        float x0 = v.getTranslationX(), y0 = v.getTranslationY();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_MOVE, x + 40, y + 30);
        assertEquals(x0 + 40, v.getTranslationX(), 0.5f);
        assertEquals(y0 + 30, v.getTranslationY(), 0.5f);
        touch(v, MotionEvent.ACTION_UP, x + 40, y + 30);
        View handle = v.findViewById(R.id.buttonRotate);
        touch(handle, MotionEvent.ACTION_DOWN, 500, 100);
        touch(handle, MotionEvent.ACTION_MOVE, 100, 500);
        touch(handle, MotionEvent.ACTION_UP, 100, 500);
        System.out.println("angle " + item.getAngle() + " rot " + v.getRotation());
        seekBar().setProgress(seekBar().getProgress() + 5);
        System.out.println("angle2 " + item.getAngle() + " rot " + v.getRotation());
    }

    @Test
    public void changeACellsForm() throws Exception {
        fourPhotos();
        menu(cell(0), R.id.pictureMenuChangeForm);
        RecyclerView forms = activity.findViewById(R.id.horizontal_recycler_view);
        forms.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(FormsList.getArrayListForms().get(3).getForm(), cell(0).getForm());
    }

    @Test
    public void swapDeleteAndReplacePhotos() throws Exception {
        File[] files = fourPhotos();
        menu(cell(0), R.id.pictureMenuReplacePhoto);
        tap(cell(2));
        assertEquals(files[2].getPath(), cell(0).getNameFile());
        assertEquals(files[0].getPath(), cell(2).getNameFile());
        menu(cell(1), R.id.pictureMenuDeletePhoto);
        assertNull(cell(1).getNameFile());
        assertEquals(View.VISIBLE, cell(1).getView().findViewById(R.id.tapLoadFile).getVisibility());
        File e = photo("e", Color.CYAN);
        menu(cell(3), R.id.pictureMenuChangePhoto);
        pick(e);
        assertEquals(e.getPath(), cell(3).getNameFile());
        assertTrue(activity.namesFiles.contains(e.getPath()));
        assertFalse(activity.namesFiles.contains(files[3].getPath()));
    }

    @Test
    public void aPhotoThatFailsToLoadIsReportedAndDropped() throws Exception {
        start(ListProperties.COLLAGE_USUAL);
        find(activity.findViewById(R.id.viewPager), RecyclerView.class).findViewHolderForAdapterPosition(2).itemView.performClick();
        settle();
        File bad = new File(activity.getCacheDir(), "bad.jpg");
        try (FileOutputStream out = new FileOutputStream(bad)) {
            out.write("not an image".getBytes());
        }
        File good = photo("a", Color.RED);
        cell(0).getView().findViewById(R.id.tapLoadFile).performClick();
        pick(good, bad);
        settle();
        assertEquals(activity.getString(R.string.error_load_photos, 1), ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.namesFiles.size());
        assertEquals(View.VISIBLE, cell(1).getView().findViewById(R.id.tapLoadFile).getVisibility());
    }
}
