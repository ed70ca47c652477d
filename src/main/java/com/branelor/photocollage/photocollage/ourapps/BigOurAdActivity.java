/*
 * Shows a full-screen promotion for the first app returned by OtherAppsList and logs a show event
 * as soon as it is built. Tapping the preview, the title or the Play button logs a click and opens
 * that app's Play Store address. The two close controls just finish the activity, with no logging.
 */
package com.branelor.photocollage.photocollage.ourapps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.branelor.photocollage.photocollage.ListProperties;
import com.branelor.photocollage.photocollage.R;

public class BigOurAdActivity extends AppCompatActivity {

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.big_our_ad_layout);
        // This must be assigned before showOurBigAd, because its first step logs through this
        // field.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        showOurBigAd();
    }

    /**
     * Puts app_name and source into a Bundle and logs them under "stat_other_apps". Any exception
     * is swallowed, so a failure in analytics never stops the ad from showing.
     */
    private void sendAdLog(String appName, String source) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("app_name", appName);
            bundle.putString("source", source);
            mFirebaseAnalytics.logEvent("stat_other_apps", bundle);
        } catch (Exception ignored) {}
    }

    private void showOurBigAd() {
        // Always takes index 0 of a newly built list, so reordering OtherAppsList changes which
        // app is advertised here.
        final AnotherApp currentApp = OtherAppsList.getAllApps(this).get(0);

        sendAdLog(currentApp.getNameForDevelopers(), ListProperties.BIG_AD_SHOW);

        ImageView ourAppPreview = findViewById(R.id.appPreviewView);
        TextView ourAppTitle = findViewById(R.id.appTitle);
        ImageView goToPlay = findViewById(R.id.buttonGoToPlay);
        LinearLayout closeAd = findViewById(R.id.btnCloseAd);

        AppCompatImageButton closeAdCross = findViewById(R.id.buttonCrossCloseAd);

        ourAppPreview.setImageResource(currentApp.getIdPreview());
        ourAppTitle.setText(currentApp.getName());

        // The preview, the title and the Play button share the same behaviour: each click is
        // logged, then the Play Store address is opened.
        ourAppPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPlayStore(BigOurAdActivity.this, currentApp);
            }
        });

        ourAppTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPlayStore(BigOurAdActivity.this, currentApp);
            }
        });

        goToPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPlayStore(BigOurAdActivity.this, currentApp);
            }
        });

        // There are two dismiss controls, the close area and the cross, and both only call
        // finish().
        closeAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

       closeAdCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }

    /**
     * Logs the click before trying to launch, so the click is counted even when no app can handle
     * the Uri. In that case ActivityNotFoundException is caught and a toast is shown instead of
     * crashing.
     */
    private void openPlayStore(Context context, AnotherApp anotherApp) {
        sendAdLog(anotherApp.getNameForDevelopers(), ListProperties.BIG_AD_CLICK);
        Uri uri = Uri.parse(anotherApp.getPathOnPlay());
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException anf) {
            Toast.makeText(context, "Couldn't find PlayStore on this device", Toast.LENGTH_SHORT).show();
        }
    }
}
