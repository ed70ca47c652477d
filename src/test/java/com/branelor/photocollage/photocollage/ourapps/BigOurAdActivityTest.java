/*
 * Checks the two buttons of this activity: one starts an ACTION_VIEW for the address held in a
 * string resource, and the other finishes the activity.
 */
package com.branelor.photocollage.photocollage.ourapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.branelor.photocollage.photocollage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BigOurAdActivityTest {

    @Test
    public void buttonOpensTheStorePageAndCrossCloses() {
        BigOurAdActivity activity = Robolectric.buildActivity(BigOurAdActivity.class).setup().get();
        activity.findViewById(R.id.buttonGoToPlay).performClick();
        // Robolectric records started intents instead of launching them; this reads the next
        // recorded one.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(activity.getString(R.string.href_maker_3), started.getDataString());

        activity.findViewById(R.id.buttonCrossCloseAd).performClick();
        // isFinishing turns true as soon as finish is called, even though Robolectric does not
        // move the activity on to destroyed.
        assertTrue(activity.isFinishing());
    }
}
