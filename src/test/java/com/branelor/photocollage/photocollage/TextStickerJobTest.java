/*
 * Drives the editor through Robolectric to check text boxes and stickers: adding, moving,
 * resizing, scaling, turning, editing, copying and deleting them; a fully styled text looking
 * alike on screen and in the saved file; and an empty text being dropped. The static helpers here
 * send synthetic touches, pick popup menu items and answer the newest dialog. start, collage, tap,
 * choose, pick, photo, shot and settle are inherited from EditorTestBase. Each test starts a usual
 * collage and builds it before it opens the text or sticker panels.
 */
package com.branelor.photocollage.photocollage;

import static com.branelor.photocollage.photocollage.DecorJobTest.assertColor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.branelor.photocollage.photocollage.ListProperties.PROPERTIES;
import com.branelor.photocollage.photocollage.texts.ContainerTextOnPhoto;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Texts, their style, stickers. */
public class TextStickerJobTest extends EditorTestBase {

    /**
     * The event goes straight to the view, with no parent offsetting it, so x and y serve as both
     * its local and its raw coordinates. That is why screen centres from centreOnScreen work for
     * the handles.
     */
    static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Down, then up at the same spot with no move in between; the text test uses it to open the
     * text's popup menu.
     */
    static void shortTap(View v, float x, float y) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_UP, x, y);
    }

    /** Picks the item of the popup menu shown last. */
    static void menu(MainActivity activity, int id) {
        // Robolectric records popup windows shown through the application. The menu's items are
        // the adapter entries of the ListView inside the newest one.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        ListView list = find(popup.getContentView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == id) {
                // performItemClick goes through the list's item click listener, as a real tap on
                // the row would.
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
            }
        }
    }

    /**
     * The same seek bar serves whichever panel is open, so the meaning of progress depends on that
     * panel: size, transparency, rotation and so on.
     */
    void slide(int progress) {
        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(progress);
    }

    void type(String text) {
        ((EditText) activity.findViewById(R.id.inputText)).setText(text);
    }

    /** Touches a handle at x, y and drags it to x2, y2. */
    static void drag(View v, float x, float y, float x2, float y2) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_MOVE, x2, y2);
        touch(v, MotionEvent.ACTION_UP, x2, y2);
    }

    /**
     * The view with this id inside the box wraps the content; its first child is the text or image
     * view itself.
     */
    static View content(View box, int id) {
        return ((ViewGroup) box.findViewById(id)).getChildAt(0);
    }

    void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settling lets the confirmed action finish before the caller asserts.
        settle();
    }

    @Test
    public void textIsAddedMovedResizedScaledTurnedEditedCopiedAndDeleted() throws Exception {
        start(ListProperties.COLLAGE_USUAL);
        collage();
        tap(R.id.buttonText);
        type("Gone");
        // Cancel throws the typed text away: the input area hides and no container is made.
        tap(R.id.buttonCancel);
        assertEquals(View.GONE, activity.findViewById(R.id.inputTextSpace).getVisibility());
        assertEquals(0, activity.textCollage.listTextContainers.size());
        tap(R.id.buttonText);
        type("Hello");
        tap(R.id.buttonReady);
        ContainerTextOnPhoto text = activity.textCollage.listTextContainers.get(0);
        // box is the whole frame with its handles, and its parent is the text workspace; view is
        // the TextView inside it.
        View box = text.getView(), view = content(box, R.id.containerTxtView);
        assertEquals(activity.mWorkSpaceForText, box.getParent());
        assertEquals("Hello", ((TextView) view).getText().toString());

        // The finger moves 50, 30 between down and move, and the box shifts by exactly that much.
        drag(view, 10, 10, 60, 40);
        assertEquals(50, box.getTranslationX(), 0.5);
        assertEquals(30, box.getTranslationY(), 0.5);
        int width = view.getWidth();
        // A 200 px sideways drag of the size handle widens the text; settle lets layout run before
        // the width is read again.
        drag(box.findViewById(R.id.buttonSize), 500, 500, 700, 500);
        settle();
        assertTrue(view.getWidth() > width + 40);
        float cx = utils.centreOnScreen(box).x, cy = utils.centreOnScreen(box).y;
        // The scale handle goes from 50 to 100 px below the box's centre. The distance doubles,
        // and so does the scale, to 2.
        drag(box.findViewById(R.id.buttonScale), cx, cy + 50, cx, cy + 100);
        assertEquals(2, box.getScaleX(), 0.01);
        // From 100 px right of the centre to 100 px below it is a quarter turn clockwise in screen
        // coordinates, which is 90 degrees.
        drag(box.findViewById(R.id.buttonRotate), cx + 100, cy, cx, cy + 100);
        assertEquals(90, box.getRotation(), 1);

        // The edit and delete handles act on ACTION_DOWN alone. Edit reopens the input with the
        // current text, and Ready replaces it.
        touch(box.findViewById(R.id.buttonEdit), MotionEvent.ACTION_DOWN, 1, 1);
        settle();
        assertEquals("Hello", ((EditText) activity.findViewById(R.id.inputText)).getText().toString());
        type("Bye");
        tap(R.id.buttonReady);
        assertEquals("Bye", text.getText());

        shortTap(view, 5, 5);
        // A short tap opens the text's menu. Copy appends a second container that holds the same
        // text.
        menu(activity, R.id.menuCopyText);
        settle();
        assertEquals(2, activity.textCollage.listTextContainers.size());
        assertEquals("Bye", activity.textCollage.listTextContainers.get(1).getText());

        touch(box.findViewById(R.id.buttonDelete), MotionEvent.ACTION_DOWN, 1, 1);
        // Delete asks first. After the confirm, only the original is gone and its copy stays.
        confirm();
        assertEquals(1, activity.textCollage.listTextContainers.size());
        assertFalse(activity.textCollage.listTextContainers.contains(text));
    }

    @Test
    public void emptyTextIsDroppedWhenTheTextPanelCloses() throws Exception {
        start(ListProperties.COLLAGE_USUAL);
        collage();
        // Ready with nothing typed still makes a container. Leaving the text panel with Back
        // removes it.
        tap(R.id.buttonText, R.id.buttonReady);
        assertEquals(1, activity.textCollage.listTextContainers.size());
        tap(R.id.buttonBack);
        assertEquals(0, activity.textCollage.listTextContainers.size());
    }

    @Test
    public void styledTextLooksTheSameInTheSavedFile() throws Exception {
        start(ListProperties.COLLAGE_USUAL);
        collage();
        activity.mItems.get(0).getView().findViewById(R.id.tapLoadFile).performClick();
        File white = photo("white", Color.WHITE);
        // The same white file is passed for all six picks.
        pick(white, white, white, white, white, white);
        tap(R.id.buttonBck, R.id.buttonBckColor);
        choose(0);   // a white background
        tap(R.id.buttonBack, R.id.buttonText);
        type("Hello");
        tap(R.id.buttonReady);
        // the font list keeps to one row below the workspace
        assertTrue(activity.findViewById(R.id.panels).getHeight() < activity.mWorkSpaceView.getHeight() / 2);
        choose(1);   // the bold font
        tap(R.id.buttonTextColor);
        choose(4);   // blue
        tap(R.id.buttonTextSize);
        slide(40);
        tap(R.id.buttonTextTransparency);
        slide(50);
        tap(R.id.buttonTextEffects, R.id.buttonOutline, R.id.buttonOutlineSize);
        slide(2);
        tap(R.id.buttonOutlineColor);
        choose(0);   // black
        tap(R.id.buttonBack, R.id.buttonShadow, R.id.buttonShadowSize);
        slide(4);
        tap(R.id.buttonShadowShift);
        slide(16);
        tap(R.id.buttonShadowTransparency);
        slide(30);
        tap(R.id.buttonBack, R.id.buttonTextBck, R.id.buttonTextBckColor);
        choose(3);
        tap(R.id.buttonTextBckPadding);
        slide(20);
        tap(R.id.buttonTextBckTransparency);
        slide(20);

        ContainerTextOnPhoto text = activity.textCollage.listTextContainers.get(0);
        TextView view = (TextView) content(text.getView(), R.id.containerTxtView);
        assertEquals("sans_bold.ttf", text.getCurrentStringValue(PROPERTIES.TEXTFONT));
        // The panels map their sliders to values in their own ways. Size and shadow shift differ
        // from their slider positions (40 gives 48, 16 gives 6), while outline size and padding
        // equal theirs.
        assertEquals(48, text.getCurrentValue(PROPERTIES.TEXTSIZE));
        // Transparency 50 leaves half opacity, 127 of 255, on the chosen blue.
        assertEquals(Color.argb(127, 0, 0, 252), text.getCurrentValue(PROPERTIES.TEXTCOLOR));
        assertEquals(2, text.getCurrentValue(PROPERTIES.OUTLINESIZE));
        assertEquals(6, text.getCurrentValue(PROPERTIES.SHADOWSHIFT));
        assertEquals(20, text.getCurrentValue(PROPERTIES.TEXTBCKPADDING));
        // At 3,3 the pixel lies inside the 20 px background padding, so it shows background colour
        // 3. An alpha of 204 is 80% of 255, which fits the 20 set for transparency.
        int corner = shot(view).getPixel(3, 3);
        assertColor(Color.rgb(255, 255, 129), corner);
        assertEquals(204, Color.alpha(corner), 2);

        // The dialog that shows before Save is remembered. The loop settles up to 15 times, until
        // a newer dialog appears, and takes that as the end of saving.
        Object hint = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.buttonSave).performClick();
        for (int i = 0; i < 15 && ShadowDialog.getLatestDialog() == hint; i++) settle();
        // The saved collage is the first file listed in the public Pictures folder of
        // Robolectric's storage.
        File[] saved = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).listFiles();
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        // scale converts workspace coordinates into pixels of the saved image, whose width can
        // differ from the workspace on screen.
        float scale = (float) image.getWidth() / activity.mWorkSpaceView.getWidth();
        Bitmap screen = shot(activity.mWorkSpaceView);
        // the box of the text, and the share of its pixels that are mostly blue, agree
        float left = text.getPosX(), top = text.getPosY();
        assertColor(screen.getPixel((int) left + 3, (int) top + 3), image.getPixel((int) ((left + 3) * scale), (int) ((top + 3) * scale)));
        // The two bitmaps are compared by the share of blue pixels inside the box, within 0.03,
        // rather than pixel by pixel.
        assertEquals(blueShare(screen, left, top, view, 1), blueShare(image, left, top, view, scale), 0.03);
    }

    @Test
    public void stickerIsAddedMovedScaledTurnedResizedAndDeleted() throws Exception {
        start(ListProperties.COLLAGE_USUAL);
        collage();
        tap(R.id.buttonStickers);
        // The second sticker of the list is added as the only child of the sticker workspace.
        choose(1);
        ViewGroup stickers = activity.mWorkSpaceForStickers;
        assertEquals(1, stickers.getChildCount());
        View box = stickers.getChildAt(0), image = content(box, R.id.containerImgView);
        // The sticker's centre pixel is fully opaque, so an image was drawn there.
        assertEquals(255, Color.alpha(shot(image).getPixel(image.getWidth() / 2, image.getHeight() / 2)));

        drag(image, 10, 10, 70, 30);
        assertEquals(60, box.getTranslationX(), 0.5);
        assertEquals(20, box.getTranslationY(), 0.5);
        float cx = utils.centreOnScreen(box).x, cy = utils.centreOnScreen(box).y;
        // 50 to 75 px below the centre makes the distance 1.5 times as large, so the scale becomes
        // 1.5.
        drag(box.findViewById(R.id.buttonScale), cx, cy + 50, cx, cy + 75);
        assertEquals(1.5, box.getScaleX(), 0.01);
        drag(box.findViewById(R.id.buttonRotate), cx + 100, cy, cx, cy + 100);
        assertEquals(90, box.getRotation(), 1);

        // the sticker's panel: its size and its angle by the seek bars
        slide(180);
        assertEquals(2, box.getScaleX(), 0.01);
        tap(R.id.buttonStickerRotate);
        slide(80);   // 35 degrees past the whole quarter turns
        assertEquals(125, box.getRotation(), 1);

        touch(box.findViewById(R.id.buttonDelete), MotionEvent.ACTION_DOWN, 1, 1);
        confirm();
        // After the confirmed delete, the box has no children left.
        assertEquals(0, ((ViewGroup) box).getChildCount());
        tap(R.id.buttonBack);
        // After Back, moving the bar to 0 leaves the deleted sticker's rotation unchanged.
        slide(0);
        assertEquals(125, box.getRotation(), 1);
    }

    /**
     * Walks the text box's area, scaled into the bitmap's pixels, and counts the pixels whose blue
     * exceeds red by more than 60. A box of zero width or height gives 0 / 0, which is NaN for
     * floats.
     */
    static float blueShare(Bitmap b, float left, float top, View view, float scale) {
        int blue = 0, all = 0;
        for (int x = (int) (left * scale); x < (left + view.getWidth()) * scale; x++) {
            // all counts every pixel visited and is bumped in the inner loop's update, so it is
            // the area in pixels.
            for (int y = (int) (top * scale); y < (top + view.getHeight()) * scale; y++, all++) {
                int p = b.getPixel(x, y);
                if (Color.blue(p) > Color.red(p) + 60) blue++;
            }
        }
        return (float) blue / all;
    }
}
