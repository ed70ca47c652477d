/*
 * Checks how Back behaves in the wizard. The sticker list's Back and closing the text input both
 * return to the wizard step. Further Backs walk the steps back to templates, and there Back asks
 * before leaving: the neutral button saves, the negative one stays and the positive one finishes
 * the activity.
 */
package com.branelor.photocollage.photocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Back in the editor (here in the wizard, whose steps it walks back). */
public class WizardJobTest extends EditorTestBase {

    /**
     * Clicks Next and settles, so the next panel is in place.
     */
    void next() {
        activity.findViewById(R.id.layoutNextStep).performClick();
        settle();
    }

    @Test
    public void backClosesTextEntryStepsBackOrAsksToLeave() throws Exception {
        start(ListProperties.COLLAGE_WIZARD);
        pick(photo("a", Color.RED));
        // From templates, three Nexts pass the background and frame steps and reach the wizard
        // step.
        next();
        next();
        next();
        // the sticker list's own Back returns to the wizard's step
        activity.findViewById(R.id.buttonWizardSticker).performClick();
        settle();
        // Tapping item 0 of the sticker list adds one sticker, and it is still there after Back.
        SaveJobTest.tap(activity.findViewById(R.id.horizontal_recycler_view), 0);
        activity.findViewById(R.id.buttonBack).performClick();
        assertEquals(subPanel.MAINTYPE.WIZARD, activity.panel.getType());
        assertEquals(1, activity.mWorkSpaceForStickers.getChildCount());
        activity.findViewById(R.id.buttonWizardText).performClick();
        // With the text input open, Back only closes it: edit mode goes off and the wizard step
        // stays.
        activity.onBackPressed();
        assertFalse(activity.textCollage.isEdit());
        assertEquals(View.GONE, activity.findViewById(R.id.inputTextSpace).getVisibility());
        assertEquals(subPanel.MAINTYPE.WIZARD, activity.panel.getType());
        activity.onBackPressed();
        assertEquals(subPanel.MAINTYPE.FRAME, activity.panel.getType());
        // Two more Backs pass the background step and land on templates.
        activity.onBackPressed();
        activity.onBackPressed();
        assertEquals(subPanel.MAINTYPE.TEMPLATES, activity.panel.getType());
        activity.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.main_save), ask.getButton(DialogInterface.BUTTON_NEUTRAL).getText());
        // The negative button closes the question and keeps the editor open.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(ask.isShowing() || activity.isFinishing());
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(activity.isFinishing());
    }
}
