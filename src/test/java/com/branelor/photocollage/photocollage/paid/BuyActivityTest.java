/*
 * Robolectric test of the purchase screen with billing that owns nothing. A catalog flag set to
 * paid beforehand must be cleared by the inventory query at setup. It must be cleared again after
 * a purchase-update broadcast. Buying the pro catalog must end in an error dialog, with that
 * catalog still unpaid.
 */
package com.branelor.photocollage.photocollage.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.branelor.photocollage.photocollage.ListProperties;
import com.branelor.photocollage.photocollage.R;
import com.branelor.photocollage.photocollage.TemplatesSingelot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BuyActivityTest {
    @Test
    public void inventoryQueryAndPurchaseAnswerUnpaid() {
        PaidCatalog winter = TemplatesSingelot.getInstance().paidCatalogs.get(ListProperties.PAID.WINTER);
        PaidCatalog pro = TemplatesSingelot.getInstance().paidCatalogs.get(ListProperties.PAID.PRO);
        // The flag is marked paid first, so the assertions below can see the query reset it.
        winter.setPaid(true);
        BuyActivity activity = Robolectric.buildActivity(BuyActivity.class).setup().get();
        // Setup succeeded without a complaint, and the inventory query cleared the stale flag.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(winter.getIsPaid());
        // The pro, summer, autumn and love buttons are expected to be visible and boughtAll gone,
        // because no product is owned.
        for (int id : new int[]{R.id.item_pro, R.id.item_summer, R.id.item_autumn, R.id.item_love}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.boughtAll).getVisibility());

        // A purchase-update broadcast reaches the registered receiver and queries again.
        winter.setPaid(true);
        // Robolectric delivers the broadcast through the main looper, so the looper is idled
        // before the flag is checked.
        activity.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(winter.getIsPaid());

        // Tapping pro first asks for confirmation; the positive button starts the purchase, whose
        // failure opens a second dialog.
        activity.findViewById(R.id.item_pro).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog now returns the error dialog rather than the confirmation, and
        // android.R.id.message is the AlertDialog's message text.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("Error purchasing"));
        assertFalse(pro.getIsPaid());
        // boughtAllPicture stays gone because no purchase succeeded.
        assertEquals(View.GONE, activity.findViewById(R.id.boughtAllPicture).getVisibility());
    }
}
