/*
 * Each onDraw rebuilds the form path from the SVG and stacks layers: the mask, a SRC_IN layer that
 * keeps only what lands inside it, the photo at its own alpha, and the border at the frame alpha,
 * optionally filled with a gradient. The setters only store values and none of them redraws, so
 * callers follow them with update(). Padding, border width and blur radius are in pixels.
 */
package com.branelor.photocollage.photocollage.forms;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.branelor.photocollage.photocollage.ListProperties;
import com.branelor.photocollage.photocollage.backgrounds.GradientCollage;
import com.github.siyamed.shapeimageview.path.SvgUtil;
import com.github.siyamed.shapeimageview.path.parser.PathInfo;

/**
 * The photo of a cell clipped to its form, an SVG raw resource fitted inside the view less the
 * dynamic padding, with a border along the inside of the form. Nothing is drawn outside the form.
 * The photo covers the form and turns, flips, zooms and shifts about the view's centre; the form
 * has its own angle and flips. A new drawable drops the shift unless setConstShifts was called.
 */
public class ShaderImageView extends AppCompatImageView {
    private PathInfo mPathInfo;
    private final Path mPath = new Path();
    private final Matrix mMatrix = new Matrix();
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Keeps a layer only where the one beneath it is painted, scaled by that layer's alpha.
     */
    private final Paint mSrcInPaint = new Paint();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GradientCollage mGradient;
    private int mPadding, mBorderWidth;
    private int mPhotoAlpha = 255, mFrameAlpha = 255;
    private float mPhotoAngle, mContainerAngle, mScale = 1, mDx, mDy;
    private boolean mFlipVertical, mFlipHorizontal, mContainerFlipVertical, mContainerFlipHorizontal, mConstShifts;

    {
        mSrcInPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public ShaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShaderImageView(Context context, int form) {
        super(context);
        setForm(form);
    }

    public void setForm(int form) {
        mPathInfo = SvgUtil.readSvg(getContext(), form);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (!mConstShifts) mDx = mDy = 0;
        super.setImageDrawable(drawable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPathInfo == null) return;
        float w = getWidth(), h = getHeight();
        float pw = mPathInfo.getWidth(), ph = mPathInfo.getHeight();
        // Fits the form inside the padded view: a 300 by 300 view with padding 10 and a 100 by 50
        // form gives min(2.8, 5.6) = 2.8, so the form spans 280 by 140.
        float fit = Math.min((w - 2 * mPadding) / pw, (h - 2 * mPadding) / ph);
        mMatrix.setTranslate(-pw / 2, -ph / 2);
        // Centring the form on the origin first makes the flips and the rotation act about its
        // centre before it moves to the view's centre.
        mMatrix.postScale(mContainerFlipHorizontal ? -fit : fit, mContainerFlipVertical ? -fit : fit);
        mMatrix.postRotate(mContainerAngle);
        mMatrix.postTranslate(w / 2, h / 2);
        mPathInfo.transform(mMatrix, mPath);

        // The form is the mask; the layer above it keeps only what falls inside the mask.
        int count = canvas.saveLayer(null, null);
        canvas.drawPath(mPath, mMaskPaint);
        canvas.saveLayer(null, mSrcInPaint);
        Drawable photo = getDrawable();
        if (photo != null) {
            canvas.saveLayerAlpha(null, mPhotoAlpha);
            // Drawables with no intrinsic size report -1 and take the form's fitted size instead.
            int iw = photo.getIntrinsicWidth() > 0 ? photo.getIntrinsicWidth() : (int) (pw * fit);
            int ih = photo.getIntrinsicHeight() > 0 ? photo.getIntrinsicHeight() : (int) (ph * fit);
            // The larger ratio makes the photo cover the form: a 200 by 150 photo on that 280 by
            // 140 form gives max(1.4, 0.93) = 1.4, times the user's zoom.
            float scale = Math.max(pw * fit / iw, ph * fit / ih) * mScale;
            // The shift comes before the rotation, so it moves the photo in view pixels whatever
            // its angle; the photo then turns and flips about its own centre.
            canvas.translate(w / 2 + mDx, h / 2 + mDy);
            canvas.rotate(mPhotoAngle);
            canvas.scale(mFlipHorizontal ? -scale : scale, mFlipVertical ? -scale : scale);
            canvas.translate(-iw / 2f, -ih / 2f);
            photo.setBounds(0, 0, iw, ih);
            photo.draw(canvas);
            // Pops the photo layer together with its transforms, so the border is drawn in plain
            // view coordinates.
            canvas.restore();
        }
        if (mBorderWidth > 0) {
            // Half of a stroke twice as wide lies inside the form.
            canvas.saveLayerAlpha(null, mFrameAlpha);
            canvas.drawPath(mPath, mBorderPaint);
            if (mGradient != null) {
                // The gradient is kept only where the stroke was drawn, taking the place of the
                // stroke colour.
                canvas.saveLayer(null, mSrcInPaint);
                Drawable gradient = mGradient.getDrawable((int) w);
                gradient.setBounds(0, 0, (int) w, (int) h);
                gradient.draw(canvas);
            }
        }
        // Closes every layer still open, the frame and gradient ones included, so each composites
        // down through the mask.
        canvas.restoreToCount(count);
    }

    public void update() {
        invalidate();
    }

    public void setDynamicPadding(int padding) {
        mPadding = padding;
    }

    public void setBorderWidth(int width) {
        mBorderWidth = width;
        // A width of 5 gives a 10-pixel stroke whose inner 5 pixels survive the mask.
        mBorderPaint.setStrokeWidth(2 * width);
    }

    public void setBorderColor(int color) {
        // A plain colour clears the gradient, which would otherwise paint over the stroke colour.
        mGradient = null;
        mBorderPaint.setColor(color);
    }

    public void setFrameGradient(GradientCollage gradient, int width, int height) {
        mGradient = gradient;
    }

    private static int toAlpha(int transparency) {
        // Maps the transparency range linearly onto alpha: TRANSPARENCY_MIN gives 255,
        // TRANSPARENCY_MAX gives 0, and integer division rounds down in between.
        return 255 * (ListProperties.TRANSPARENCY_MAX - transparency) / (ListProperties.TRANSPARENCY_MAX - ListProperties.TRANSPARENCY_MIN);
    }

    public void setFrameTransparency(int transparency) {
        mFrameAlpha = toAlpha(transparency);
    }

    public void setPhotoTransparency(int transparency) {
        mPhotoAlpha = toAlpha(transparency);
    }

    public void setBlurEdges(int radius) {
        // An INNER blur softens the mask only inside its edge, so the photo fades toward the
        // outline; a radius of 0 or less removes the filter.
        mMaskPaint.setMaskFilter(radius > 0 ? new BlurMaskFilter(radius, BlurMaskFilter.Blur.INNER) : null);
    }

    public void checkAndAddAcceleration() {
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    public void checkAndRemoveAcceleration() {
        setLayerType(LAYER_TYPE_NONE, null);
    }

    public void setPhotoAngle(float angle) {
        mPhotoAngle = angle;
    }

    public void setContainerAngle(float angle) {
        mContainerAngle = angle;
    }

    public void setFlipVertical(boolean flip) {
        mFlipVertical = flip;
    }

    public void setFlipHorizontal(boolean flip) {
        mFlipHorizontal = flip;
    }

    public void setContainerFlipVertical(boolean flip) {
        mContainerFlipVertical = flip;
    }

    public void setContainerFlipHorizontal(boolean flip) {
        mContainerFlipHorizontal = flip;
    }

    public void changeScale(float scale) {
        mScale = scale;
    }

    public void setPhotoShift(float dx, float dy) {
        // Shifts add up, so callers pass the change since the last call, not a position.
        mDx += dx;
        mDy += dy;
    }

    public float getPhotoDx() {
        return mDx;
    }

    public float getPhotoDy() {
        return mDy;
    }

    public void setConstShifts() {
        mConstShifts = true;
    }
}
