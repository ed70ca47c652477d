/*
 * Robolectric tests of the settings screen. An image-size choice made by clicking a radio button
 * must still be checked in a newly built activity, so it has to be stored outside the activity
 * instance. The privacy button must start PrivatePoliceActivity, which must load the policy URL
 * into its WebView.
 */
package com.branelor.photocollage.photocollage.preferencesQuantity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.branelor.photocollage.photocollage.ListProperties;
import com.branelor.photocollage.photocollage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void chosenImageSizeIsKeptAcrossARestart() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // radioButton2 is expected as the checked default before any choice is made.
        assertTrue(((RadioButton) settings.findViewById(R.id.radioButton2)).isChecked());
        settings.findViewById(R.id.radioButton3).performClick();
        // This instance ends here; the second build below must read the choice back from storage.
        settings.finish();

        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.radioButton3)).isChecked());
        assertFalse(((RadioButton) again.findViewById(R.id.radioButton2)).isChecked());
    }

    @Test
    public void privacyButtonOpensThePolicyPage() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.consentForEEA).performClick();
        // The click is expected to start an explicit intent naming PrivatePoliceActivity.
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(PrivatePoliceActivity.class.getName(), started.getComponent().getClassName());

        // Robolectric does not start the recorded intent, so it is passed to buildActivity to
        // create the policy screen.
        PrivatePoliceActivity policy = Robolectric.buildActivity(PrivatePoliceActivity.class, started).setup().get();
        // Robolectric's WebView records the last URL instead of loading it, and this compares that
        // record.
        assertEquals(ListProperties.PRIVATE_POLICE_URL,
                shadowOf((WebView) policy.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
