package com.branelor.photocollage.photocollage.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.branelor.photocollage.photocollage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BuyActivityTest {
    @Test
    public void unpaidShowsNothingAsBought() {
        BuyActivity activity = Robolectric.buildActivity(BuyActivity.class).setup().get();
        for (int id : new int[]{R.id.item_pro, R.id.item_summer, R.id.item_autumn, R.id.item_love, R.id.item_winter}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.boughtAll).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.boughtAllPicture).getVisibility());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("Problem setting up in-app billing"));
    }
}
