/*
 * Sells paid template catalogs through in-app billing and hides the rows of catalogs already
 * owned. onCreate starts the billing helper asynchronously. On success it registers a receiver for
 * purchase updates and queries the inventory. The inventory listener writes each catalog's paid
 * flag into the shared singleton map, and updateUI turns those flags into row visibility.
 * lastPaidCatalog is the catalog any purchase button buys: PRO by default, replaced while a
 * category preview is open, and reset by back. Purchase results arrive through onActivityResult,
 * which hands them to the helper, which then calls mPurchaseFinishedListener. mHelper becomes null
 * after a setup failure or onDestroy, and every callback checks for that before using it.
 */
package com.branelor.photocollage.photocollage.paid;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rd.PageIndicatorView;
import com.branelor.photocollage.photocollage.ListProperties;
import com.branelor.photocollage.photocollage.R;
import com.branelor.photocollage.photocollage.TemplatesSingelot;
import com.branelor.photocollage.photocollage.adapters.ScreenSlidePagerAdapter;
import com.branelor.photocollage.photocollage.subPanel;
import com.branelor.photocollage.photocollage.util.IabBroadcastReceiver;
import com.branelor.photocollage.photocollage.util.IabHelper;
import com.branelor.photocollage.photocollage.util.IabResult;
import com.branelor.photocollage.photocollage.util.Inventory;
import com.branelor.photocollage.photocollage.util.Purchase;

import java.util.Map;

public class BuyActivity extends AppCompatActivity implements IabBroadcastReceiver.IabBroadcastListener{
    private static final String TAG = "ContentValues";
    /**
     * Request code given to launchPurchaseFlow; onActivityResult passes every result to the
     * helper, which recognises its own flow and reports it to mPurchaseFinishedListener.
     */
    public static final int RC_REQUEST = 10001;
    IabHelper mHelper;
    IabBroadcastReceiver mBroadcastReceiver;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * True while the preview pager for one category is showing instead of the button list;
     * onBackPressed reads it to close the preview rather than the screen.
     */
    boolean showSet=false;
    /**
     * Read from the singleton when the activity object is constructed, so it starts as the PRO
     * catalog until showPaidCategory replaces it.
     */
    PaidCatalog lastPaidCatalog=TemplatesSingelot.getInstance().paidCatalogs.get(ListProperties.PAID.PRO);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        // App-specific base64-encoded public key for in-app billing.
        String base64EcodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

        mHelper = new IabHelper(this, base64EcodedPublicKey);
        mHelper.enableDebugLogging(true);
        // Runs before billing answers, so the rows already reflect whatever paid flags the
        // singleton holds from earlier inventory checks.
        updateUI();
        Log.d(TAG, "Starting setup.");
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                Log.d(TAG, "Setup finished.");
                if (!result.isSuccess()) {
                    complain(BuyActivity.this,"Problem setting up in-app billing: " + result.getMessage());
                    // A null helper marks billing as unavailable: purchase clicks then show an
                    // error and pending listeners return early.
                    mHelper = null;
                    return;
                }
                // Covers the case where onDestroy disposed of the helper before setup finished.
                if (mHelper == null) return;
                // Dynamically register for broadcast messages about updated purchases.
                mBroadcastReceiver = new IabBroadcastReceiver(BuyActivity.this);
                IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // The receiver is registered only after a successful setup, which is why onDestroy
                // unregisters it only when it is non-null.
                registerReceiver(mBroadcastReceiver, broadcastFilter);
                Log.d(TAG, "Setup successful. Querying inventory.");
                try {
                    // The answer arrives in mGotInventoryListener; the same listener also serves
                    // the re-query in receivedBroadcast.
                    mHelper.queryInventoryAsync(mGotInventoryListener);
                } catch (IabHelper.IabAsyncInProgressException e) {
                    complain(BuyActivity.this,"Error querying inventory. Another async operation in progress.");
                }
            }
        });
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }
    /**
     * Shared by the first query after setup and by every broadcast-triggered re-query, so each
     * inventory answer refreshes all flags and rows.
     */
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result,
                                             Inventory inventory) {
            Log.d(TAG, "Query inventory finished.");
        // Have we been disposed of in the meantime? If so, quit.
            if (mHelper == null) return;
        // Is it a failure?
            if (result.isFailure()) {
                complain(BuyActivity.this,"Failed to query inventory: " + result);
                return;
            }
            Log.d(TAG, "Query inventory was successful.");
            // Mark each catalog as paid if it is owned.
            checkInvertory(inventory);
            updateUI();
            Log.d(TAG, "Initial inventory query finished; enabling main UI.");
        }
    };
     /**
      * Static and public, so it only touches the singleton map and needs no activity. It clears
      * flags as well as setting them. For example, if the inventory holds only the SUMMER product
      * id, SUMMER becomes paid and every other catalog becomes unpaid.
      */
     public static void checkInvertory(Inventory inventory){
        for( Map.Entry<ListProperties.PAID,PaidCatalog> paidCatalog: TemplatesSingelot.getInstance().paidCatalogs.entrySet()) {
            ListProperties.PAID paid = paidCatalog.getKey();
            PaidCatalog paidMember = paidCatalog.getValue();

            if (inventory.getPurchase(paidMember.getNumberInGooglePlay()) != null) paidMember.setPaid(true);
            else paidMember.setPaid(false);
        }
    }

    /**
     * Invoked by the helper from within handleActivityResult once the store reports the purchase
     * outcome.
     */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result,
                                          Purchase purchase)
        {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: " +
                    purchase);
            // if we were disposed of in the meantime, quit.
            if (mHelper == null) return;
            if (result.isFailure()) {
                complain(BuyActivity.this,"Error purchasing: " + result);
                return;
            }

            Log.d(TAG, "Purchase successful.");

            // Only a product id matching the currently selected catalog is marked paid here. Any
            // other id stays unpaid until the next inventory query sets it.
            if (purchase.getSku().equals(lastPaidCatalog.getNumberInGooglePlay())) {
                Log.d(TAG, "Purchase is done. Congratulating user.");
                alert(BuyActivity.this,getString(R.string.thank_for_buying) +" "+ lastPaidCatalog.getStringName(BuyActivity.this));
                lastPaidCatalog.setPaid(true);
                updateUI();
            }
        }
    };
    /**
     * Used when PRO is owned: it hides the PRO, summer, autumn and love rows and shows the
     * bought-all text and picture.
     */
    private void boughtAll(){
        LinearLayout lp =(LinearLayout)findViewById(R.id.item_pro);
        lp.setVisibility(LinearLayout.GONE);
        LinearLayout ls =(LinearLayout)findViewById(R.id.item_summer);
        ls.setVisibility(LinearLayout.GONE);
        LinearLayout la =(LinearLayout)findViewById(R.id.item_autumn);
        la.setVisibility(LinearLayout.GONE);
        LinearLayout ll =(LinearLayout)findViewById(R.id.item_love);
        ll.setVisibility(LinearLayout.GONE);
        TextView boughtAllT =(TextView)findViewById(R.id.boughtAll);
        boughtAllT.setVisibility(View.VISIBLE);
        ImageView boughtAllPicture =(ImageView)findViewById(R.id.boughtAllPicture);
        boughtAllPicture.setVisibility(View.VISIBLE);
    }
    /**
     * Hides the row of each paid catalog and counts the unpaid ones. The bought-all text's
     * visibility is decided last from that count, so it overrides what boughtAll set. For example,
     * with PRO paid and SUMMER unpaid the count is 1, so the text ends up hidden while the picture
     * boughtAll showed stays visible.
     */
    public void updateUI() {
        int numberPaidShow=0;
        for (Map.Entry<ListProperties.PAID, PaidCatalog> entry : TemplatesSingelot.getInstance().paidCatalogs.entrySet()) {
            ListProperties.PAID key = entry.getKey();
            PaidCatalog value = entry.getValue();
            if (value.getIsPaid()) {
                if (key == ListProperties.PAID.PRO) {
                    boughtAll();
                } else if (key == ListProperties.PAID.SUMMER) {
                    LinearLayout ls = (LinearLayout) findViewById(R.id.item_summer);
                    ls.setVisibility(LinearLayout.GONE);
                } else if (key == ListProperties.PAID.AUTUMN) {
                    LinearLayout la = (LinearLayout) findViewById(R.id.item_autumn);
                    la.setVisibility(LinearLayout.GONE);
                } else if (key == ListProperties.PAID.LOVE) {
                    LinearLayout ll = (LinearLayout) findViewById(R.id.item_love);
                    ll.setVisibility(LinearLayout.GONE);
                } else if (key == ListProperties.PAID.WINTER) {
                    LinearLayout lw = (LinearLayout) findViewById(R.id.item_winter);
                    lw.setVisibility(LinearLayout.GONE);
                }
            }
            else {
                numberPaidShow++;
            }
        }
        if(numberPaidShow==0) {
            TextView boughtAllT =(TextView)findViewById(R.id.boughtAll);
            boughtAllT.setVisibility(View.VISIBLE);
        }
        else {
            TextView boughtAllT =(TextView)findViewById(R.id.boughtAll);
            boughtAllT.setVisibility(View.GONE);
        }
    }

    /**
     * Called through IabBroadcastReceiver when the store announces changed purchases; it re-runs
     * the inventory query so the flags and rows catch up.
     */
    @Override
    public void receivedBroadcast() {
        // Received a broadcast notification that the inventory of items has changed
        Log.d(TAG,"Received broadcast notification. Querying inventory.");
        try {
            mHelper.queryInventoryAsync(mGotInventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            complain(BuyActivity.this,
                    "Error querying inventory. Another async operation in progress.");
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when setup failed, because the receiver was never registered then.
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        Log.d(TAG, "Destroying helper.");
        if (mHelper != null) {
            mHelper.disposeWhenFinished();
            // Nulling the helper makes any inventory or purchase callback still pending return at
            // its null check.
            mHelper = null;
        }
    }
    /**
     * Used for error messages; it currently shows the same dialog as alert.
     */
    public static void complain(Context context, String message) {
        alert(context,message);
    }
    /**
     * Shows a message dialog with one OK button; a null listener on that button just dismisses the
     * dialog. The context must be able to host a dialog, so callers pass the activity.
     */
    public static void alert(Context context, String message) {
        AlertDialog.Builder bld = new AlertDialog.Builder(context);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        Log.d(TAG, "Showing alert dialog: " + message);
        bld.create().show();
    }

    /**
     * item_buy and item_pro both buy lastPaidCatalog: PRO, unless a category preview has set it to
     * that category. item_pro first asks for confirmation. Each category row opens its preview
     * instead of buying.
     */
    public void onClickMenu(View view) {
        switch (view.getId()) {
            case R.id.item_buy:
                if (mHelper != null) {
                    try {
                        // Throws if the helper is already running another async call, such as an
                        // inventory query; that case is reported to the user instead of starting a
                        // second flow.
                        mHelper.launchPurchaseFlow(this, lastPaidCatalog.getNumberInGooglePlay() , RC_REQUEST,
                                mPurchaseFinishedListener, "");
                    } catch (IabHelper.IabAsyncInProgressException e) {
                        complain(BuyActivity.this, "Error launching purchase flow. Another async operation in progress.");
                    }
                }
                else complain(BuyActivity.this,"Error" );
                break;
            // Braces give the dialog builder its own scope inside the switch.
            case R.id.item_pro: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.about_pro_version).setPositiveButton(R.string.mainmenu_buy, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (mHelper != null) {
                            try {
                                mHelper.launchPurchaseFlow(BuyActivity.this, lastPaidCatalog.getNumberInGooglePlay(), RC_REQUEST, mPurchaseFinishedListener, "");
                            } catch (IabHelper.IabAsyncInProgressException e) {
                                complain(BuyActivity.this, "Error launching purchase flow. Another async operation in progress.");
                            }
                        } else  complain(BuyActivity.this, "Error!");
                        // Dismissed whether the purchase flow launched or failed to launch.
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton(R.string.menu_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
            }
            case R.id.item_summer:
                showPaidCategory(ListProperties.PAID.SUMMER);
                break;

            case R.id.item_winter:
                showPaidCategory(ListProperties.PAID.WINTER);
                break;
            case R.id.item_autumn:
                showPaidCategory(ListProperties.PAID.AUTUMN);
                break;
            case R.id.item_love:
                showPaidCategory(ListProperties.PAID.LOVE);
                break;
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // Without a helper, the result is neither handled nor passed to super.
        if (mHelper == null) return;
        // Pass on the activity result to the helper for handling
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
        // not handled, so handle it ourselves
            super.onActivityResult(requestCode, resultCode, data);
        }
        else {
            Log.d(TAG, "onActivityResult handled by IABUtil.");
        }
    }

    /**
     * While a preview is open, back restores the button list and resets the purchase target to PRO
     * instead of leaving the activity.
     */
    public void onBackPressed() {
        if(showSet){
            showSet=false;
            lastPaidCatalog=TemplatesSingelot.getInstance().paidCatalogs.get(ListProperties.PAID.PRO);
            LinearLayout llout = (LinearLayout) findViewById(R.id.layoutButtons);
            llout.setVisibility(View.VISIBLE);
            LinearLayout lpageText = (LinearLayout) findViewById(R.id.layoutPageWithSet);
            lpageText.setVisibility(View.GONE);
        }
        else
        super.onBackPressed();
    }


    /**
     * Switches the screen to a pager of the category's templates and makes that category the
     * target of the buy button.
     */
    private void showPaidCategory(ListProperties.PAID paidCategory){

        showSet=true;
        lastPaidCatalog=TemplatesSingelot.getInstance().paidCatalogs.get(paidCategory);

        LinearLayout llout = (LinearLayout) findViewById(R.id.layoutButtons);
        llout.setVisibility(View.GONE);
        LinearLayout lpageText = (LinearLayout) findViewById(R.id.layoutPageWithSet);
        lpageText.setVisibility(View.VISIBLE);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Posted so the pager's width and height are read on a later turn of the message queue,
        // after it became visible; before layout they read as 0.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                // The pager's measured size is handed to the adapter, which builds pages for the
                // chosen paid category.
                ScreenSlidePagerAdapter screenSlidePagerAdapter = new ScreenSlidePagerAdapter(BuyActivity.this,getSupportFragmentManager(), ListProperties.SCALE.ALL,viewPager.getWidth(), viewPager.getHeight(), subPanel.MAINTYPE.PAIDCATEGORY, ListProperties.CATEGORY.ALL, 0,paidCategory);
                viewPager.setAdapter(screenSlidePagerAdapter);
                PageIndicatorView pageIndicatorView = (PageIndicatorView) findViewById(R.id.pageIndicatorView);
                pageIndicatorView.setViewPager(viewPager);
                // Any exception from selecting the first page is only logged, so the indicator
                // colours are still applied.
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
}
