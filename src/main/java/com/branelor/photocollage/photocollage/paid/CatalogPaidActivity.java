/*
 * Shows a swipeable preview of the templates in one paid category, chosen by an enum ordinal
 * passed in the starting intent. The pager is filled in a posted runnable so it is sized after
 * layout.
 */
package com.branelor.photocollage.photocollage.paid;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.branelor.photocollage.photocollage.ListProperties;
import com.branelor.photocollage.photocollage.R;
import com.branelor.photocollage.photocollage.adapters.ScreenSlidePagerAdapter;
import com.branelor.photocollage.photocollage.subPanel;

public class CatalogPaidActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalog_paid);

        // The extra holds the ordinal of a PAID constant. When it is missing, 0 selects the first
        // constant; an ordinal outside the enum's range makes the array lookup throw.
        int ordinalNumber = getIntent().getIntExtra(ListProperties.PAID_CATEGORY,0);
        ListProperties.PAID paidCategory = ListProperties.PAID.values()[ordinalNumber];
        showPaidCategory(paidCategory);

    }



    private void showPaidCategory(final ListProperties.PAID paidCategory){

        final ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Posted so the adapter receives the pager's laid-out width and height rather than 0.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                ScreenSlidePagerAdapter screenSlidePagerAdapter = new ScreenSlidePagerAdapter(CatalogPaidActivity.this,getSupportFragmentManager(), ListProperties.SCALE.ALL,viewPager.getWidth(), viewPager.getHeight(), subPanel.MAINTYPE.PAIDCATEGORY, ListProperties.CATEGORY.ALL, 0,paidCategory);
                viewPager.setAdapter(screenSlidePagerAdapter);
                PageIndicatorView pageIndicatorView = (PageIndicatorView) findViewById(R.id.pageIndicatorView);
                pageIndicatorView.setViewPager(viewPager);
                // Any failure to select the first page is logged and the colours are still set.
                try {
                    pageIndicatorView.setSelection(0);
                } catch (Exception e) {
                    Log.d("TAG", e.getMessage());
                }
                pageIndicatorView.setUnselectedColor(Color.GRAY);
                pageIndicatorView.setSelectedColor(Color.CYAN);
            }
        });


    }
    public void onClickMenu(View view) {
        switch (view.getId()) {
        }

    }
}
