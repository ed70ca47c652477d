/*
 * Walks the wizard from two picked photos, through a template, to the background, frame and final
 * steps, checking which panel each Next, Prev and system Back shows. The last Next counts as one
 * start: the start counter goes from 0 to 1 only on that tap.
 */
package com.branelor.photocollage.photocollage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.photocollage.preferencesQuantity.SettingsActivity;

import org.junit.Test;

public class WizardCollageTest extends EditorTestBase {
    /**
     * Clicks one view and idles the main looper, so that work posted by the click runs before the
     * asserts.
     */
    private void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stepsFromPhotosToSave() throws Exception {
        start(ListProperties.COLLAGE_WIZARD);
        pick(photo("a", Color.RED), photo("b", Color.BLUE));
        assertEquals(subPanel.MAINTYPE.TEMPLATES, activity.panel.getType());
        assertEquals(2, activity.quantity);

        RecyclerView templates = activity.findViewById(R.id.horizontal_recycler_view);
        // Tapping the first template makes one cell per picked photo, filled in the order the
        // photos were picked.
        templates.getChildAt(0).performClick();
        settle();
        assertEquals(2, activity.mItems.size());
        assertEquals(activity.namesFiles.get(1), activity.mItems.get(1).getNameFile());

        tap(R.id.layoutNextStep);
        assertEquals(subPanel.MAINTYPE.BCK, activity.panel.getType());
        // Back is hidden on the first wizard step; Prev is the way back.
        assertEquals(View.GONE, activity.findViewById(R.id.buttonBack).getVisibility());
        tap(R.id.layoutNextStep);
        assertEquals(subPanel.MAINTYPE.FRAME, activity.panel.getType());
        tap(R.id.layoutNextStep);
        assertEquals(subPanel.MAINTYPE.WIZARD, activity.panel.getType());
        // The system Back steps back one panel, just as Prev does.
        activity.onBackPressed();
        assertEquals(subPanel.MAINTYPE.FRAME, activity.panel.getType());
        tap(R.id.layoutPrevStep);
        assertEquals(subPanel.MAINTYPE.BCK, activity.panel.getType());

        tap(R.id.layoutNextStep);
        tap(R.id.layoutNextStep);
        // Two Nexts reach the last step, and no start is counted yet.
        assertEquals(0, SettingsActivity.getNumberOfStart(activity));
        tap(R.id.layoutNextStep);
        assertEquals(1, SettingsActivity.getNumberOfStart(activity));
    }
}
