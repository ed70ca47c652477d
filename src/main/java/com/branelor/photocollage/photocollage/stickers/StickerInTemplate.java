/*
 * Holds a sticker together with the position and size it takes within a template; the values are
 * set once in the constructor and only read back through getters, with no copying or checking.
 */
package com.branelor.photocollage.photocollage.stickers;

public class StickerInTemplate {
    private Sticker mSticker;
    private float mPositionX, mPositionY, mWidth, mHeight;

    public StickerInTemplate( Sticker sticker, float positionX, float positionY, float width, float height) {
        mSticker = sticker;
        mPositionX = positionX;
        mPositionY = positionY;
        mWidth = width;
        mHeight = height;
    }

    public float getPositionX() {
        return mPositionX;
    }

    public float getPositionY() {
        return mPositionY;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public Sticker getSticker() {
        return  mSticker;
    }
}
