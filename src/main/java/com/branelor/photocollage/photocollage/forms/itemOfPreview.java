/*
 * Builds the on-screen preview of one collage cell from pixel values. The constructor creates a
 * RelativeLayout container of the given size, moves it to the given position by translation, and
 * puts a ShaderImageView inside it that draws the form over a white background with the flips,
 * angle and border applied. getView hands the finished container to the caller, which adds it to a
 * parent layout.
 */
package com.branelor.photocollage.photocollage.forms;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.branelor.photocollage.photocollage.R;
import com.branelor.photocollage.photocollage.utils;

public class itemOfPreview {

    private int mForm;
    private float mPositionXinPx,mPositionYinPx, mWidthInPx, mHeightInPx;
    private float mAngle;
    private int mBorderWidth = 0;
    private int mBorderColor = 0;
    private int mIndent = 0;
    private Context mContext;
    private boolean mFlipVertical, mFlipHorizontal;
    private ShaderImageView imageView;
    private RelativeLayout containerLayout;

    public itemOfPreview(Context ctx, int form, float positionXinPx, float positionYinPx, float widthInPx, float heightInPx, float angle, boolean flipVertical, boolean flipHorizontal, int indent, int borderWidth){
        mForm = form;
        mPositionXinPx = positionXinPx;
        mPositionYinPx = positionYinPx;
        mWidthInPx = widthInPx;
        mHeightInPx = heightInPx;
        mAngle = angle;
        mContext = ctx;
        mFlipHorizontal = flipHorizontal;
        mFlipVertical = flipVertical;
        // Scales the incoming width down for the preview with integer division, with a floor of 1
        // before the dip-to-pixel conversion: 12 gives 2, 3 gives 0 and then 1, and 0 or a
        // negative value also ends up as 1.
        if (borderWidth>0){
            mBorderWidth = borderWidth/5;
        }
        if (mBorderWidth == 0) mBorderWidth = 1;
        mBorderWidth = (int) utils.dipToPixels(ctx,mBorderWidth);
        mBorderColor = Color.BLACK;
        containerLayout = new RelativeLayout(mContext);
        // Casting drops fractional pixels, so a width of 99.7 becomes 99.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)mWidthInPx, (int)mHeightInPx);
        containerLayout.setLayoutParams(params);
        // Position comes from translation, not margins, so the container's layout origin stays at
        // the parent's corner.
        containerLayout.setTranslationX(mPositionXinPx);
        containerLayout.setTranslationY(mPositionYinPx);
        containerLayout.setPadding(mIndent,mIndent,mIndent,mIndent);

        imageView = new ShaderImageView(mContext,mForm);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        imageView.setImageResource(R.drawable.white_bck);
        imageView.setContainerFlipHorizontal(mFlipHorizontal);
        imageView.setContainerFlipVertical(mFlipVertical);
        imageView.setContainerAngle(mAngle);
        if (mBorderWidth>0){
            imageView.setBorderColor(mBorderColor);
            imageView.setBorderWidth(mBorderWidth);
        }
        // Called only after every setter so it sees the final flip, angle and border values.
        imageView.update();
        containerLayout.addView(imageView);
    }

    public RelativeLayout getView(){
        return containerLayout;
    }


}
