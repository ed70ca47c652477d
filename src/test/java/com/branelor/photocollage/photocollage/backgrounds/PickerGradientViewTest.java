/*
 * Tests the gradient picker on its own inside a bare AppCompatActivity. Tapping a grid slot
 * chooses which colour gets edited, the colour picker's report plus Ready writes that colour into
 * the gradient, and the direction buttons set orientation and type. Delete removes the tapped
 * colour, but only while more than two colours are left. The asserts show the gradient starting as
 * white then blue, and each expected array builds on that.
 */
package com.branelor.photocollage.photocollage.backgrounds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.photocollage.R;
import com.skydoves.colorpickerview.ColorPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PickerGradientViewTest {
    private PickerGradientView picker;

    @Before
    public void setUp() {
        // setup brings the activity to resumed, so the picker is attached to a live window once it
        // is set as content.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        picker = new PickerGradientView(activity);
        activity.setContentView(picker);
        // findViewHolderForAdapterPosition only finds holders that are already laid out, so the
        // queued work has to run first.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapSlot(int n) {
        RecyclerView slots = picker.findViewById(R.id.recycle_gradient_color_choicher);
        // If position n is not laid out, the holder is null and this line throws.
        slots.findViewHolderForAdapterPosition(n).itemView.performClick();
    }

    // taps grid slot n, lets the picker report a colour and presses Ready
    private void setSlot(int n, int color) {
        tapSlot(n);
        ColorPickerView colorPicker = picker.findViewById(R.id.gradientColorPicker);
        colorPicker.setPureColor(color);
        // setPureColor moves the picker; fireColorListener hands the colour to whatever listener
        // is registered, as a user's drag would.
        colorPicker.fireColorListener(color, true);
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.buttonGradientColorReady).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buildsGradientFromChosenColoursAndDirection() {
        setSlot(2, Color.RED);
        picker.findViewById(R.id.buttonDirectionB).performClick();

        GradientCollage gradient = picker.getGradientCollage();
        // Slot 2 comes after the starting white and blue, so red becomes the third colour.
        assertArrayEquals(new int[]{Color.WHITE, Color.BLUE, Color.RED}, gradient.getArrayColors());
        assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, gradient.getOrientation());
        // The type starts at 0, and the Radian button sets it to 1, the values GradientDrawable
        // uses for linear and radial.
        assertEquals(0, gradient.getType());
        // The preview ImageView holds a GradientDrawable with the same colours and orientation.
        GradientDrawable shown = (GradientDrawable) ((ImageView) picker.findViewById(R.id.resultGradient)).getDrawable();
        assertArrayEquals(new int[]{Color.WHITE, Color.BLUE, Color.RED}, shown.getColors());
        assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, shown.getOrientation());

        picker.findViewById(R.id.buttonDirectionRadian).performClick();
        // The object fetched earlier sees the change.
        assertEquals(1, gradient.getType());
    }

    @Test
    public void tappedSlotIsTheOneEdited() {
        // Editing slot 1 replaces blue; it inserts nothing.
        setSlot(1, Color.GREEN);
        assertArrayEquals(new int[]{Color.WHITE, Color.GREEN}, picker.getGradientCollage().getArrayColors());

        // a slot past the last colour fills the gap with white
        setSlot(4, Color.RED);
        // On a list of two colours, slot 4 pads slots 2 and 3 with white and puts red at 4, five
        // colours in all.
        assertArrayEquals(new int[]{Color.WHITE, Color.GREEN, Color.WHITE, Color.WHITE, Color.RED},
                picker.getGradientCollage().getArrayColors());
    }

    @Test
    public void deleteKeepsTwoColoursAtLeast() {
        // With only two colours, delete shows a dialog and keeps both.
        tapSlot(0);
        picker.findViewById(R.id.buttonGradientDelete).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertArrayEquals(new int[]{Color.WHITE, Color.BLUE}, picker.getGradientCollage().getArrayColors());

        setSlot(2, Color.RED);
        // With three colours, deleting slot 0 removes the white.
        tapSlot(0);
        picker.findViewById(R.id.buttonGradientDelete).performClick();
        assertArrayEquals(new int[]{Color.BLUE, Color.RED}, picker.getGradientCollage().getArrayColors());
    }
}
