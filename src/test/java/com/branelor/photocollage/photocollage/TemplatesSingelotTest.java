/*
 * Checks the template store under a fixed screen: filtering its full list by scale, category and
 * photo count, cutting a filtered list into pages, and building the category labels. Expected
 * lists are made from positions in the unfiltered list, so they hold only while that list keeps
 * its order. The paging test calls the store twice in a row and relies on the second call using
 * the state the first one left.
 */
package com.branelor.photocollage.photocollage;

import android.content.Context;

import com.branelor.photocollage.photocollage.ListProperties.CATEGORY;
import com.branelor.photocollage.photocollage.ListProperties.SCALE;
import com.branelor.photocollage.photocollage.templates.collageTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;

// 320 px wide at mdpi over 90 px items: 3 columns
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h470dp-mdpi")
public class TemplatesSingelotTest {
    /**
     * Taken when the test object is built. The paging test needs the filter call and
     * dividedIntoPages to act on this same object.
     */
    private final TemplatesSingelot ts = TemplatesSingelot.getInstance();
    /**
     * The unfiltered list, read before any filter call; all expected results index into it.
     */
    private final ArrayList<collageTemplate> all = ts.getListTemplates();

    /**
     * Builds an expected list from positions in the full list, in the order given; templates(24,
     * 36) holds the elements at 24 and 36.
     */
    private ArrayList<collageTemplate> templates(int... indexes) {
        ArrayList<collageTemplate> list = new ArrayList<>();
        for (int i : indexes) list.add(all.get(i));
        return list;
    }

    @Test
    public void filtersByScaleCategoryAndCount() {
        assertEquals(templates(1), ts.getListTemplates(SCALE.THREE_TO_TWO, CATEGORY.RECTANGULAR, 6));
        assertEquals(templates(24, 36), ts.getListTemplates(SCALE.THREE_TO_TWO, CATEGORY.single, 0));
        assertEquals(templates(2, 3, 37, 38, 39), ts.getListTemplates(SCALE.ALL, CATEGORY.ALL, 4));
        // ALL, ALL and a count of 0 give back the full list, in its own order.
        assertEquals(all, ts.getListTemplates(SCALE.ALL, CATEGORY.ALL, 0));
    }

    @Test
    public void pagesTakeOneRowPerScaleInTurn() {
        Context context = RuntimeEnvironment.getApplication();
        // Called only for its effect, with the result dropped: the pages below are cut from this
        // NEW list, not from the full one.
        ts.getListTemplates(SCALE.ALL, CATEGORY.NEW, 0);
        ts.dividedIntoPages(context, 4, 2);
        // ONE_TO_ONE's one template and two FOUR_TO_THREE fill a row, then THREE_TO_FOUR; the
        // next page goes on where each scale stopped
        assertEquals(templates(39, 37, 38, 41), ts.getListTemplates(0));
        // With one int argument, getListTemplates reads back a page by its index, here the second
        // page.
        assertEquals(templates(42, 40), ts.getListTemplates(1));
    }

    @Test
    public void categoryLabelsInOrder() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<String> labels = ts.getArrayListCategories(context);
        // One label per CATEGORY constant, indexed by ordinal, so the ALL label comes first.
        assertEquals(CATEGORY.values().length, labels.size());
        assertEquals(context.getString(R.string.type_collage_all), labels.get(0));
        assertEquals(context.getString(R.string.type_collage_hearts), labels.get(CATEGORY.heart.ordinal()));
        assertEquals(context.getString(R.string.type_collage_new_year_2018), labels.get(13));
        // A set is as large as the list only when no label repeats.
        assertEquals(labels.size(), new HashSet<>(labels).size());
    }
}
