/*
 * Robolectric tests of the colour and gradient stores, each reading and writing rows under a
 * property key through the application context. A red colour and a three-colour gradient must read
 * back unchanged. Writing one row more than each store's limit must leave exactly the limit
 * stored.
 */
package com.branelor.photocollage.photocollage.workWithDB;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.branelor.photocollage.photocollage.ListProperties;
import com.branelor.photocollage.photocollage.backgrounds.GradientCollage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WorkWithDBTest {
    /**
     * Robolectric gives each test a fresh application and data folder, so rows written in one test
     * do not carry into the other.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void colorAndGradientReadBack() {
        ColorsWorkWithDB.writeColorToDB(context, Color.RED, "FRAMECOLOR");
        // A one-element list is expected, which holds only because the FRAMECOLOR rows start
        // empty.
        assertEquals(Arrays.asList(Color.RED), ColorsWorkWithDB.getListColors(context, "FRAMECOLOR"));

        // Type 1 and BL_TR are checked after reading back, so type and orientation must survive
        // the store as well as the colours.
        GradientCollage gradient = new GradientCollage(1, GradientDrawable.Orientation.BL_TR,
                new ArrayList<>(Arrays.asList(Color.RED, Color.GREEN, Color.BLUE)));
        GradientsWorkWithDB.writeGradientToDB(context, gradient, "BCKGRADIENT");
        ArrayList<GradientCollage> list = GradientsWorkWithDB.getListGradients(context, "BCKGRADIENT");
        assertEquals(1, list.size());
        assertEquals(1, list.get(0).getType());
        assertEquals(GradientDrawable.Orientation.BL_TR, list.get(0).getOrientation());
        // assertArrayEquals compares the colours in order, so their order must survive too.
        assertArrayEquals(gradient.getArrayColors(), list.get(0).getArrayColors());
    }

    @Test
    public void rowsPerPropertyStayWithinLimits() {
        // MAX_ROWS + 1 distinct reds, rgb(i,0,0), are written, one past the limit. Because every
        // value differs, duplicate handling cannot explain a count that stays at MAX_ROWS.
        for (int i = 1; i <= FeedReaderFields.MAX_ROWS + 1; i++) {
            ColorsWorkWithDB.writeColorToDB(context, Color.rgb(i, 0, 0), "TEXTCOLOR");
        }
        // The gradient store has its own limit, MAX_COUNT_OF_GRADIENT, separate from the colour
        // store's MAX_ROWS.
        for (int i = 1; i <= ListProperties.MAX_COUNT_OF_GRADIENT + 1; i++) {
            GradientsWorkWithDB.writeGradientToDB(context,
                    new GradientCollage(0, GradientDrawable.Orientation.TOP_BOTTOM, Color.rgb(i, 0, 0), Color.WHITE), "FRAMEGRADIENT");
        }
        assertEquals(FeedReaderFields.MAX_ROWS, ColorsWorkWithDB.getListColors(context, "TEXTCOLOR").size());
        assertEquals(ListProperties.MAX_COUNT_OF_GRADIENT, GradientsWorkWithDB.getListGradients(context, "FRAMEGRADIENT").size());
    }
}
