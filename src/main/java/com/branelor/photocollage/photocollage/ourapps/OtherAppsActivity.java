/*
 * Lists every app from OtherAppsList in a vertical RecyclerView. Tapping an entry logs a show
 * event and opens a confirmation dialog. Pressing OK logs a click and opens the app's Play Store
 * address, while Cancel only dismisses the dialog. The analytics instance is assigned after the
 * list is set up, and a back button id closes the screen.
 */
package com.branelor.photocollage.photocollage.ourapps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.branelor.photocollage.photocollage.ListProperties;
import com.branelor.photocollage.photocollage.R;
import com.branelor.photocollage.photocollage.adapters.AppAdapter;

import java.util.ArrayList;

public class OtherAppsActivity extends AppCompatActivity {

    /**
     * Filled in showOtherApps and handed to the adapter as its data.
     */
    ArrayList<AnotherApp> allApps = new ArrayList<AnotherApp>();
    AppAdapter mAppsAdapter = null;

    private FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_apps);
        showOtherApps();
    }

    private void showOtherApps() {
        // Adds onto the field rather than replacing it. showOtherApps runs once per onCreate, so
        // entries are not duplicated.
        allApps.addAll(OtherAppsList.getAllApps(OtherAppsActivity.this));

        RecyclerView recList = findViewById(R.id.apps_recycler_view);

        LinearLayoutManager llm = new LinearLayoutManager(OtherAppsActivity.this, RecyclerView.VERTICAL, false);
        recList.setLayoutManager(llm);

        llm.setSmoothScrollbarEnabled(true);

        mAppsAdapter = new AppAdapter(this, allApps, new AppAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index, final AnotherApp item) {

                // Logged on the tap itself, before the user confirms, so show counts can be higher
                // than click counts.
                sendAdLog(item.getNameForDevelopers(), ListProperties.OUR_APPS_SHOW);

                AlertDialog.Builder builder = new AlertDialog.Builder(OtherAppsActivity.this);
                builder.setMessage(R.string.now_you_will_go_to_play)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Only reached when the user presses OK; the cancel button has a
                                // null listener, so it just dismisses the dialog.
                                sendAdLog(item.getNameForDevelopers(), ListProperties.OUR_APPS_CLICK);
                                openPlayStore(OtherAppsActivity.this, item.getPathOnPlay());
                            }
                        })
                        .setNegativeButton(R.string.menu_cancel, null)
                        .create().show();
            }
        });
        recList.setAdapter(mAppsAdapter);

        // Assigned last, but still before any tap can call sendAdLog, because click events are
        // dispatched only after onCreate returns.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * Unlike the version in BigOurAdActivity, this one does no logging of its own, because the
     * dialog's OK handler logs first. A missing handler for the Uri shows a toast instead of
     * crashing.
     */
    private void openPlayStore(Context context, String playStorePathAppName) {
        Uri uri = Uri.parse(playStorePathAppName);
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException anf) {
            Toast.makeText(context, "Couldn't find PlayStore on this device", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finishes the activity only for btnBack; clicks from any other view id are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Uses the same event name and keys as BigOurAdActivity, so both screens feed one analytics
     * event and differ only by source. Any exception, including one thrown before
     * firebaseAnalytics is set, is swallowed.
     */
    public void sendAdLog(String appName, String source) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("app_name", appName);
            bundle.putString("source", source);
            firebaseAnalytics.logEvent("stat_other_apps", bundle);
        } catch (Exception ignored) {}
    }
}
