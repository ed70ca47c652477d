/*
 * Eight values for one template text: its box as position and size, its string, colour, font name
 * and text size. The class offers getters only, and none of its own methods sets these fields.
 */
package com.branelor.photocollage.photocollage.texts;

/**
 * A text placed by a template, in the template's units.
 */
public class TextInTemplate {
    private float mPositionX;
    private float mPositionY;
    private float mWidth;
    private float mHeight;
    private String mText;
    private int mTextColor;
    private String mFont;
    private float mTextSize;

    public float getPositionX() { return mPositionX; }
    public float getPositionY() { return mPositionY; }
    public float getWidth() { return mWidth; }
    public float getHeight() { return mHeight; }
    public String getText() { return mText; }
    public int getTextColor() { return mTextColor; }
    public String getFont() { return mFont; }
    public float getTextSize() { return mTextSize; }
}
