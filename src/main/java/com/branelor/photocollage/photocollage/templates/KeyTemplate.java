/*
 * Pairs a collage category with a scale as an immutable value key. Two keys are equal when both
 * enum fields match, and the hash is built from each enum's position in its declaration order.
 */
package com.branelor.photocollage.photocollage.templates;

import com.branelor.photocollage.photocollage.ListProperties;

public class KeyTemplate {
    private final ListProperties.CATEGORY mCategory;
    private final ListProperties.SCALE mScale;

    public KeyTemplate(ListProperties.CATEGORY category, ListProperties.SCALE scale) {
        mCategory = category;
        mScale = scale;
    }

    public ListProperties.CATEGORY getCategory() {
        return mCategory;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if ( !(other instanceof KeyTemplate)) return false;
        KeyTemplate otherKey = (KeyTemplate) other;
        return (this.mCategory == otherKey.mCategory && this.mScale == otherKey.mScale);
    }

    @Override
    public int hashCode() {
        // Positions come from the two helpers below. For example, a scale at position 1 and a
        // category at position 2 give 1*31+2 = 33.
        return scaleToInt(mScale)*31+categoryToInt(mCategory);
    }

    /**
     * Finds the constant's position by walking values() in declaration order. A null argument
     * matches nothing and falls through to 0, the same result as the first constant.
     */
    public static int categoryToInt(ListProperties.CATEGORY category) {
        int k = 0;
        for (ListProperties.CATEGORY c : ListProperties.CATEGORY.values()) {
            if (category == c) return k;
            k++;
        }
        return 0;
    }

    public static int scaleToInt(ListProperties.SCALE scale) {
        int k = 0;
        for (ListProperties.SCALE s : ListProperties.SCALE.values()) {
            if (s == scale) return k;
            k++;
        }
        return 0;
    }
}
