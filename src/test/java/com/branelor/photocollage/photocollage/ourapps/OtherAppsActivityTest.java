/*
 * Robolectric test of the other-apps screen. After setup, the list must hold four rows, and the
 * second row must show the app_maker_2 title. Tapping that row and confirming the dialog must then
 * start an ACTION_VIEW intent for the href_maker_2 link.
 */
package com.branelor.photocollage.photocollage.ourapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.photocollage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OtherAppsActivityTest {

    @Test
    public void listsTheAppsAndAConfirmedTapOpensTheStorePage() {
        OtherAppsActivity activity = Robolectric.buildActivity(OtherAppsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.apps_recycler_view);
        // Queued main-looper work runs here, so the rows exist before they are counted and
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, list.getAdapter().getItemCount());
        // Adapter position 1 is the second row, which is the row the maker_2 strings belong to.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals(activity.getString(R.string.app_maker_2),
                ((TextView) row.itemView.findViewById(R.id.appTitle)).getText().toString());

        row.itemView.findViewById(R.id.containerView).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric does not launch the started intent; it records it, and this call reads it
        // back.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(activity.getString(R.string.href_maker_2), started.getDataString());
    }
}
