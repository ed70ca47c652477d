/*
 * Each test starts the editor on the usual collage and fills the six-cell template with
 * plain-colour photos or leaves it bare. It then drives the frame or background panels by tapping
 * buttons and list positions and reads pixels back from freshly drawn views. The tests of own
 * colours and gradients start the editor a second time to check that the choice outlives the first
 * activity.
 */
package com.branelor.photocollage.photocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.photocollage.forms.itemOfCollage;
import com.skydoves.colorpickerview.ColorPickerView;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/** Frames, background, a colour and a gradient of the user's own. */
public class DecorJobTest extends EditorTestBase {

    /**
     * Sets whichever seek bar the open panel shows and lets the app react before the next step.
     */
    void slide(int progress) {
        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(progress);
        settle();
    }

    /** The pixel at x, y of a view as it shows. */
    int pixel(View view, int x, int y) {
        // Draws the view afresh into a bitmap, so the pixel reflects the view's current state.
        return shot(view).getPixel(x, y);
    }

    /** The background picture of the workspace. */
    View background() {
        return activity.mWorkSpaceView.getChildAt(0);
    }

    /** The left half red, the right half blue. */
    File halves(String name) throws Exception {
        // Saved as PNG, which keeps both colours exact, unlike the JPEG photos of the base class.
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        Canvas canvas = new Canvas(bitmap);
        // The clip keeps the red fill to x below 100, the left 100 of the 200 columns.
        canvas.clipRect(0, 0, 100, 150);
        canvas.drawColor(Color.RED);
        File file = new File(activity.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Alpha is ignored and each channel may be off by 6, which leaves room for anti-aliasing and
     * JPEG rounding.
     */
    static void assertColor(int expected, int actual) {
        assertEquals(Color.red(expected), Color.red(actual), 6);
        assertEquals(Color.green(expected), Color.green(actual), 6);
        assertEquals(Color.blue(expected), Color.blue(actual), 6);
    }

    @Test
    public void framesAllCellsOrOne() throws Exception {
        start(ListProperties.COLLAGE_USUAL);
        collage(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA);
        tap(R.id.buttonFrame, R.id.buttonFrameSize);
        slide(10);
        tap(R.id.buttonFrameColor);
        choose(5);
        int frameColor = Color.rgb(255, 192, 255);
        View cell = activity.mItems.get(0).getView();
        // For a cell 600 pixels wide, edge is 12 + 15 = 27, a row inside the frame band at the
        // top.
        int w = cell.getWidth(), edge = w / 50 + w / 40;   // padding 2 units, half of a 10-unit frame
        for (itemOfCollage item : activity.mItems) {
            assertColor(frameColor, pixel(item.getView(), w / 2, edge));
        }
        assertColor(Color.RED, pixel(cell, w / 2, w / 2));

        tap(R.id.buttonFrameTransparency);
        slide(100);
        // At full transparency the frame vanishes and the photo under it shows on that same row.
        assertColor(Color.RED, pixel(cell, w / 2, edge));
        // Back to an opaque frame, so the later checks still see it.
        slide(0);
        tap(R.id.buttonFramePadding);
        slide(20);   // a tenth of the width on each side stays empty
        // Row w / 20 lies within the empty tenth, where the form mask lets nothing through.
        assertEquals(0, Color.alpha(pixel(cell, w / 2, w / 20)));
        slide(2);
        tap(R.id.buttonBlurringEdges);
        slide(40);
        // One row inside the small padding, the inner blur leaves the edge partly transparent, so
        // alpha falls strictly between 0 and 200.
        int alpha = Color.alpha(pixel(cell, w / 2, w / 50 + 1));
        assertTrue(alpha > 0 && alpha < 200);
        slide(0);

        tap(R.id.buttonFrameFilling, R.id.buttonFrameGradient);
        choose(1);   // white at the top, teal at the bottom
        int top = pixel(cell, w / 2, edge), bottom = pixel(cell, w / 2, cell.getHeight() - edge);
        // The margin of 40 leaves room for sampling a little inside each end of the gradient.
        assertTrue(Color.green(top) > Color.green(bottom) + 40);
        tap(R.id.buttonBack, R.id.buttonBack);

        // one cell through its menu
        View other = activity.mItems.get(2).getView();
        TextStickerJobTest.shortTap(other, w / 2, w / 2);
        TextStickerJobTest.menu(activity, R.id.pictureMenuChangeFrame);
        settle();
        tap(R.id.buttonFrameColor);
        choose(3);
        // Only the cell whose menu was used takes the yellow, and the first cell keeps its earlier
        // frame.
        assertColor(Color.rgb(255, 255, 66), pixel(other, w / 2, edge));
        assertNotEquals(Color.rgb(255, 255, 66), pixel(cell, w / 2, edge));
        tap(R.id.buttonBack);
        // Leaving the single-cell panel puts the apply mode back to all cells.
        assertEquals(ListProperties.APPLY.ALL, activity.panel.currentApply);
    }

    @Test
    public void gradientFrameOnBareCellsIsKeptForSaving() throws Exception {
        start(ListProperties.COLLAGE_USUAL);
        collage();
        tap(R.id.buttonFrame, R.id.buttonFrameFilling, R.id.buttonFrameGradient);
        choose(1);
        // No photos were loaded, yet every bare cell keeps the gradient.
        for (itemOfCollage item : activity.mItems) {
            assertNotNull(item.getGradient());
        }
    }

    @Test
    public void backgroundColourGradientPictureAndBlur() throws Exception {
        start(ListProperties.COLLAGE_USUAL);
        collage();
        tap(R.id.buttonBck, R.id.buttonBckColor);
        choose(3);
        View bck = background();
        // Position 3 of the colour list is expected to be this yellow, the same one the frame test
        // finds at position 3.
        assertColor(Color.rgb(255, 255, 66), pixel(bck, 5, 5));
        tap(R.id.buttonBckGradient);
        choose(1);
        // Rows 1 and height minus 2 sit at the two ends of the vertical gradient.
        assertColor(Color.parseColor("#a5fae5"), pixel(bck, 5, 1));
        assertColor(Color.parseColor("#0c9ca4"), pixel(bck, 5, bck.getHeight() - 2));

        tap(R.id.buttonBckPicture);
        choose(2);
        // The top-left pixel of the picture's own resource is the reference for the shown corner.
        assertColor(BitmapFactory.decodeResource(activity.getResources(), R.drawable.bck002).getPixel(0, 0), pixel(bck, 5, 5));
        tap(R.id.buttonYourPicture);
        pick(halves("bck"));
        int x = bck.getWidth() / 2, y = bck.getHeight() / 2;
        // Twenty pixels either side of the centre fall in different halves, so the picture must be
        // centred and not mirrored.
        assertColor(Color.RED, pixel(bck, x - 20, y));
        assertColor(Color.BLUE, pixel(bck, x + 20, y));

        // each level loads the picture again through the blur, which works on a quarter-size copy
        // (Robolectric's RenderScript leaves the pixels as they are)
        tap(R.id.buttonBlurBckPicture);
        for (int level : new int[]{R.id.buttonaWeakBlur, R.id.buttonMediumBlur, R.id.buttonStrongBlur, R.id.buttonNoBlur}) {
            tap(level);
            int width = ((ImageView) bck).getDrawable().getIntrinsicWidth();
            // With a background 1000 pixels wide, the three blur levels give 250 and no blur gives
            // 1000, each within 1.
            assertEquals(level == R.id.buttonNoBlur ? bck.getWidth() : bck.getWidth() / 4, width, 1);
        }
        assertColor(Color.RED, pixel(bck, x - 20, y));
    }

    @Test
    public void ownColourIsAppliedAndListedFirstNextTime() throws Exception {
        start(ListProperties.COLLAGE_USUAL);
        collage(Color.WHITE);
        int own = Color.rgb(20, 120, 255);
        tap(R.id.buttonFrame, R.id.buttonYourColor);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.colorPanel).getVisibility());
        ColorPickerView picker = activity.findViewById(R.id.colorPicker);
        picker.setPureColor(own);
        // fireColorListener with true reports the colour as picked by the user, which is what the
        // panel reacts to.
        picker.fireColorListener(own, true);
        tap(R.id.buttonColorReady);
        assertEquals(own, activity.mItems.get(0).getBorderColor());

        // A fresh activity in the same test reads the colour the first one stored.
        start(ListProperties.COLLAGE_USUAL);
        collage(Color.WHITE);
        tap(R.id.buttonFrame);
        choose(0);
        assertEquals(own, activity.mItems.get(0).getBorderColor());
    }

    @Test
    public void ownGradientIsAppliedAndListedFirstNextTime() throws Exception {
        start(ListProperties.COLLAGE_USUAL);
        collage();
        tap(R.id.buttonBck, R.id.buttonBckGradient, R.id.buttonYourGradient);
        View gradientPanel = activity.findViewById(R.id.gradientPanel);
        assertEquals(View.VISIBLE, gradientPanel.getVisibility());
        // Position 2 of the gradient panel's list is clicked before the picker sets red, and the
        // checks below find that red at the bottom.
        list(gradientPanel).findViewHolderForAdapterPosition(2).itemView.performClick();
        ColorPickerView picker = activity.findViewById(R.id.gradientColorPicker);
        picker.setPureColor(Color.RED);
        picker.fireColorListener(Color.RED, true);
        tap(R.id.buttonGradientColorReady, R.id.buttonDirectionB, R.id.buttonGradientReady);
        View bck = background();
        int h = bck.getHeight();
        // From top to bottom the own gradient reads white, blue, then red.
        assertColor(Color.WHITE, pixel(bck, 5, 1));
        assertColor(Color.BLUE, pixel(bck, 5, h / 2));
        assertColor(Color.RED, pixel(bck, 5, h - 2));

        // a picker edit that is cancelled leaves the applied gradient as it was
        tap(R.id.buttonYourGradient, R.id.buttonDirectionT, R.id.buttonGradientCancel);
        // After these further taps the top is still white, so the cancelled direction change did
        // not take hold.
        tap(R.id.buttonBckPicture, R.id.buttonBlurBckPicture, R.id.buttonaWeakBlur);
        assertColor(Color.WHITE, pixel(bck, 5, 1));

        start(ListProperties.COLLAGE_USUAL);
        collage();
        tap(R.id.buttonBck, R.id.buttonBckGradient);
        // Position 0 of the background gradient list now holds the own gradient, red at the
        // bottom.
        choose(0);
        bck = background();
        assertColor(Color.RED, pixel(bck, 5, bck.getHeight() - 2));
    }
}
