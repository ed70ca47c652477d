/*
 * Drives the collage editor through work on photos. It fills the cells from the picker, drags and
 * pinches either a photo inside its cell or the whole cell, and rotates, flips, scales and fades
 * through the shared seek bar. It also changes a cell's form, swaps, deletes and replaces photos,
 * and loads a file that cannot be decoded. Most tests begin with fourPhotos, which fills cells 0
 * to 3 with red, green, blue and yellow photos in that order, so later checks tell cells apart by
 * colour. Popup menus are found among all window roots, because a popup is not part of the
 * activity's view tree. Single-pointer gestures go straight to a cell view, while two-finger
 * pinches go through the activity.
 */
package com.branelor.photocollage.photocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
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

    /** Starts the editor, taps the third preview (3:2, four cells) and fills its cells from the picker. */
    private File[] fourPhotos() throws Exception {
        start(ListProperties.COLLAGE_USUAL);
        // Position 2 is the third preview. The four files below rely on it being the four-cell
        // template.
        find(activity.findViewById(R.id.viewPager), RecyclerView.class).findViewHolderForAdapterPosition(2).itemView.performClick();
        settle();
        File[] files = {photo("a", Color.RED), photo("b", Color.GREEN), photo("c", Color.BLUE), photo("d", Color.YELLOW)};
        // Tapping cell 0's load area opens the picker, and one pick of four files fills cells 0 to
        // 3 in file order, as the first test asserts.
        activity.mItems.get(0).getView().findViewById(R.id.tapLoadFile).performClick();
        pick(files);
        return files;
    }

    private itemOfCollage cell(int i) {
        return activity.mItems.get(i);
    }

    /**
     * Builds a single-pointer event and dispatches it to the view itself, bypassing the activity's
     * own dispatch. obtain draws from a pool, so the event is recycled once it has been delivered.
     */
    private void touch(View v, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private void tap(itemOfCollage item) {
        View v = item.getView();
        // A down and an up at the same centre point with no move in between count as a tap. The
        // editor answers a tap by opening the cell's popup menu, which menu() relies on.
        touch(v, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f);
        touch(v, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f);
        settle();
    }

    /** Taps the cell and chooses the entry of its popup menu. */
    private void menu(itemOfCollage item, int id) {
        tap(item);
        // WindowManagerGlobal is a hidden platform class, so it is loaded and called by
        // reflection. Its root names cover every window, including the popup's.
        Object windows = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                getClass().getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        String[] names = ReflectionHelpers.callInstanceMethod(windows, "getViewRootNames");
        for (String name : names) {
            ListView list = find(ReflectionHelpers.<View>callInstanceMethod(windows, "getRootView",
                    ClassParameter.from(String.class, name)), ListView.class);
            // A window is taken as the popup menu when its ListView's first adapter item is a
            // MenuItem. Other windows, and lists of other items, are skipped.
            if (list != null && list.getAdapter().getItem(0) instanceof MenuItem) {
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == id) {
                        // Clicks the row by position, passing the position again as the row id,
                        // and no row view.
                        list.performItemClick(null, i, i);
                        settle();
                        return;
                    }
                }
            }
        }
        // Reached when no window shows a menu list, or when no entry of that list has the
        // requested id.
        throw new AssertionError("no popup menu");
    }

    /**
     * Builds one touchscreen event with a finger at each given x, all on the same y. Pointer ids
     * are the array indexes, so a finger keeps its id between calls only while it stays at the
     * same index. The event goes to the activity, so the whole screen's touch handling sees both
     * fingers rather than a single cell.
     */
    private void fingers(long down, long time, int action, float y, float... xs) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = y;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // The arguments after the coords are meta state 0, button state 0, x and y precision 1,
        // device 0, edge flags 0, a touchscreen source and flags 0.
        MotionEvent e = MotionEvent.obtain(down, time, action, xs.length, props, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
        activity.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Two fingers below the workspace spread from 600 to 1000 px apart. */
    private void pinch() {
        long t = SystemClock.uptimeMillis();
        // The first finger lands at x 300 on row 1800, below the workspace. The second joins at x
        // 900, with pointer index 1 packed into the action, so they start 600 px apart.
        fingers(t, t, MotionEvent.ACTION_DOWN, 1800, 300);
        fingers(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 1800, 300, 900);
        for (int i = 1; i <= 5; i++) {
            // Each step moves both fingers 40 px outward. After step 5 they sit at 100 and 1100,
            // 1000 px apart, a spread of 1000 / 600 ≈ 1.67.
            fingers(t, t + 10 + 20 * i, MotionEvent.ACTION_MOVE, 1800, 300 - 40 * i, 900 + 40 * i);
        }
        // Lifts the second finger first (pointer index 1) and then the last one, at the final
        // positions of the moves.
        fingers(t, t + 200, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 1800, 100, 1100);
        fingers(t, t + 210, MotionEvent.ACTION_UP, 1800, 100);
    }

    private int centre(itemOfCollage item) {
        // Samples the cell's bitmap at the image view's centre. This needs the bitmap to be at
        // least as large as the image view.
        return item.getBitmap().getPixel(item.imageView.getWidth() / 2, item.imageView.getHeight() / 2);
    }

    /** The cell's centre shows the colour of its photo (JPEG leaves it a little off). */
    private void shows(itemOfCollage item, int colour) {
        int c = centre(item);
        // Each channel may differ by at most 29 from the expected colour. On failure the sampled
        // colour is reported in hex.
        assertTrue(Integer.toHexString(c), Math.abs(Color.red(c) - Color.red(colour)) < 30
                && Math.abs(Color.green(c) - Color.green(colour)) < 30 && Math.abs(Color.blue(c) - Color.blue(colour)) < 30);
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
            shows(cell(i), colours[i]);
        }
        // After the cells are filled, the latest dialog is the hint. Its count is taken so that a
        // later photo change can prove the hint is not shown again.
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
        // Outside transform mode, a drag moves the photo within its cell by the finger's offset of
        // 40 and 30 px. The cell's own translation still matches its stored position.
        assertEquals(40, item.getPhotoDx(), 0.01f);
        assertEquals(30, item.getPhotoDy(), 0.01f);
        assertEquals(0, v.getTranslationX() - cell(0).getPositionX(), 0.01f);
        pinch();
        // The pinch spreads the fingers by about 1.67, which scales the photo above 1.2 while the
        // cell's form scale stays exactly 1.
        assertTrue(item.getScale() > 1.2f);
        assertEquals(1f, item.getFormScale(), 0f);

        menu(item, R.id.pictureMenuRotate);
        activity.findViewById(R.id.buttonRotateRight).performClick();
        // Rotate right gives 90 degrees, and a seek bar step of 10 gives 100, so in rotate mode a
        // unit of progress is one degree.
        assertEquals(90, item.getPhotoAngle());
        seekBar().setProgress(seekBar().getProgress() + 10);
        assertEquals(100, item.getPhotoAngle());
        activity.findViewById(R.id.buttonHorizontalFlip).performClick();
        activity.findViewById(R.id.buttonVerticalFlip).performClick();
        assertTrue(item.getPhotoFlipHorizontal() && item.getPhotoFlipVertical());
        menu(item, R.id.pictureMenuScale);
        seekBar().setProgress(seekBar().getMax());
        // At the seek bar's maximum the photo's scale is 10.
        assertEquals(10f, item.getScale(), 0.01f);
        menu(item, R.id.pictureMenuTransparency);
        // The photo starts fully opaque. Progress 50 sets transparency 50 and an alpha near 128,
        // which is 255 × 50 / 100 rounded, within 2.
        assertEquals(255, Color.alpha(centre(item)));
        seekBar().setProgress(50);
        assertEquals(50, item.getPhotoTransparency());
        assertEquals(128, Color.alpha(centre(item)), 2);
    }

    @Test
    public void moveResizeAndTurnACell() throws Exception {
        fourPhotos();
        itemOfCollage item = cell(0);
        // Transform mode makes drags and pinches act on the whole cell, while the photo's offset
        // inside it stays 0.
        menu(item, R.id.pictureTransformItem);
        View v = item.getView();
        float x0 = v.getTranslationX(), y0 = v.getTranslationY();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_MOVE, x + 40, y + 30);
        touch(v, MotionEvent.ACTION_UP, x + 40, y + 30);
        assertEquals(x0 + 40, v.getTranslationX(), 0.5f);
        assertEquals(y0 + 30, v.getTranslationY(), 0.5f);
        assertEquals(0, item.getPhotoDx(), 0f);
        pinch();
        assertTrue(item.getFormScale() > 1.2f);
        // A pinch in this mode scales the cell view itself, and the stored form scale equals the
        // view's scaleX.
        assertEquals(v.getScaleX(), item.getFormScale(), 0f);

        View handle = v.findViewById(R.id.buttonRotate);
        PointF centre = utils.centreOnScreen(v);
        // The handle is pressed level with the cell's centre, to its right, and dragged to
        // directly below the centre. Screen y grows downward, so this is a 90 degree clockwise
        // turn.
        touch(handle, MotionEvent.ACTION_DOWN, 2000, centre.y);
        touch(handle, MotionEvent.ACTION_MOVE, centre.x, 2000);
        touch(handle, MotionEvent.ACTION_UP, centre.x, 2000);
        assertEquals(90, v.getRotation(), 1f);
        // The stored angle is the view's rotation truncated to an int.
        assertEquals((int) v.getRotation(), item.getAngle());
        menu(item, R.id.pictureTransformItem);
        seekBar().setProgress(seekBar().getProgress() + 5);
        assertEquals((int) v.getRotation(), item.getAngle());
        // A seek bar step of 5 adds about 5 degrees to the 90, and the assertion allows a
        // difference of 1.
        assertEquals(item.getAngle(), 95, 1);
        activity.findViewById(R.id.buttonHorizontalFlip).performClick();
        // In transform mode, horizontal flip mirrors the container and leaves the photo unflipped.
        assertTrue(item.getContainerFlipHorizontal() && !item.getPhotoFlipHorizontal());
    }

    @Test
    public void changeACellsFormFromTheListAndThePager() throws Exception {
        fourPhotos();
        // Cell 1's form is recorded so the test can check that only cell 0 changes.
        int other = cell(1).getForm();
        menu(cell(0), R.id.pictureMenuChangeForm);
        RecyclerView forms = activity.findViewById(R.id.horizontal_recycler_view);
        forms.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Positions in the forms list follow FormsList order, so position 3 gives form 3.
        assertEquals(FormsList.getArrayListForms().get(3).getForm(), cell(0).getForm());
        // Expanding while changing a form fills the pager with forms instead of templates.
        // Position 5 there gives form 5 to the same cell.
        activity.findViewById(R.id.buttonTemplatesExpand).performClick();
        settle();
        find(activity.findViewById(R.id.viewPager), RecyclerView.class).findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals(FormsList.getArrayListForms().get(5).getForm(), cell(0).getForm());
        assertEquals(other, cell(1).getForm());
    }

    @Test
    public void aTemplateChosenAfterTheFormsPagerGetsASquareWorkspace() throws Exception {
        File[] files = fourPhotos();
        // The 3:2 template leaves the workspace not square, so a square result below shows the new
        // template took effect.
        assertNotEquals(activity.mWidth, activity.mHeight, 1f);
        menu(cell(0), R.id.pictureMenuChangeForm);
        // Opens the forms pager, backs out, returns to collage mode and expands the templates with
        // the 1:1 ratio. The chosen template must then set a square workspace, not keep the forms
        // pager's state.
        activity.findViewById(R.id.buttonTemplatesExpand).performClick();
        activity.findViewById(R.id.buttonBack).performClick();
        activity.findViewById(R.id.buttonCollage).performClick();
        activity.findViewById(R.id.buttonTemplatesExpand).performClick();
        activity.findViewById(R.id.scale_1_1).performClick();
        settle();
        find(activity.findViewById(R.id.viewPager), RecyclerView.class).findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertEquals(ListProperties.SCALE.ONE_TO_ONE, activity.mTemplate.getScale());
        assertEquals(activity.mWidth, activity.mHeight, 0f);
        // Cell 0 keeps its red photo across the template change.
        assertEquals(files[0].getPath(), cell(0).getNameFile());
        shows(cell(0), Color.RED);
    }

    @Test
    public void swapDeleteAndReplacePhotos() throws Exception {
        File[] files = fourPhotos();
        // In replace mode, the next tapped cell swaps photos with cell 0, and each cell then shows
        // the colour of its new file.
        menu(cell(0), R.id.pictureMenuReplacePhoto);
        tap(cell(2));
        settle();
        assertEquals(files[2].getPath(), cell(0).getNameFile());
        assertEquals(files[0].getPath(), cell(2).getNameFile());
        shows(cell(0), Color.BLUE);
        shows(cell(2), Color.RED);
        // Delete clears the cell's file name and shows its load area again.
        menu(cell(1), R.id.pictureMenuDeletePhoto);
        assertNull(cell(1).getNameFile());
        assertEquals(View.VISIBLE, cell(1).getView().findViewById(R.id.tapLoadFile).getVisibility());
        File e = photo("e", Color.CYAN);
        menu(cell(3), R.id.pictureMenuChangePhoto);
        pick(e);
        assertEquals(e.getPath(), cell(3).getNameFile());
        // namesFiles holds the loaded paths, so changing a photo swaps the old path for the new
        // one.
        assertTrue(activity.namesFiles.contains(e.getPath()));
        assertFalse(activity.namesFiles.contains(files[3].getPath()));
    }

    @Test
    public void aPhotoThatFailsToLoadIsReportedAndDropped() throws Exception {
        start(ListProperties.COLLAGE_USUAL);
        find(activity.findViewById(R.id.viewPager), RecyclerView.class).findViewHolderForAdapterPosition(2).itemView.performClick();
        settle();
        File bad = new File(activity.getCacheDir(), "bad.jpg");
        // These bytes are not an image, so decoding this file fails.
        try (FileOutputStream out = new FileOutputStream(bad)) {
            out.write("not an image".getBytes());
        }
        File good = photo("a", Color.RED);
        cell(0).getView().findViewById(R.id.tapLoadFile).performClick();
        // The good file comes first and the bad file second. One failure is reported with the
        // count 1 in the message, only the good path is kept, and cell 1 stays empty.
        pick(good, bad);
        settle();
        assertEquals(activity.getString(R.string.error_load_photos, 1), ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.namesFiles.size());
        assertEquals(View.VISIBLE, cell(1).getView().findViewById(R.id.tapLoadFile).getVisibility());
    }
}
