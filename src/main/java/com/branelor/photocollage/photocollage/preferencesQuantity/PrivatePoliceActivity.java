/*
 * Displays a single web page, the address in ListProperties.PRIVATE_POLICE_URL, in the layout's
 * WebView; SettingsActivity starts it from its consentForEEA button when no consent form is shown.
 */
package com.branelor.photocollage.photocollage.preferencesQuantity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.branelor.photocollage.photocollage.ListProperties;
import com.branelor.photocollage.photocollage.R;

public class PrivatePoliceActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_private_police);

        String url = ListProperties.PRIVATE_POLICE_URL;

        WebView webView = findViewById(R.id.webview);
        webView.loadUrl(url);
    }
}
