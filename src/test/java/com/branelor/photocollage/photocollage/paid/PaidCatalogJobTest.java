/*
 * Robolectric tests of a paid catalog's template pager. It is reached once through the purchase
 * screen's winter button, and once by starting the catalog screen with the love catalog's ordinal
 * as an extra. Both tests share one check: the catalog has no templates, so the pager's adapter
 * count and child count are both zero. The purchase-screen test also buys from the open page and
 * expects an unpaid result. It then expects back to return to the buttons instead of finishing.
 */
package com.branelor.photocollage.photocollage.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.branelor.photocollage.photocollage.ListProperties;
import com.branelor.photocollage.photocollage.R;
import com.branelor.photocollage.photocollage.TemplatesSingelot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A paid catalog's page in BuyActivity and in CatalogPaidActivity. */
@RunWith(RobolectricTestRunner.class)
public class PaidCatalogJobTest {

    /** No template carries a paid category, so the pager has as many pages as the catalog: none. */
    static void assertPagerShowsCatalog(ViewPager pager, ListProperties.PAID catalog) {
        // Pending main-looper work runs first, so the pager has built any pages before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, TemplatesSingelot.getInstance().getListTemplates(catalog).size());
        assertEquals(0, pager.getAdapter().getCount());
        assertEquals(0, pager.getChildCount());
    }

    @Test
    public void buyScreenOpensACatalogAndBuyingItAnswersUnpaid() {
        BuyActivity activity = Robolectric.buildActivity(BuyActivity.class).setup().get();
        activity.findViewById(R.id.item_winter).performClick();
        // Opening a catalog hides the buttons layout; the back press below must show it again.
        assertEquals(View.GONE, activity.findViewById(R.id.layoutButtons).getVisibility());
        assertPagerShowsCatalog(activity.findViewById(R.id.viewPager), ListProperties.PAID.WINTER);
        // The error dialog is expected straight after the click, without idling the looper.
        activity.findViewById(R.id.item_buy).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("Error purchasing"));
        assertFalse(TemplatesSingelot.getInstance().paidCatalogs.get(ListProperties.PAID.WINTER).getIsPaid());
        // With a catalog open, back returns to the buttons; the activity is expected not to be
        // finishing.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutButtons).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void catalogScreenShowsTheChosenCatalog() {
        // The extra carries the enum's ordinal, not its name.
        Intent intent = new Intent().putExtra(ListProperties.PAID_CATEGORY, ListProperties.PAID.LOVE.ordinal());
        CatalogPaidActivity activity = Robolectric.buildActivity(CatalogPaidActivity.class, intent).setup().get();
        assertPagerShowsCatalog(activity.findViewById(R.id.viewPager), ListProperties.PAID.LOVE);
    }
}
