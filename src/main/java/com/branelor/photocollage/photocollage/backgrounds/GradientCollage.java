package com.branelor.photocollage.photocollage.backgrounds;

import android.graphics.drawable.GradientDrawable;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A gradient: type 0 is linear along the orientation, any other type is radial. The colour list
 * is kept by reference, so changes made to it by the caller show in the next getDrawable.
 */
public class GradientCollage {
    private static final int MAX_COLORS = 8;
    private int mType;
    private GradientDrawable.Orientation mOrientation;
    private ArrayList<Integer> mColors;

    public GradientCollage(int type, GradientDrawable.Orientation orientation, ArrayList<Integer> colors) {
        mType = type;
        mOrientation = orientation;
        mColors = colors;
    }

    public GradientCollage(int type, GradientDrawable.Orientation orientation, int color1, int color2) {
        this(type, orientation, new ArrayList<>(Arrays.asList(color1, color2)));
    }

    public GradientCollage(int type, GradientDrawable.Orientation orientation, int color1, int color2, int color3) {
        this(type, orientation, new ArrayList<>(Arrays.asList(color1, color2, color3)));
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public GradientDrawable.Orientation getOrientation() {
        return mOrientation;
    }

    public void setOrientation(GradientDrawable.Orientation orientation) {
        mOrientation = orientation;
    }

    public int[] getArrayColors() {
        int[] colors = new int[Math.min(mColors.size(), MAX_COLORS)];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = mColors.get(i);
        }
        return colors;
    }

    // a radial gradient reaches from the centre to half the width
    public GradientDrawable getDrawable(int width) {
        GradientDrawable drawable = new GradientDrawable(mOrientation, getArrayColors());
        if (mType != 0) {
            drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
            drawable.setGradientRadius(width / 2f);
        }
        return drawable;
    }

    // the ordinal, as GradientsWorkWithDB compares it
    public static int getIntFromOrientation(GradientDrawable.Orientation orientation) {
        return orientation.ordinal();
    }

    public static GradientDrawable.Orientation getOrientationFromInt(int value) {
        return GradientDrawable.Orientation.values()[value];
    }
}
