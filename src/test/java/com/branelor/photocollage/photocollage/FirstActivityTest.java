/*
 * Checks with Robolectric that each button on the start screen opens the right screen. One
 * activity is built and set up, and every tap reads the next intent recorded by the activity's
 * shadow, so each started intent is consumed before the next click. The two collage buttons both
 * open MainActivity and differ only in their collage type extra. The catalog row must hold exactly
 * the four catalogs in the listed order, each labelled with its catalog's name and opening
 * CatalogPaidActivity.
 */
package com.branelor.photocollage.photocollage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.branelor.photocollage.photocollage.ourapps.OtherAppsActivity;
import com.branelor.photocollage.photocollage.paid.BuyActivity;
import com.branelor.photocollage.photocollage.paid.CatalogPaidActivity;
import com.branelor.photocollage.photocollage.preferencesQuantity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    private FirstActivity activity;

    /**
     * Clicks the view with this id and returns the next intent the shadow recorded. It returns
     * null if the click started nothing, and assertStarts then fails on the null component.
     */
    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Compares class names because the intent's component carries only the name of the target
     * class.
     */
    private void assertStarts(Class<?> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void buttonsStartTheirScreens() {
        activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Intent intent = tap(R.id.buttonNewCollage);
        assertStarts(MainActivity.class, intent);
        // The default of -1 makes a missing extra fail here rather than pass unnoticed.
        assertEquals(ListProperties.COLLAGE_USUAL, intent.getIntExtra(ListProperties.COLLAGE_TYPE, -1));
        intent = tap(R.id.buttonWizard);
        assertStarts(MainActivity.class, intent);
        assertEquals(ListProperties.COLLAGE_WIZARD, intent.getIntExtra(ListProperties.COLLAGE_TYPE, -1));
        assertStarts(BuyActivity.class, tap(R.id.buttonBuyPro));
        assertStarts(SettingsActivity.class, tap(R.id.buttonSettings));
        assertStarts(OtherAppsActivity.class, tap(R.id.buttonOtherApps));

        LinearLayout catalogs = activity.findViewById(R.id.layoutCatalogs);
        ListProperties.PAID[] expected = {ListProperties.PAID.SUMMER, ListProperties.PAID.AUTUMN,
                ListProperties.PAID.LOVE, ListProperties.PAID.WINTER};
        // The row must have no more and no fewer buttons than the expected catalogs, so the
        // index-based loop below covers every child.
        assertEquals(expected.length, catalogs.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            // The cast requires every child of the catalog row to be a Button.
            Button button = (Button) catalogs.getChildAt(i);
            assertEquals(TemplatesSingelot.getInstance().paidCatalogs.get(expected[i]).getStringName(activity),
                    button.getText().toString());
            button.performClick();
            intent = shadowOf(activity).getNextStartedActivity();
            assertStarts(CatalogPaidActivity.class, intent);
            // The catalog screen is told which catalog to show by the enum's ordinal, so
            // reordering PAID changes the value these intents carry.
            assertEquals(expected[i].ordinal(), intent.getIntExtra(ListProperties.PAID_CATEGORY, -1));
        }
    }
}
