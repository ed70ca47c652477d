/*
 * Holds the data for one sticker: its width and height, a preview resource id, and one image
 * source given either as a resource id or as a path string, plus lists of sticker and paid
 * categories. Each constructor sets one source and leaves the other at its default, so a caller
 * can tell which was used by checking for -1 or an empty string. Categories can be added after
 * construction.
 */
package com.branelor.photocollage.photocollage.stickers;

import com.branelor.photocollage.photocollage.ListProperties;

import java.util.ArrayList;

public class Sticker {
    /**
     * Stays empty for stickers built from a resource id, since those constructors never set it.
     */
    private String mPathUrl = "";
    private int mPreview = -1;
    /**
     * -1 means no resource id was given, as with the path-based constructors.
     */
    private int mPathResource = -1;
    private float mWidth;
    private float mHeight;

    /**
     * Filled by the category constructors and addCategory; being a plain list, it keeps
     * duplicates.
     */
    private ArrayList<ListProperties.STICKER_CATEGORY> mCategories = new ArrayList<>();
    private ArrayList<ListProperties.PAID> paidCategory = new ArrayList<>();

    public Sticker(float width, float height, int preview, int resourceId) {
        mWidth = width;
        mHeight = height;
        mPreview = preview;
        mPathResource = resourceId;
    }

    public Sticker(float width, float height, int preview, int resourceId, ListProperties.STICKER_CATEGORY category) {
        mWidth = width;
        mHeight = height;
        mPreview = preview;
        mPathResource = resourceId;
        mCategories.add(category);
    }

    public Sticker(float width, float height, int preview, String path) {
        mWidth = width;
        mHeight = height;
        mPreview = preview;
        mPathUrl = path;
    }

    public Sticker(float width, float height, int preview, String path, ListProperties.STICKER_CATEGORY category) {
        mWidth = width;
        mHeight = height;
        mPreview = preview;
        mPathUrl = path;
        mCategories.add(category);
    }

    public void addCategory(ListProperties.STICKER_CATEGORY category) {
        mCategories.add(category);
    }

    public ArrayList<ListProperties.STICKER_CATEGORY> getCategories() {
        return mCategories;
    }

    public void addPaidCategory(ListProperties.PAID category) {
        paidCategory.add(category);
    }

    public Sticker(float width, float height, int preview, int resourceId, ListProperties.PAID category) {
        mWidth = width;
        mHeight = height;
        mPreview = preview;
        mPathResource = resourceId;
        paidCategory.add(category);
    }

    public Sticker(float width, float height, int preview, String path,  ListProperties.PAID category) {
        mWidth = width;
        mHeight = height;
        mPreview = preview;
        mPathUrl = path;
        paidCategory.add(category);
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up on this sticker.
     */
    public ArrayList<ListProperties.PAID> getPaidCategory() {
        return paidCategory;
    }

    public int getPreview() {
        return mPreview;
    }

    public int getDetailIdResource() {
        return mPathResource;
    }

    public String getDetailUrl() {
        return mPathUrl;
    }
}
