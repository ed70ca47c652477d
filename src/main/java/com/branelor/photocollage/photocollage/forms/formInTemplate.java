/*
 * Describes one cell of a collage template: a form id, a position that the field comments give as
 * percentages of the work area, a size, container and photo rotation, vertical and horizontal
 * flips, a border, and a transparency. Each value constructor takes a larger set of these values,
 * and anything it does not take starts at 0 or false. Transparency keeps
 * ListProperties.TRANSPARENCY_DEFAULT unless the six-argument constructor or the copy constructor
 * sets it. Form id, position, size and transparency are fixed once the cell is built, while the
 * angles, flips and border have setters so a cell can be edited afterwards.
 */
package com.branelor.photocollage.photocollage.forms;

import android.graphics.Color;

import com.branelor.photocollage.photocollage.ListProperties;

public class formInTemplate {
    private int mForm;
    private float mPositionX; //% от ширины контейнера
    private float mPositionY; //% от высоты
    private float mWidth;
    private float mHeight;
    private int mAngleContainer = 0;
    private int mAnglePhoto = 0;
    private boolean mFlipVertical = false;
    private boolean mFlipHorizontal = false;
    private int mWidthBorder = 0;
    private int mColorBorder = Color.BLACK;
    private int mTransparency = ListProperties.TRANSPARENCY_DEFAULT;

    /**
     * Simplest cell: both angles 0, both flips off, border colour and width 0, transparency at the
     * field default.
     */
    public formInTemplate (int form,  float positionX, float positionY, float width, float height){
        mForm = form;
        this.mPositionX = positionX;
        this.mPositionY = positionY;
        mWidth = width;
        mHeight = height;
        mAngleContainer = 0;
        mAnglePhoto = 0;
        mFlipVertical = false;
        mFlipHorizontal = false;
        mColorBorder = 0;
        mWidthBorder = 0;
    }

    /**
     * Same as the five-argument form but replaces the default transparency, the only value
     * constructor that does so.
     */
    public formInTemplate (int form,  float positionX, float positionY, float width, float height, int transparency){
        mForm = form;
        this.mPositionX = positionX;
        this.mPositionY = positionY;
        mWidth = width;
        mHeight = height;
        mAngleContainer = 0;
        mAnglePhoto = 0;
        mFlipVertical = false;
        mFlipHorizontal = false;
        mColorBorder = 0;
        mWidthBorder = 0;
        mTransparency = transparency;
    }

    /**
     * For mirrored copies of a cell; angles and border stay at 0.
     */
    public formInTemplate (int form,  float positionX, float positionY, float width, float height, boolean flipVertical, boolean flipHorizontal){
        this.mForm = form;
        this.mPositionX = positionX;
        this.mPositionY = positionY;
        mWidth = width;
        mHeight = height;
        mAngleContainer = 0;
        mAnglePhoto = 0;
        mFlipVertical = flipVertical;
        mFlipHorizontal = flipHorizontal;
        mColorBorder = 0;
        mWidthBorder = 0;
    }

    /**
     * Adds both rotations to the flipped form; the border is still zeroed.
     */
    public formInTemplate (int form,  float x, float y, float width, float height, boolean flipVertical, boolean flipHorizontal, int angleContainer, int anglePhoto){
        this.mForm = form;
        this.mPositionX = x;
        this.mPositionY = y;
        mWidth = width;
        mHeight = height;
        mAngleContainer = angleContainer;
        mAnglePhoto = anglePhoto;
        mFlipVertical = flipVertical;
        mFlipHorizontal = flipHorizontal;
        mColorBorder = 0;
        mWidthBorder = 0;
    }

    /**
     * Only value constructor that takes a border; the others set colour and width to 0, which
     * setBorder or the single setters can change later.
     */
    public formInTemplate (int form,  float x, float y, float width, float height, boolean flipVertical, boolean flipHorizontal, int angleContainer, int anglePhoto, int colorBorder, int widthBorder){
        this.mForm = form;
        this.mPositionX = x;
        this.mPositionY = y;
        mWidth = width;
        mHeight = height;
        mAngleContainer = angleContainer;
        mAnglePhoto = anglePhoto;
        mFlipVertical = flipVertical;
        mFlipHorizontal = flipHorizontal;
        mColorBorder = colorBorder;
        mWidthBorder = widthBorder;
    }

    /**
     * Copies form id, position, size, both angles, both flips, the transparency and the border
     * from another cell.
     */
    public formInTemplate(formInTemplate other){
        mForm = other.getForm();
        this.mPositionX = other.getPositionX();
        this.mPositionY = other.getPositionY();
        mWidth = other.getWidth();
        mHeight = other.getHeight();
        mAngleContainer = other.getAngleContainer();
        mAnglePhoto = other.getAnglePhoto();
        mFlipVertical = other.getFlipVertical();
        mFlipHorizontal = other.getFlipHorizontal();
        mTransparency = other.getTransparency();
        mColorBorder = other.getColorBorder();
        mWidthBorder = other.getWidthBorder();
    }
    public int getForm(){
        return this.mForm;
    }

    public  float getPositionX(){
        return this.mPositionX;
    } //проценты от ширины рабочей области

    public  float getPositionY(){ return this.mPositionY; } //проценты от высоты рабочей области

    public float getWidth(){
        return mWidth;
    }

    public float getHeight(){
        return mHeight;
    }

    public int getAngleContainer(){
        return mAngleContainer;
    }
    public int getAnglePhoto(){
        return mAnglePhoto;
    }
    public int getWidthBorder() {return mWidthBorder;}
    public int getColorBorder() {return mColorBorder;}

    public void setAngleContainer(int angle){
        mAngleContainer = angle;
    }
    public void setAnglePhoto(int angle){
        mAnglePhoto = angle;
    }
    public void setWidthBorder(int width){mWidthBorder = width;}
    public void setColorBorder(int color){mColorBorder = color;}
    public int getTransparency(){ return mTransparency;}

    /**
     * Sets colour and width together so a caller cannot leave one changed without the other.
     */
    public void setBorder(int color, int width){
        mColorBorder = color;
        mWidthBorder = width;
    }



    public void setFlipVertical(boolean flipVer){
        this.mFlipVertical = flipVer;
    }

    public void setFlipHorizontal(boolean flipHor){
        this.mFlipHorizontal = flipHor;
    }
    public boolean getFlipVertical(){
        return mFlipVertical;
    }

    public boolean getFlipHorizontal(){
        return mFlipHorizontal;
    }
}
