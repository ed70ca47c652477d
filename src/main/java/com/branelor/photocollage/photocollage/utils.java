package com.branelor.photocollage.photocollage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

public class utils {

    /**
     * Converts a template item (units of its scale, e.g. TWO_TO_THREE is 200 by 300) to pixels of
     * an area. bottom holds the upper offset y and top holds y + height, so callers read the
     * height as top - bottom.
     */
    public static RectF getRectForItem(float areaWidth, float areaHeight, ListProperties.SCALE scale,
                                       float x, float y, float width, float height) {
        float unitsWidth = 300f;
        float unitsHeight = 300f;
        switch (scale) {
            case FOUR_TO_THREE: unitsWidth = 400f; break;
            case THREE_TO_FOUR: unitsHeight = 400f; break;
            case THREE_TO_TWO: unitsHeight = 200f; break;
            case TWO_TO_THREE: unitsWidth = 200f; break;
            case SIXTEEN_TO_NINE: unitsWidth = 1600f; unitsHeight = 900f; break;
            case NINE_TO_SIXTEEN: unitsWidth = 900f; unitsHeight = 1600f; break;
            default: break;
        }
        float kx = areaWidth / unitsWidth;
        float ky = areaHeight / unitsHeight;
        return new RectF(x * kx, (y + height) * ky, (x + width) * kx, y * ky);
    }

    /**
     * The centre of a view on screen, where raw touch coordinates are measured: the parent's place
     * on screen plus the view's centre within it. Rotation and scale about the centre leave it
     * where it is.
     */
    public static PointF centreOnScreen(View view) {
        int[] parentOnScreen = new int[2];
        ((View) view.getParent()).getLocationOnScreen(parentOnScreen);
        return new PointF(parentOnScreen[0] + view.getX() + view.getWidth() / 2,
                parentOnScreen[1] + view.getY() + view.getHeight() / 2);
    }

    public static void showErrorLoadMessage(Context context, int count) {
        Toast.makeText(context, context.getString(R.string.error_load_photos, count), Toast.LENGTH_LONG).show();
    }

    public static float dipToPixels(Context context, float dipValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics());
    }

    // one relative unit is 1/200 of the item's width
    public static float calcBorderFromRelUnit(float widthPx, int units) {
        return widthPx * units / 200f;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
                Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
