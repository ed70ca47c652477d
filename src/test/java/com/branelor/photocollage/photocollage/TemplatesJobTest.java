/*
 * Checks choosing a template from the pager. The category spinner, the cell-count spinner and a
 * ratio button filter the first page; picking a preview installs that template and lays out its
 * cells. Reopening the pager keeps the filter. shown compares page 0 of the shared template list
 * with the pager's item count and checks every template against the filter, where ALL or 0 means
 * no limit on that axis.
 */
package com.branelor.photocollage.photocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.photocollage.ListProperties.CATEGORY;
import com.branelor.photocollage.photocollage.ListProperties.SCALE;
import com.branelor.photocollage.photocollage.forms.formInTemplate;
import com.branelor.photocollage.photocollage.templates.collageTemplate;

import org.junit.Test;

import java.util.List;

public class TemplatesJobTest extends EditorTestBase {

    private RecyclerView previews() {
        return find(activity.findViewById(R.id.viewPager), RecyclerView.class);
    }

    /** The templates the first page shows, checked against the filter. */
    private List<collageTemplate> shown(SCALE scale, CATEGORY category, int quantity) {
        // Page 0 must match the adapter's count, so the pager shows exactly this page. An empty
        // page would make the loop prove nothing, hence the check.
        List<collageTemplate> page = TemplatesSingelot.getInstance().getListTemplates(0);
        assertEquals(page.size(), previews().getAdapter().getItemCount());
        assertFalse(page.isEmpty());
        for (collageTemplate t : page) {
            assertTrue(scale == SCALE.ALL || t.getScale() == scale);
            assertTrue(category == CATEGORY.ALL || t.getCategories().contains(category));
            assertTrue(quantity == 0 || t.getItems().size() == quantity);
        }
        return page;
    }

    @Test
    public void chooseATemplateFromThePager() {
        start(ListProperties.COLLAGE_USUAL);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.expandSpace).getVisibility());
        ((Spinner) activity.findViewById(R.id.type_spinner)).setSelection(CATEGORY.RECTANGULAR.ordinal());
        settle();
        shown(SCALE.ALL, CATEGORY.RECTANGULAR, 0);
        ((Spinner) activity.findViewById(R.id.quantity_spinner)).setSelection(4);
        settle();
        shown(SCALE.ALL, CATEGORY.RECTANGULAR, 4);
        activity.findViewById(R.id.scale_2_3).performClick();
        settle();
        collageTemplate template = shown(SCALE.TWO_TO_THREE, CATEGORY.RECTANGULAR, 4).get(0);
        // a preview bound again, as after scrolling, shows its template alone
        RecyclerView.ViewHolder holder = previews().findViewHolderForAdapterPosition(0);
        // Binding the same holder again must not stack views. The container holds one preview,
        // plus one more child when the template is new.
        previews().getAdapter().bindViewHolder(holder, 0);
        assertEquals(template.isNew() ? 2 : 1, ((ViewGroup) holder.itemView.findViewById(R.id.containerView)).getChildCount());

        previews().findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertSame(template, activity.mTemplate);
        assertEquals(View.GONE, activity.findViewById(R.id.expandSpace).getVisibility());
        // For 2:3 the height is 1.5 times the width, so 2 × height equals 3 × width, within 3 px.
        assertEquals(2 * activity.mHeight, 3 * activity.mWidth, 3);
        assertEquals(4, activity.mWorkSpaceForForms.getChildCount());
        for (int i = 0; i < 4; i++) {
            formInTemplate form = template.getItems().get(i);
            // Each cell's x translation must match rect.left and its y translation rect.bottom,
            // with the width within 1 px.
            RectF rect = utils.getRectForItem(activity.mWidth, activity.mHeight, SCALE.TWO_TO_THREE,
                    form.getPositionX(), form.getPositionY(), form.getWidth(), form.getHeight());
            View cell = activity.mWorkSpaceForForms.getChildAt(i);
            assertEquals(rect.left, cell.getTranslationX(), 0.5f);
            assertEquals(rect.bottom, cell.getTranslationY(), 0.5f);
            assertEquals(rect.width(), cell.getWidth(), 1f);
        }

        // Returning to collage mode and expanding again shows the pager with the same ratio,
        // category and count filter.
        activity.findViewById(R.id.buttonCollage).performClick();
        activity.findViewById(R.id.buttonTemplatesExpand).performClick();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.expandSpace).getVisibility());
        shown(SCALE.TWO_TO_THREE, CATEGORY.RECTANGULAR, 4);
    }
}
