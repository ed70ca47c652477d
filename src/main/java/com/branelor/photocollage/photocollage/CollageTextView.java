/*
 * Holds the styling of one piece of collage text and keeps the view's own attributes in step with
 * it. Each call to setCurrentValue stores one raw value, then recomputes the text colour,
 * background, padding and shadow from every stored value. Colours and transparencies are kept
 * apart and joined by mix only when applied or read, so changing either one never loses the other.
 * The outline is not a TextView attribute, so onDraw strokes it over what the superclass has
 * drawn. The flip flags only mirror the view through its scale.
 */
package com.branelor.photocollage.photocollage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.appcompat.widget.AppCompatTextView;

import com.branelor.photocollage.photocollage.ListProperties.PROPERTIES;

/**
 * The text of a ContainerTextOnPhoto with its colour, background, outline and shadow, each with a
 * transparency. It is drawn as ContainerTextOnPhoto.getBitmap draws it for the saved file: the
 * background colour behind the padding, the text with its shadow, then the outline stroked over
 * it. Sizes are in pixels.
 */
public class CollageTextView extends AppCompatTextView {
    /**
     * Raw colours with their own alpha; both default to 0, which equals Color.TRANSPARENT, so
     * there is no background until a colour is set.
     */
    private int mTextColor, mBckColor, mBckPadding;
    private int mOutlineColor = Color.BLACK, mOutlineSize;
    private int mShadowColor = Color.BLACK, mShadowSize, mShadowShift;
    /**
     * The default of 0 means fully opaque.
     */
    private int mTextTransparency = ListProperties.TRANSPARENCY_DEFAULT;
    private int mBckTransparency = ListProperties.TRANSPARENCY_DEFAULT;
    private int mOutlineTransparency = ListProperties.TRANSPARENCY_DEFAULT;
    private int mShadowTransparency = ListProperties.TRANSPARENCY_DEFAULT;
    private boolean mFlipHorizontal, mFlipVertical;

    public CollageTextView(Context context) {
        super(context);
    }

    /**
     * Stores one value. An unlisted property returns before anything is reapplied. Any listed
     * property reapplies all four attributes, so the order in which properties are set does not
     * matter.
     */
    public void setCurrentValue(PROPERTIES prop, int value) {
        switch (prop) {
            case TEXTCOLOR: mTextColor = value; break;
            case TEXTTRANSPARENCY: mTextTransparency = value; break;
            case TEXTBCKCOLOR: mBckColor = value; break;
            case TEXTBCKTRANSPARENCY: mBckTransparency = value; break;
            case TEXTBCKPADDING: mBckPadding = value; break;
            case OUTLINECOLOR: mOutlineColor = value; break;
            case OUTLINESIZE: mOutlineSize = value; break;
            case OUTLINETRANSPARENCY: mOutlineTransparency = value; break;
            case SHADOWCOLOR: mShadowColor = value; break;
            case SHADOWSIZE: mShadowSize = value; break;
            case SHADOWSHIFT: mShadowShift = value; break;
            case SHADOWTRANSPARENCY: mShadowTransparency = value; break;
            default: return;
        }
        setTextColor(mix(mTextColor, mTextTransparency));
        // A transparent background colour gives no background whatever its transparency value is.
        setBackgroundColor(isWithBck() ? getMixedBckColor() : Color.TRANSPARENT);
        setPadding(mBckPadding, mBckPadding, mBckPadding, mBckPadding);
        // With a shadow size of 0, Android removes the shadow layer, so the default shows no
        // shadow.
        setShadowLayer(mShadowSize, mShadowShift, mShadowShift, getMixedShadowColor());
    }

    /**
     * TEXTCOLOR gives the colour the text is drawn in, its transparency included.
     */
    public int getCurrentValue(PROPERTIES prop) {
        switch (prop) {
            case TEXTCOLOR: return getCurrentTextColor();
            case TEXTTRANSPARENCY: return mTextTransparency;
            case TEXTBCKCOLOR: return mBckColor;
            case TEXTBCKTRANSPARENCY: return mBckTransparency;
            case TEXTBCKPADDING: return mBckPadding;
            case OUTLINECOLOR: return mOutlineColor;
            case OUTLINESIZE: return mOutlineSize;
            case OUTLINETRANSPARENCY: return mOutlineTransparency;
            case SHADOWCOLOR: return mShadowColor;
            case SHADOWSIZE: return mShadowSize;
            case SHADOWSHIFT: return mShadowShift;
            case SHADOWTRANSPARENCY: return mShadowTransparency;
            default: return 0;
        }
    }

    /**
     * Keeps the RGB bits and scales the colour's own alpha by (100 - transparency) / 100, with
     * integer division. Example: opaque red (alpha 255) at transparency 40 gives 255 * 60 / 100 =
     * 153, so the alpha becomes 0x99. Transparency 100 gives alpha 0.
     */
    private static int mix(int color, int transparency) {
        return (color & 0xFFFFFF) | (Color.alpha(color) * (ListProperties.TRANSPARENCY_MAX - transparency)
                / (ListProperties.TRANSPARENCY_MAX - ListProperties.TRANSPARENCY_MIN)) << 24;
    }

    /**
     * The transparent colour, first in the background colour list, switches the background off.
     */
    public boolean isWithBck() {
        // The whole ARGB int is compared, so only the exact value 0 counts as no background.
        return mBckColor != Color.TRANSPARENT;
    }

    public int getMixedBckColor() {
        return mix(mBckColor, mBckTransparency);
    }

    public int getMixedShadowColor() {
        return mix(mShadowColor, mShadowTransparency);
    }

    public int getMixedOutlineColor() {
        return mix(mOutlineColor, mOutlineTransparency);
    }

    public int getBckPadding() {
        return mBckPadding;
    }

    public int getShadowSize() {
        return mShadowSize;
    }

    public int getShadowShift() {
        return mShadowShift;
    }

    public int getOutlineSize() {
        return mOutlineSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mOutlineSize > 0) {
            // The copy keeps the typeface and text size of the drawn text. Clearing its shadow
            // stops the outline from casting a second shadow.
            TextPaint paint = new TextPaint(getPaint());
            paint.clearShadowLayer();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(mOutlineSize);
            paint.setColor(getMixedOutlineColor());
            // Moves the origin past the padding so the new layout lines up with the text the
            // superclass laid out.
            canvas.translate(getTotalPaddingLeft(), getTotalPaddingTop());
            // Lays the text out again at the width of the existing layout, centred, and strokes
            // it.
            new StaticLayout(getText(), paint, getLayout().getWidth(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true).draw(canvas);
        }
    }

    public void setFlipHorizontal() {
        // Each call toggles the flag and mirrors the view with a scale of -1. A second call
        // restores a scale of 1.
        setScaleX((mFlipHorizontal = !mFlipHorizontal) ? -1 : 1);
    }

    public void setFlipVertical() {
        setScaleY((mFlipVertical = !mFlipVertical) ? -1 : 1);
    }

    public boolean getFlipHorizontal() {
        return mFlipHorizontal;
    }

    public boolean getFlipVertical() {
        return mFlipVertical;
    }
}
