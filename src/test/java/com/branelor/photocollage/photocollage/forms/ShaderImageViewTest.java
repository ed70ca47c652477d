/*
 * Renders preview cells and reads back pixels. A square or round cell must draw its photo inside
 * the shape, the border along its edge and nothing outside. A photo's flip, rotation and shift
 * must move it to the expected place. Cells come from itemOfPreview with a form resource, and draw
 * measures, lays out and paints a view into a new bitmap.
 */
package com.branelor.photocollage.photocollage.forms;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.branelor.photocollage.photocollage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes drawing into a Bitmap produce real pixels for the asserts to read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShaderImageViewTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static Bitmap draw(View view, int w, int h) {
        // Exact specs force the size, whatever the view's layout params say. Without measure and
        // layout, the view would paint at size zero.
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        // ARGB_8888 keeps alpha, so areas the view leaves unpainted read back with alpha 0.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // A preview cell of 200 x 100 px with a border of 50 units: 10 dp, 10 px at this density.
    private Bitmap preview(int form) {
        // Only the form differs between the two shape tests.
        return draw(new itemOfPreview(ctx, form, 0, 0, 200, 100, 0, false, false, 0, 50).getView(), 200, 100);
    }

    @Test
    public void squareCellDrawsPhotoInsideBorderAlongAndNothingOutside() {
        Bitmap b = preview(R.raw.form_square);   // the square fits into x 50..150
        // White at the centre is the photo area and black is the 10 px border. 55, 95 and 145 lie
        // 5 px inside the square's edges, and 45 and 155 lie outside it.
        assertEquals(Color.WHITE, b.getPixel(100, 50));
        assertEquals(Color.BLACK, b.getPixel(55, 50));
        assertEquals(Color.BLACK, b.getPixel(100, 95));
        assertEquals(Color.BLACK, b.getPixel(145, 5));
        assertEquals(0, Color.alpha(b.getPixel(45, 50)));
        assertEquals(0, Color.alpha(b.getPixel(155, 50)));
    }

    @Test
    public void roundCellDrawsPhotoInsideBorderAlongAndNothingOutside() {
        Bitmap b = preview(R.raw.form_circle);   // centre 100,50, radius 50
        // 125,75 is about 35 px from the centre, so it is inside. 100,5 is 45 px out and 70,80
        // about 42 px out, both within the 40 to 50 px border ring. 60,10 and 140,90 are about 57
        // px out, past the circle.
        assertEquals(Color.WHITE, b.getPixel(100, 50));
        assertEquals(Color.WHITE, b.getPixel(125, 75));
        assertEquals(Color.BLACK, b.getPixel(100, 5));
        assertEquals(Color.BLACK, b.getPixel(70, 80));
        assertEquals(0, Color.alpha(b.getPixel(60, 10)));
        assertEquals(0, Color.alpha(b.getPixel(140, 90)));
    }

    @Test
    public void photoTurnedFlippedShiftedLandsWhereItShould() {
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // Red covers the photo's left half and blue its right half.
        new Canvas(photo).drawRect(0, 0, 20, 40, red);
        ShaderImageView view = (ShaderImageView) new itemOfPreview(ctx, R.raw.form_square, 0, 0, 100, 100, 0, false, false, 0, 0).getView().getChildAt(0);
        // With a zero border, the cell's edge pixels show the photo itself.
        view.setBorderWidth(0);
        view.setImageDrawable(new BitmapDrawable(ctx.getResources(), photo));
        // red on the left, blue on the right, the photo scaled to cover the cell
        Bitmap b = draw(view, 100, 100);
        // The 40 px photo is scaled 2.5 times to fill 100 px, so its halves meet at x 50.
        assertEquals(Color.RED, b.getPixel(25, 50));
        assertEquals(Color.BLUE, b.getPixel(75, 50));

        view.setFlipHorizontal(true);
        b = draw(view, 100, 100);
        assertEquals(Color.BLUE, b.getPixel(25, 50));
        assertEquals(Color.RED, b.getPixel(75, 50));

        view.setFlipHorizontal(false);
        view.setPhotoAngle(90);   // clockwise: the left half goes up
        b = draw(view, 100, 100);
        assertEquals(Color.RED, b.getPixel(50, 25));
        assertEquals(Color.BLUE, b.getPixel(50, 75));

        view.setPhotoAngle(0);
        view.setPhotoShift(10, 0);
        view.setPhotoShift(10, 0);   // shifts add up: 20 px to the right
        b = draw(view, 100, 100);
        // Shift is in cell pixels: red moves from 0..50 to 20..70, so x 15 is left uncovered and
        // blue starts at 70.
        assertEquals(0, Color.alpha(b.getPixel(15, 50)));
        assertEquals(Color.RED, b.getPixel(65, 50));
        assertEquals(Color.BLUE, b.getPixel(75, 50));
    }
}
