package com.branelor.photocollage.photocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 17 and 18: leaving the editor with Back, and the step-by-step wizard. */
public class WizardJobTest extends EditorTestBase {

    void next() {
        activity.findViewById(R.id.layoutNextStep).performClick();
        settle();
    }

    @Test
    public void wizardLeadsFromPhotosToSave() throws Exception {
        start(ListProperties.COLLAGE_WIZARD);
        pick(photo("a", Color.RED), photo("b", Color.GREEN), photo("c", Color.BLUE));
        assertEquals(subPanel.MAINTYPE.TEMPLATES, activity.panel.getType());
        assertEquals(3, ((Spinner) activity.findViewById(R.id.quantity_spinner)).getSelectedItemPosition());
        SaveJobTest.tap(SaveJobTest.list(activity.findViewById(R.id.viewPager)), 0);
        settle();
        ShadowDialog.getLatestDialog().dismiss(); // the photo hint
        assertEquals(3, activity.mItems.size());
        assertTrue(activity.mItems.get(2).getNameFile().endsWith("c.jpg"));
        next();
        assertEquals(subPanel.MAINTYPE.BCK, activity.panel.getType());
        next();
        assertEquals(subPanel.MAINTYPE.FRAME, activity.panel.getType());
        next();
        assertEquals(subPanel.MAINTYPE.WIZARD, activity.panel.getType());
        activity.findViewById(R.id.buttonWizardSticker).performClick();
        settle();
        SaveJobTest.tap(activity.findViewById(R.id.horizontal_recycler_view), 0);
        activity.findViewById(R.id.buttonBack).performClick();
        assertEquals(subPanel.MAINTYPE.WIZARD, activity.panel.getType());
        assertEquals(1, activity.mWorkSpaceForStickers.getChildCount());
        activity.findViewById(R.id.layoutPrevStep).performClick();
        assertEquals(subPanel.MAINTYPE.FRAME, activity.panel.getType());
        next();
        next();
        AlertDialog saved = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.message_preview), saved.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
    }

    @Test
    public void backClosesTextEntryStepsBackOrAsksToLeave() throws Exception {
        start(ListProperties.COLLAGE_WIZARD);
        pick(photo("a", Color.RED));
        next();
        next();
        next();
        activity.findViewById(R.id.buttonWizardText).performClick();
        activity.onBackPressed();
        assertFalse(activity.textCollage.isEdit());
        assertEquals(View.GONE, activity.findViewById(R.id.inputTextSpace).getVisibility());
        assertEquals(subPanel.MAINTYPE.WIZARD, activity.panel.getType());
        activity.onBackPressed();
        assertEquals(subPanel.MAINTYPE.FRAME, activity.panel.getType());
        activity.onBackPressed();
        activity.onBackPressed();
        assertEquals(subPanel.MAINTYPE.TEMPLATES, activity.panel.getType());
        activity.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.main_save), ask.getButton(DialogInterface.BUTTON_NEUTRAL).getText());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(ask.isShowing() || activity.isFinishing());
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(activity.isFinishing());
    }
}
