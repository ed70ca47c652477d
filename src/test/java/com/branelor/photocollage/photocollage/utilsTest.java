/*
 * Robolectric test of utils.getRectForItem with two worked cases.
 */
package com.branelor.photocollage.photocollage;

import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class utilsTest {
    @Test
    public void rectForItemUsesUnitsOfTheScale() {
        // TWO_TO_THREE is 200 by 300 units
        RectF r = utils.getRectForItem(400f, 600f, ListProperties.SCALE.TWO_TO_THREE, 100f, 200f, 100f, 100f);
        // Both axes scale by 2 (400/200 and 600/300). Left is 100·2, right is (100+100)·2, top is
        // (200+100)·2 and bottom is 200·2, so top holds the larger y.
        assertEquals(new RectF(200f, 600f, 400f, 400f), r);
        // FOUR_TO_THREE is 400 by 300 units
        r = utils.getRectForItem(800f, 600f, ListProperties.SCALE.FOUR_TO_THREE, 5f, 10f, 90f, 90f);
        assertEquals(new RectF(10f, 200f, 190f, 20f), r);
    }
}
