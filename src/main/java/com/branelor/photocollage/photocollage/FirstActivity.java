/*
 * Shows the start screen and, under layoutCatalogs, adds one button for each paid catalog other
 * than PRO. Each catalog button opens CatalogPaidActivity with the catalog's PAID ordinal. onClick
 * maps the fixed buttons to their screens, and the two collage buttons open MainActivity with a
 * collage type.
 */
package com.branelor.photocollage.photocollage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.branelor.photocollage.photocollage.ourapps.OtherAppsActivity;
import com.branelor.photocollage.photocollage.paid.BuyActivity;
import com.branelor.photocollage.photocollage.paid.CatalogPaidActivity;
import com.branelor.photocollage.photocollage.paid.PaidCatalog;
import com.branelor.photocollage.photocollage.preferencesQuantity.SettingsActivity;

import java.util.Map;

/**
 * The start screen: a new collage, the wizard, the PRO purchase, one button a paid catalog,
 * Settings and the other apps.
 */
public class FirstActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        LinearLayout layoutCatalogs = findViewById(R.id.layoutCatalogs);
        // Buttons appear in the order in which the singleton's paidCatalogs map returns its
        // entries.
        for (Map.Entry<ListProperties.PAID, PaidCatalog> entry : TemplatesSingelot.getInstance().paidCatalogs.entrySet()) {
            // PRO gets no catalog button here; it is reached through buttonBuyPro.
            if (entry.getKey() == ListProperties.PAID.PRO) {
                continue;
            }
            // Captured in a final local so the click lambda sends the value of this entry, not of
            // a later one.
            final int ordinal = entry.getKey().ordinal();
            Button button = new Button(this);
            button.setText(entry.getValue().getStringName(this));
            button.setOnClickListener(v -> startActivity(new Intent(this, CatalogPaidActivity.class)
                    .putExtra(ListProperties.PAID_CATEGORY, ordinal)));
            layoutCatalogs.addView(button);
        }
    }

    /**
     * MainActivity reads COLLAGE_TYPE to tell a usual collage (0) from the wizard (1).
     */
    private void startCollage(int collageType) {
        startActivity(new Intent(this, MainActivity.class).putExtra(ListProperties.COLLAGE_TYPE, collageType));
    }

    public void onClick(View view) {
        // Views with any other id do nothing.
        switch (view.getId()) {
            case R.id.buttonNewCollage:
                startCollage(ListProperties.COLLAGE_USUAL);
                break;
            case R.id.buttonWizard:
                startCollage(ListProperties.COLLAGE_WIZARD);
                break;
            case R.id.buttonBuyPro:
                startActivity(new Intent(this, BuyActivity.class));
                break;
            case R.id.buttonSettings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.buttonOtherApps:
                startActivity(new Intent(this, OtherAppsActivity.class));
                break;
        }
    }
}
