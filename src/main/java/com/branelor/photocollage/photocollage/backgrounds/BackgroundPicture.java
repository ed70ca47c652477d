/*
 * Describes one selectable background: either an empty choice, or a picture given by a drawable
 * resource id or by a URL, with a tile or whole layout, a preview id and a list of paid
 * categories. The no-argument constructor is the only one that marks the object empty. The others
 * fill either the resource id or the URL and leave the other at -1 or the empty string.
 * BackgroundCollage.setBckPicture reads isEmpty first, then uses the URL when its length is above
 * zero.
 */
package com.branelor.photocollage.photocollage.backgrounds;

import com.branelor.photocollage.photocollage.ListProperties.PAID;
import com.branelor.photocollage.photocollage.ListProperties.TYPE_PICTURE;

import java.util.ArrayList;

public class BackgroundPicture {
    private boolean isEmpty;

    private String mPathUrl = "";
    private int mPreview = -1;
    private int mPathResource = -1;
    /**
     * Returned directly by getPaidCategory, so a caller that changes the returned list changes
     * this object.
     */
    private ArrayList<PAID> paidCategory = new ArrayList<>();

    private TYPE_PICTURE mTypePicture;

    private float mWidth;
    private float mHeight;

    public BackgroundPicture() {
        isEmpty = true;
    }

    //для картинок, которые на устройстве, передаем как id
    public BackgroundPicture(TYPE_PICTURE typePicture, int preview, int pathResource) {
        isEmpty = false;
        mTypePicture = typePicture;
        mPreview = preview;
        mPathResource = pathResource;
    }
    public BackgroundPicture(TYPE_PICTURE typePicture, int preview, int pathResource, PAID payFor) {
        isEmpty = false;
        mTypePicture = typePicture;
        mPreview = preview;
        mPathResource = pathResource;
        paidCategory.add(payFor);
    }

    //передаем путь, если картинка в internet
    public BackgroundPicture(TYPE_PICTURE typePicture, int preview, String pathUrl) {
        isEmpty = false;
        mTypePicture = typePicture;
        mPreview = preview;
        mPathUrl = pathUrl;
    }

    public BackgroundPicture(TYPE_PICTURE typePicture, int preview, String pathUrl, PAID payFor) {
        isEmpty = false;
        mTypePicture = typePicture;
        mPreview = preview;
        mPathUrl = pathUrl;
        paidCategory.add(payFor);
    }

    public void addPaidCategory(PAID payFor){
        paidCategory.add(payFor);
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public ArrayList<PAID> getPaidCategory() {
        return paidCategory;
    }

    public int getPreview(){
        return mPreview;
    }

    public int getDetailIdResource(){
        return mPathResource;
    }

    public String getDetailUrl(){
        return mPathUrl;
    }

    public TYPE_PICTURE getTypePicture(){
        return mTypePicture;
    }

    /**
     * Encodes the layout as 1 for TILE and 2 for anything else, including null. getTypeFromInt
     * reverses this, mapping every value except 1 to WHOLE.
     */
    public int getIntTypePicture(){
        if(mTypePicture==TYPE_PICTURE.TILE)
            return 1;
        else
            return 2;
    }

    public static TYPE_PICTURE getTypeFromInt(int valueType){
        if(valueType==1)
            return TYPE_PICTURE.TILE;
        else
            return TYPE_PICTURE.WHOLE;
    }

    public boolean isEmpty() {
        return isEmpty;
    }
}
