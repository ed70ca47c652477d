/*
 * Runs the collage editor screen. It sizes a workspace to the current aspect ratio and stacks a
 * background image, photo cells, sticker and text layers in it. Button clicks, pinch gestures,
 * picker results and spinner choices are routed to the background, text and sticker helpers and to
 * the cells in mItems. A template is applied in two steps: the workspace is rebuilt when the
 * template's aspect ratio differs, then one cell is made per form and the chosen file paths are
 * poured into the cells in order. Saving renders into off-screen views sized once in onCreate. Ads
 * start after consent and first layout, a timer refreshes the banner and keeps its elapsed time
 * across pauses, interstitials fall back to an in-app ad screen capped per day, and all of it is
 * skipped once any paid catalog is owned.
 */
package com.branelor.photocollage.photocollage;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.rd.PageIndicatorView;
import com.branelor.photocollage.photocollage.adapters.CustomViewPager;
import com.branelor.photocollage.photocollage.adapters.ScreenSlidePagerAdapter;
import com.branelor.photocollage.photocollage.backgrounds.BackgroundCollage;
import com.branelor.photocollage.photocollage.backgrounds.BackgroundPicture;
import com.branelor.photocollage.photocollage.backgrounds.GradientCollage;
import com.branelor.photocollage.photocollage.forms.FormForCollage;
import com.branelor.photocollage.photocollage.forms.formInTemplate;
import com.branelor.photocollage.photocollage.forms.itemOfCollage;
import com.branelor.photocollage.photocollage.hints.PhotoHint;
import com.branelor.photocollage.photocollage.imagepicker.features.ImagePicker;
import com.branelor.photocollage.photocollage.imagepicker.features.ReturnMode;
import com.branelor.photocollage.photocollage.imagepicker.model.Image;
import com.branelor.photocollage.photocollage.invertory.InventoryApplication;
import com.branelor.photocollage.photocollage.invertory.MainActivityViewModel;
import com.branelor.photocollage.photocollage.matisse.Matisse;
import com.branelor.photocollage.photocollage.matisse.MimeType;
import com.branelor.photocollage.photocollage.matisse.engine.impl.GlideEngine;
import com.branelor.photocollage.photocollage.matisse.internal.entity.CaptureStrategy;
import com.branelor.photocollage.photocollage.ourapps.BigOurAdActivity;
import com.branelor.photocollage.photocollage.paid.PaidCatalog;
import com.branelor.photocollage.photocollage.preferencesQuantity.SettingsActivity;
import com.branelor.photocollage.photocollage.save.SaveCollage;
import com.branelor.photocollage.photocollage.stickers.Sticker;
import com.branelor.photocollage.photocollage.stickers.StickerCollage;
import com.branelor.photocollage.photocollage.stickers.StickerContainer;
import com.branelor.photocollage.photocollage.stickers.StickerInTemplate;
import com.branelor.photocollage.photocollage.templates.collageTemplate;
import com.branelor.photocollage.photocollage.texts.ContainerTextOnPhoto;
import com.branelor.photocollage.photocollage.texts.TextCollage;
import com.branelor.photocollage.photocollage.texts.TextInTemplate;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import io.appmetrica.analytics.AdType;
import io.appmetrica.analytics.AppMetrica;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The activity is the selection listener for both the quantity and the category spinners;
 * onItemSelected tells them apart by the parent view id.
 */
public class MainActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    private BackgroundCollage bckCollage;
    private StickerCollage stickerCollage;
    public TextCollage textCollage;
    /**
     * Aspect-ratio filter for the template list in the pager, set by the scale buttons in the
     * second switch of onClick and passed to update. It is separate from currentScale, which sizes
     * the real workspace, so browsing ratios does not resize the collage.
     */
    private ListProperties.SCALE scale = ListProperties.SCALE.ALL;
    private ListProperties.CATEGORY category = ListProperties.CATEGORY.ALL;
    /**
     * Photo-count filter for the template list, where 0 means all. Because spinner position n
     * holds the label for n (position 0 is the "all" entry), the same number is also used directly
     * as the spinner position in showTemplatesChoicer and showExpand.
     */
    public int quantity = 0;
    /**
     * Photo cells of the applied template, in template order. secondStepSetTemplate clears and
     * rebuilds the list, and setImagesFiles pairs entry i with namesFiles entry i.
     */
    ArrayList<itemOfCollage> mItems = new ArrayList<>();
    /**
     * The selected photo cell, or null. Selecting a text or a sticker sets it to null, and that
     * null is what lets pinch gestures and flips reach the text or sticker layer instead of a
     * cell.
     */
    itemOfCollage mCurrentItem = null;
    public subPanel panel;
    /**
     * Aspect ratio of the workspace itself. It starts at 1:1, drives setWorkSpaceView and the
     * saving size in onCreate, and is replaced in setTemplate only when a template with another
     * ratio is applied.
     */
    private ListProperties.SCALE currentScale = ListProperties.SCALE.ONE_TO_ONE;
    /**
     * Property button currently highlighted by changeProperty. The next call resets its colour,
     * and resetting this to null means no old button gets recoloured.
     */
    private View oldClickedView = null;
    private boolean showExpand = false;
    /**
     * True when the expand area was opened by showTemplatesChoicer rather than the expand button;
     * rollExpand then leaves the expand button's text as it is.
     */
    private boolean showFirstExpand = false;
    private ScaleGestureDetector mScaleDetector;
    public ArrayList<Image> images = new ArrayList<Image>();
    /**
     * Paths of chosen photos in the order they will be given to the cells. Failed loads are
     * filtered out in doneLoad, and a single-photo replace swaps one entry through
     * deleteReplaceFile.
     */
    public ArrayList<String> namesFiles = new ArrayList<>();
    /**
     * mWorkSpaceView holds, in add order, the background image view and three full-size layers for
     * forms, stickers and texts. Later children draw on top, so texts cover stickers and stickers
     * cover photo cells.
     */
    RelativeLayout mWorkSpaceView;
    RelativeLayout mWorkSpaceForForms;
    RelativeLayout mWorkSpaceForText;
    RelativeLayout mWorkSpaceForStickers;
    /**
     * Off-screen layout placed inside a ScrollView and sized in onCreate to the saving resolution;
     * SaveCollage receives it together with mLayoutForSavingSticker when rendering the final
     * image.
     */
    RelativeLayout mLayoutForSaving;
    ImageView mLayoutForSavingSticker;
    private SaveCollage saveCollage = new SaveCollage();
    /**
     * Workspace width and height in pixels, written only by setWorkSpaceView. Cell rectangles,
     * text and sticker positions and the saving scale are all derived from them.
     */
    float mWidth;
    float mHeight;
    /**
     * Output path for the next save. saveCollage asks for a fresh one after every save so a second
     * save does not reuse the first file's path.
     */
    String pathImgForSave;
    /**
     * Request codes shared by both picker libraries and checked in onActivityResult: a full
     * multi-photo selection, a background picture, and a single photo replacing the selected cell.
     */
    public static int FILE_SELECT = 1;
    public static int BACKGROUND_SELECT = 2;
    public static int ONE_IMAGE_SELECT = 3;
    /**
     * Null in the usual editor; set in onCreate only for the wizard flow, and many branches (back
     * button, picker results, panel choice) test it to decide which flow they serve.
     */
    private WizardCollage wizardCollage = null;
    public int maxQuantityFiles = ListProperties.MAX_QUANTITY_PHOTO;
    /**
     * True while other cells show their replace targets after replacePhoto. replaceWith clears it;
     * selecting a text or sticker while it is set hides the targets through cancelReplacePhoto.
     */
    private boolean nowReplace = false;
    /**
     * Paid catalog of the last applied template, or null for a free template; updateBuying reads
     * its name when showing the purchase note.
     */
    PaidCatalog lastPaidCatalog = null;
    collageTemplate mTemplate = null;
    /**
     * needPhotos is how many picked files are expected to finish loading and donePhotos how many
     * have reported through doneLoad; when they become equal the error summary and the touch hint
     * are shown.
     */
    private int needPhotos = 0;
    private int donePhotos = 0;
    private ArrayList<String> arErrorLoadsPhotos = new ArrayList<>();
    private PhotoHint photoHint = new PhotoHint();
    private FirebaseAnalytics mFirebaseAnalytics;
    ArrayList<String> spinnerArrayQuantity;
    ArrayList<String> spinnerArrayType;
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    /**
     * Ensures initializeMobileAdsSdk does its work at most once, even though both the consent
     * callback and the direct check in checkConsent may call it.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    /**
     * Set on the first global layout of the ad container; the banner needs that layout for
     * getAdSize to read a real width, so both ad start paths test it.
     */
    private AtomicBoolean initialLayoutComplete = new AtomicBoolean(false);
    // Yandex large ads
    private InterstitialAdLoader mInterstitialAdLoader = null;
    /**
     * A new loader is made on every loadHalfBigYandexAd call, unlike the big ad loader, which is
     * made only while no big ad is cached.
     */
    private InterstitialAdLoader mInterstitialHalfAdLoader = null;
    private InterstitialAd mYandexInterstitialAd;
    private InterstitialAd mYandexHalfInterstitialAd;
    // period refresh small ad
    private long mPeriod = ListProperties.PERIOD_REFRESH;
    // timer refresh small ad
    private Timer mTimer = null;
    // last start loading small add
    private Long mLastLoadingTime = -1L;
    // sum of time after last loading small add before current moment
    private Long mCurrentAdShowTime = 0L;
    // yandex small ad
    private BannerAdView mBannerAdView;

    /**
     * True while a refresh task is scheduled; startRefresh returns early when it is set so two
     * tasks are never queued at once, and loadNewAd and onPause clear it.
     */
    private boolean isTimer = false;
    private boolean isPause = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to its present orientation before any layout work, since the workspace
        // size and the saving size below are computed once from the current display.
        fixOrientation();
        setContentView(R.layout.activity_main);
        MobileAds.initialize(this, new InitializationListener() {
            @Override
            public void onInitializationCompleted() {
                // Initialization completed.
            }
        });
        // Pass the InventoryRepository into the Factory
        MainActivityViewModel.MainActivityViewModelFactory mainActivityViewModelFactory =
                new MainActivityViewModel.MainActivityViewModelFactory(((InventoryApplication) getApplication())
                        .appContainer.inventoryRepository);
        // The view model is built through a factory holding the application's inventory
        // repository; its messages are string resource ids, shown through alert.
        mainActivityViewModel = new ViewModelProvider(this, mainActivityViewModelFactory)
                .get(MainActivityViewModel.class);
        mainActivityViewModel.getMessages().observe(this, integer -> alert(getString(integer)));
        bckCollage = new BackgroundCollage(this);
        // добавление листенера для выпадающего списка в окне
        Spinner quantitySpinner = findViewById(R.id.quantity_spinner);
        // Both spinners share this activity as listener; picking an item refilters the template
        // pager through update.
        quantitySpinner.setOnItemSelectedListener(this);

        // ArrayList для Spinner
        spinnerArrayQuantity = new ArrayList<>();
        // Position 0 is the "all" label and positions 1..maxQuantityFiles hold the numbers 1..max
        // as text, so with max 9 the list is all, 1, 2 ... 9 and position 5 means five photos.
        spinnerArrayQuantity.add(getResources().getString(R.string.menu_all));
        for (int i = 1; i <= maxQuantityFiles; i++) {
            spinnerArrayQuantity.add(Integer.toString(i));
        }

        ArrayAdapter<String> quantityAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, spinnerArrayQuantity);

        // стиль для выпадающего списка
        quantityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Привяжем массив через адаптер к ChoiceBox
        quantitySpinner.setAdapter(quantityAdapter);

        // добавление листенера для выпадающего списка в окне
        Spinner typeSpinner = findViewById(R.id.type_spinner);
        typeSpinner.setOnItemSelectedListener(this);

        // ArrayList для Spinner
        spinnerArrayType = TemplatesSingelot.getInstance().getArrayListCategories(this);

        // The category labels come from the templates singleton as localized strings;
        // onItemSelected maps a chosen label back to a category by comparing it with each
        // category's string resource.
        ArrayAdapter<String> typeAdapter =
                new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinnerArrayType);

        // стиль для выпадающего списка
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Привяжем массив через адаптер к ChoiceBox
        typeSpinner.setAdapter(typeAdapter);
        // The panel is made before textCollage and stickerCollage; bckCollage was made earlier
        // because setWorkSpaceView hands it the background image view.
        panel = new subPanel(this);
        panel.showMainPanel();
        textCollage = new TextCollage(this);
        stickerCollage = new StickerCollage(this);
        RelativeLayout relativeLayout = findViewById(R.id.containerWorkSpace);
        ScrollView scrollforsave = findViewById(R.id.containerForSaving);
        ScrollView scrollforsavesticker = findViewById(R.id.containerForSavingSticker);
        // Must run before the saving-size block, because that block divides by mWidth and mHeight,
        // which are only set here for currentScale.
        setWorkSpaceView();

        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Longer side of the display in pixels, used as the base length of the saved image.
        int maxSide = Math.max(metrics.heightPixels, metrics.widthPixels);
        int additionalSizeSaving = SettingsActivity.getSettingSavingQuantity(this);
        float multiply;
        // Saving-quality setting 1 gives 1x, 2 gives 1.5x, 3 gives 2x, and any other value falls
        // back to 1.5x of the base size.
        if (additionalSizeSaving == 1) {
            multiply = 1f;
        } else if (additionalSizeSaving == 2) {
            multiply = 1.5f;
        } else if (additionalSizeSaving == 3) {
            multiply = 2f;
        } else {
            multiply = 1.5f;
        }
        // the shorter side of the saved image gets maxSide, the longer one follows the scale
        float koefDownload;
        int mLayoutForSavingWidth = maxSide;
        int mLayoutForSavingHeight = maxSide;
        // Example for the default 1:1 with maxSide 2340, multiply 1.5 and a 1080 px wide
        // workspace: koefDownload is 1.5 * 2340 / 1080 = 3.25, so workspace pixels are scaled 3.25
        // times when saved.
        switch (currentScale) {
            case FOUR_TO_THREE:
                koefDownload = multiply * maxSide / mWidth;
                mLayoutForSavingWidth = (int) (maxSide * 4.0d / 3.0d);
                break;
            case THREE_TO_FOUR:
                koefDownload = maxSide / mHeight;
                mLayoutForSavingHeight = (int) (maxSide * 4.0d / 3.0d);
                break;
            case THREE_TO_TWO:
                koefDownload = multiply * maxSide / mWidth;
                mLayoutForSavingWidth = (int) (maxSide * 3.0d / 2.0d);
                break;
            case TWO_TO_THREE:
                koefDownload = maxSide / mHeight;
                mLayoutForSavingHeight = (int) (maxSide * 3.0d / 2.0d);
                break;
            case SIXTEEN_TO_NINE:
                koefDownload = multiply * maxSide / mWidth;
                mLayoutForSavingWidth = (int) (maxSide * 16.0d / 9.0d);
                break;
            case NINE_TO_SIXTEEN:
                koefDownload = maxSide / mHeight;
                mLayoutForSavingHeight = (int) (maxSide * 16.0d / 9.0d);
                break;
            case ONE_TO_ONE:
            default:
                koefDownload = multiply * maxSide / mWidth;
                break;
        }
        // The same factor is later read back by setBckPicture, so background pictures are prepared
        // for the saving resolution as well.
        saveCollage.setScale(koefDownload);
        // The multiplier is applied to both sides after the switch. With maxSide 2340, 4:3 and
        // 1.5x, the width becomes 3120 * 1.5 = 4680 and the height 2340 * 1.5 = 3510.
        mLayoutForSavingWidth = (int) (mLayoutForSavingWidth * multiply);
        mLayoutForSavingHeight = (int) (mLayoutForSavingHeight * multiply);
        // Built once here; the saving size therefore follows the starting 1:1 ratio even after
        // setTemplate changes currentScale.
        mLayoutForSaving = new RelativeLayout(this);
        RelativeLayout.LayoutParams llp =
                new RelativeLayout.LayoutParams(mLayoutForSavingWidth, mLayoutForSavingHeight);
        mLayoutForSaving.setLayoutParams(llp);
        scrollforsave.addView(mLayoutForSaving);

        // A second off-screen target of the same size, placed in its own ScrollView, for the
        // sticker rendering step of SaveCollage.
        mLayoutForSavingSticker = new ImageView(this);
        LinearLayout.LayoutParams llpSticker = new LinearLayout.LayoutParams(mLayoutForSavingWidth, mLayoutForSavingHeight);
        mLayoutForSavingSticker.setLayoutParams(llpSticker);
        scrollforsavesticker.addView(mLayoutForSavingSticker);

        pathImgForSave = SaveCollage.getNewPath(this);
        // Create our ScaleGestureDetector
        mScaleDetector = new ScaleGestureDetector(this, new ScaleListener());

        Intent intent = getIntent();
        // A missing extra counts as the usual editor, which opens the template chooser with
        // quantity 0 so the spinner keeps its current position; the wizard flow shows its step bar
        // and starts at step 1.
        int collageType = intent.getIntExtra(ListProperties.COLLAGE_TYPE, ListProperties.COLLAGE_USUAL);
        if (collageType == ListProperties.COLLAGE_USUAL) {
            showTemplatesChoicer(0);
        } else if (collageType == ListProperties.COLLAGE_WIZARD) {
            wizardCollage = new WizardCollage(this);
            LinearLayout layoutLeftStep = findViewById(R.id.wizardLayout);
            layoutLeftStep.setVisibility(View.VISIBLE);
            wizardCollage.goStep(1);
        }

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Consent gathering decides whether the banner and interstitials may load at all;
        // fetchPeriod then sets the banner refresh interval.
        checkConsent();

        fetchPeriod();

        // The billing observer follows this activity's lifecycle. Each value from isPurchased
        // marks the pro catalog paid or unpaid, and when isPro then reports any paid catalog the
        // ads are hidden.
        getLifecycle().addObserver(mainActivityViewModel.getBillingLifecycleObserver());
        mainActivityViewModel
                .isPurchased("com.branelor.photocollage.pro")
                .observeForever(new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isPro) {
                        Log.d("Inventory Main activity", "isPro " + isPro);
                        TemplatesSingelot.getInstance().paidCatalogs.get(ListProperties.PAID.PRO).setPaid(isPro);
                        if (isPro()) {
                            hideAds();
                        }
                    }
                });
    }

    private void fetchPeriod() {
        // A minimum fetch interval of 3600 seconds means calls within an hour of a successful
        // fetch use cached values instead of the network.
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            // The cast binds before the multiplication, so the remote value is
                            // truncated to whole seconds first: 45.7 becomes 45 and then 45000 ms.
                            // A failed fetch leaves mPeriod at its default.
                            mPeriod = (long) mFirebaseRemoteConfig.getDouble(ListProperties.MAIN_REFRESH_PARAMETER) * 1000;
                            Log.d("PhotoCollageTag", "FirstActivity isSuccessful mPeriod " +  mPeriod);
                        }
                    }
                });
    }

    /**
     * A loader is made only while no big ad is cached; on success the ad is kept in
     * mYandexInterstitialAd for showBigAds, and a failed load leaves it null so showBigAds falls
     * back to the in-app ad.
     */
    private void loadBigYandexAd() {
        Log.d("PhotoCollageTag", "Mainactivity2 loadBigYaAd");
        if (mYandexInterstitialAd == null) {
            mInterstitialAdLoader = new InterstitialAdLoader(this);
            mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    mYandexInterstitialAd = interstitialAd;
                }

                @Override
                public void onAdFailedToLoad(@NonNull final AdRequestError adRequestError) {
                }
            });
            loadInterstitialAd();
        }
    }

    /**
     * Does nothing until loadBigYandexAd has made the loader. After a dismissed ad it is called
     * again with the existing loader to fetch the next ad.
     */
    private void loadInterstitialAd() {
        if (mInterstitialAdLoader != null) {
            String adUnitId = getString(R.string.ya_big_banner);
            final AdRequestConfiguration adRequestConfiguration =
                    new AdRequestConfiguration.Builder(adUnitId).build();
            mInterstitialAdLoader.loadAd(adRequestConfiguration);
        }
    }

    /**
     * The only big ad path is the one above; callers use this name whether starting up or after a
     * half ad.
     */
    private void loadBigAd() {
        loadBigYandexAd();
    }

    /**
     * Each call replaces the loader and starts one load; a loaded ad waits in
     * mYandexHalfInterstitialAd until showHalfBigAds uses it.
     */
    private void loadHalfBigYandexAd() {
        Log.d("PhotoCollageTag", "Mainactivity2 loadHalfBigYandexAd");
        mInterstitialHalfAdLoader = new InterstitialAdLoader(this);
        mInterstitialHalfAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mYandexHalfInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull final AdRequestError adRequestError) {
            }
        });
        loadHalfInterstitialAd();
    }

    private void loadHalfInterstitialAd() {
        if (mInterstitialHalfAdLoader != null) {
            String adUnitId = getString(R.string.ya_half_big_banner);
            final AdRequestConfiguration adRequestConfiguration =
                    new AdRequestConfiguration.Builder(adUnitId).build();
            mInterstitialHalfAdLoader.loadAd(adRequestConfiguration);
        }
    }

    private void loadHalfBigAd() {
        loadHalfBigYandexAd();
    }
    /**
     * The date and count of in-app ad shows are kept together in the app preferences so
     * showBigOurAd can cap shows per day across restarts.
     */
    private void saveShowOurBigAdDate(String date) {
        SharedPreferences.Editor editor = getSharedPreferences(ListProperties.APP_PREFERENCES, Context.MODE_PRIVATE).edit();
        editor.putString(ListProperties.SETTING_BIGAD_SHOW_DATE, date);
        editor.apply();
    }

    private void saveShowOurBigAdNumber(int quantity) {
        SharedPreferences.Editor editor = getSharedPreferences(ListProperties.APP_PREFERENCES, Context.MODE_PRIVATE).edit();
        editor.putInt(ListProperties.SETTING_BIGAD_SHOW_NUMBER, quantity);
        editor.apply();
    }

    private String getShowOurBigAdDate() {
        SharedPreferences mSettings = getSharedPreferences(ListProperties.APP_PREFERENCES, Context.MODE_PRIVATE);
        return mSettings.getString(ListProperties.SETTING_BIGAD_SHOW_DATE, "");
    }

    /**
     * Returns 0 when no count was ever stored, so the first day starts from zero shows.
     */
    private int getShowOurBigAdNumber() {
        SharedPreferences mSettings = getSharedPreferences(ListProperties.APP_PREFERENCES, Context.MODE_PRIVATE);
        int result = 0;
        if (mSettings.contains(ListProperties.SETTING_BIGAD_SHOW_NUMBER)) {
            result = mSettings.getInt(ListProperties.SETTING_BIGAD_SHOW_NUMBER, 0);
        }
        return result;
    }

    /**
     * Launches the in-app ad screen only while today's count is below MAX_SHOW_BIG_AD. If the
     * stored date is another day the count restarts at 0; with a maximum of 2, the third fallback
     * on one day shows nothing and keeps the count at 2.
     */
    private void showBigOurAd() {
        boolean showOurAdd = false;
        // Day-level text in day-month-year order; only equality with the stored string is tested,
        // so any change of day resets the count.
        String current_date = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        String showAdDate = getShowOurBigAdDate();
        int quantityShow = 0;
        if (showAdDate.compareTo(current_date) == 0) {
            quantityShow = getShowOurBigAdNumber();
        }
        if (quantityShow < ListProperties.MAX_SHOW_BIG_AD) {
            showOurAdd = true;
            quantityShow = quantityShow + 1;
        }
        if (showOurAdd) {
            Intent intent = new Intent(MainActivity.this, BigOurAdActivity.class);
            startActivity(intent);
        }
        // Both values are written on every call, which is how a new day's date and the restarted
        // count replace yesterday's.
        saveShowOurBigAdDate(current_date);
        saveShowOurBigAdNumber(quantityShow);
    }

    /**
     * Skips everything for pro users. A cached big ad is shown with a fresh listener; without one
     * the in-app ad screen is shown and a load starts so the next save may have a network ad.
     */
    private void showBigAds() {
        if (!isPro()) {
            if (mYandexInterstitialAd != null) {
                mYandexInterstitialAd.setAdEventListener(new InterstitialAdEventListener() {
                    /**
                     * Called when the ad failed to show.
                     */
                    @Override
                    public void onAdFailedToShow(@NonNull final AdError adError) {
                        // A network ad that cannot be shown is replaced by the in-app ad screen,
                        // still under its daily cap.
                        showBigOurAd();
                    }

                    /** Called when ad is shown. */
                    @Override
                    public void onAdShown() {
                    }

                    /** Called when ad dismissed. */
                    @Override
                    public void onAdDismissed() {
                        // The shown ad is dropped so the next showBigAds cannot reuse it, and its
                        // listener detached; the existing loader then fetches a replacement.
                        if (mYandexInterstitialAd != null) {
                            mYandexInterstitialAd.setAdEventListener(null);
                            mYandexInterstitialAd = null;
                        }
                        loadInterstitialAd();
                    }

                    /** Called when ad clicked. */
                    @Override
                    public void onAdClicked() {
                    }

                    /**
                     * Called when an impression is recorded for an ad.
                     */
                    @Override
                    public void onAdImpression(@Nullable final ImpressionData impressionData) {
                        if (impressionData != null) {
                            final String rawData = impressionData.getRawData();
                            // Impression data is passed on to AppMetrica under a fixed placement
                            // name so each ad slot is reported separately.
                            ReportAppmetrica.send(AdType.INTERSTITIAL, "big_ad", rawData);
                        }
                    }
                });
                mYandexInterstitialAd.show(this);
            } else {
                showBigOurAd();
                loadBigAd();
            }
        }
    }

    /**
     * Same pattern as showBigAds for the half ad slot, but every follow-up load, after failure,
     * dismissal or an empty cache, fetches a big ad rather than another half ad.
     */
    private void showHalfBigAds() {
        if (!isPro()) {
            if (mYandexHalfInterstitialAd != null) {
                mYandexHalfInterstitialAd.setAdEventListener(new InterstitialAdEventListener() {
                    /**
                     * Called when the ad failed to show.
                     */
                    @Override
                    public void onAdFailedToShow(@NonNull final AdError adError) {
                        showBigOurAd();
                        loadBigAd();
                    }

                    /**
                     * Called when ad is shown.
                     */
                    @Override
                    public void onAdShown() {
                    }

                    /**
                     * Called when ad dismissed.
                     */
                    @Override
                    public void onAdDismissed() {
                        if (mYandexHalfInterstitialAd != null) {
                            mYandexHalfInterstitialAd.setAdEventListener(null);
                            mYandexHalfInterstitialAd = null;
                        }
                        // After the half ad is dropped only the big ad is loaded, so the next
                        // interstitial comes from the big ad slot unless loadHalfBigAd runs again.
                        loadBigAd();
                    }

                    /**
                     * Called when ad clicked.
                     */
                    @Override
                    public void onAdClicked() {
                    }

                    /**
                     * Called when an impression is recorded for an ad.
                     */
                    @Override
                    public void onAdImpression(@Nullable final ImpressionData impressionData) {
                        if (impressionData != null) {
                            final String rawData = impressionData.getRawData();
                            ReportAppmetrica.send(AdType.INTERSTITIAL, "half_big_ad", rawData);
                        }
                    }
                });
                mYandexHalfInterstitialAd.show(this);
            } else {
                showBigOurAd();
                loadBigAd();
            }
        }
    }

    /**
     * Looks up the platform's status bar height resource; returns 0 when the identifier is not
     * found, so the workspace simply gets that much more height.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Builds a new workspace and appends it to the container; setTemplate removes the old one
     * first, so calling this alone would stack two workspaces.
     */
    public void setWorkSpaceView() {
        RelativeLayout container = findViewById(R.id.containerWorkSpace);
        int hor;
        int vert;
        // Each ratio becomes a horizontal and vertical cell count; 16:9 gives hor 16 and vert 9.
        if (currentScale == ListProperties.SCALE.ONE_TO_ONE) {
            hor = 1;
            vert = 1;
        } else if (currentScale == ListProperties.SCALE.FOUR_TO_THREE) {
            hor = 4;
            vert = 3;
        } else if (currentScale == ListProperties.SCALE.THREE_TO_FOUR) {
            hor = 3;
            vert = 4;
        } else if (currentScale == ListProperties.SCALE.THREE_TO_TWO) {
            hor = 3;
            vert = 2;
        } else if (currentScale == ListProperties.SCALE.TWO_TO_THREE) {
            hor = 2;
            vert = 3;
        } else if (currentScale == ListProperties.SCALE.SIXTEEN_TO_NINE) {
            hor = 16;
            vert = 9;
        } else if (currentScale == ListProperties.SCALE.NINE_TO_SIXTEEN) {
            hor = 9;
            vert = 16;
        } else {
            hor = 0;
            vert = 0;
        }
        Display display = this.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Usable height is the screen height minus the banner, the bottom margin and the status
        // bar; the full screen width is usable.
        int workSpaceHeight = size.y - (int) getResources().getDimension(R.dimen.ad_height)
                - (int) getResources().getDimension(R.dimen.workSpaceMarginBottom) - getStatusBarHeight();
        int workSpaceWidth = size.x;
        // The largest whole cell that fits both ways. With 1080 px width and 1600 px height, 4:3
        // gives min(270, 533) = 270, a 1080 x 810 workspace; 9:16 gives min(120, 100) = 100, a 900
        // x 1600 workspace.
        int cell = Math.min(workSpaceWidth / hor, workSpaceHeight / vert);
        mWidth = hor * cell;
        mHeight = vert * cell;

        int formWidth = (int) mWidth;
        int formHeight = (int) mHeight;

        mWorkSpaceView = new RelativeLayout(this);
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(formWidth, formHeight);
        mWorkSpaceView.setLayoutParams(llp);
        mWorkSpaceView.setBackgroundColor(this.getResources().getColor(R.color.colorLightGray));
        ImageView workSpaceImgView = new ImageView(this);
        LinearLayout.LayoutParams llpForImg =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        workSpaceImgView.setLayoutParams(llpForImg);
        mWorkSpaceView.addView(workSpaceImgView);
        // bckCollage draws into this full-size image view; the form, sticker and text layers are
        // added after it, so they draw above the background.
        bckCollage.setImgView(workSpaceImgView);
        // The three overlay layers are filled elsewhere: forms by reFresh, stickers by
        // addStickerContainer and setTemplate, texts by addTextContainer and setTemplate.
        mWorkSpaceForForms = new RelativeLayout(this);
        llp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mWorkSpaceForForms.setLayoutParams(llp);
        mWorkSpaceView.addView(mWorkSpaceForForms);
        mWorkSpaceForStickers = new RelativeLayout(this);
        llp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mWorkSpaceForStickers.setLayoutParams(llp);
        mWorkSpaceView.addView(mWorkSpaceForStickers);
        mWorkSpaceForText = new RelativeLayout(this);
        llp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mWorkSpaceForText.setLayoutParams(llp);
        mWorkSpaceView.addView(mWorkSpaceForText);
        container.addView(mWorkSpaceView);
    }

    /**
     * Puts every cell back into plain photo mode, ending any transform editing; called on back
     * presses and when leaving a panel.
     */
    private void allDontTransform() {
        for (int i = 0; i < mItems.size(); ++i) {
            mItems.get(i).setStatePhoto();
        }
    }

    /**
     * While text is being typed, back only closes the text entry. Otherwise transforms end, and in
     * the wizard past step 2 back goes one step back; only then is the exit dialog offered.
     */
    @Override
    public void onBackPressed() {
        if (textCollage.isEdit()) {
            textCollage.hideEnterText(this);
        } else {
            allDontTransform();
            if (wizardCollage != null && wizardCollage.mStep > 2) {
                wizardCollage.goPrevStep();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.exit_in_main_menu);
                builder.setPositiveButton(R.string.menu_exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
                // The save choice appears only when the panel says the current template is usable,
                // so a paid template that is not bought cannot be saved from here.
                if (panel.wasBought) {
                    builder.setNeutralButton(R.string.main_save, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.dismiss();
                            save();
                        }
                    });
                }
                builder.setNegativeButton(R.string.menu_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        }
    }

    public void onClickHint(View view) {
        if (view.getId() == R.id.btnNeverShowHint) {
            photoHint.neverShowAgain(this);
        }
    }

    /**
     * Dispatches every panel button by view id. The first switch covers editing actions and panel
     * navigation; the second handles the template scale filter buttons.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // Starting new text clears the highlighted property button so nothing stays marked
            // from the previous panel.
            case R.id.buttonText:
            case R.id.buttonWizardText:
                updateAds();
                disableAds();
                textCollage.showNewEnterText(this);
                oldClickedView = null;
                break;
            case R.id.buttonCancel:
                textCollage.cancelInputText(this);
                enableAds();
                break;
            case R.id.buttonReady:
                textCollage.readyInputText(this);
                showPropText();
                enableAds();
                break;
            case R.id.buttonTextColor:
                changeProperty(ListProperties.PROPERTIES.TEXTCOLOR, view);
                break;
            case R.id.buttonTextEffects:
                panel.showMinorPanel(subPanel.MAINTYPE.EFFECTS);
                break;
            case R.id.buttonFontText:
                changeProperty(ListProperties.PROPERTIES.TEXTFONT, view);
                break;
            case R.id.buttonTextSize:
                changeProperty(ListProperties.PROPERTIES.TEXTSIZE, view);
                break;
            case R.id.buttonTextTransparency:
                changeProperty(ListProperties.PROPERTIES.TEXTTRANSPARENCY, view);
                break;
            case R.id.buttonTextBck:
                panel.showMinorPanel(subPanel.MAINTYPE.TEXTBCK);
                break;
            case R.id.buttonTextBckColor:
                changeProperty(ListProperties.PROPERTIES.TEXTBCKCOLOR, view);
                break;
            case R.id.buttonTextBckTransparency:
                changeProperty(ListProperties.PROPERTIES.TEXTBCKTRANSPARENCY, view);
                break;
            case R.id.buttonTextBckPadding:
                changeProperty(ListProperties.PROPERTIES.TEXTBCKPADDING, view);
                break;
            // The frame panel opened from the main menu edits all cells; showFrameProp opens the
            // same panel for the selected cell only.
            case R.id.buttonFrame:
                updateAds();
                panel.currentApply = ListProperties.APPLY.ALL;
                panel.showMinorPanel(subPanel.MAINTYPE.FRAME);
                break;
            case R.id.buttonFrameSize:
                changeProperty(ListProperties.PROPERTIES.FRAMESIZE, view);
                break;
            case R.id.buttonFrameColor:
                changeProperty(ListProperties.PROPERTIES.FRAMECOLOR, view);
                break;
            case R.id.buttonFrameGradient:
                changeProperty(ListProperties.PROPERTIES.FRAMEGRADIENT, view);
                break;
            case R.id.buttonFrameTransparency:
                changeProperty(ListProperties.PROPERTIES.FRAMETRANSPARENCY, view);
                break;
            case R.id.buttonFrameFilling:
                panel.showMinorPanel(subPanel.MAINTYPE.FRAMEPROP);
                break;
            case R.id.buttonFillingMenu:
                changeProperty(ListProperties.PROPERTIES.FILLINGCOLOR, view);
                break;
            case R.id.buttonFramePadding:
                changeProperty(ListProperties.PROPERTIES.FRAMEPADDING, view);
                break;
            case R.id.buttonBck:
                updateAds();
                panel.showMinorPanel(subPanel.MAINTYPE.BCK);
                oldClickedView = null;
                break;
            case R.id.buttonBckColor:
                changeProperty(ListProperties.PROPERTIES.BCKCOLOR, view);
                break;
            case R.id.buttonBckGradient:
                changeProperty(ListProperties.PROPERTIES.BCKGRADIENT, view);
                break;
            case R.id.buttonBckPicture:
                panel.showMinorPanel(subPanel.MAINTYPE.BACKGROUND_PICTURE);
                break;
            case R.id.buttoPropPicture:
                changeProperty(ListProperties.PROPERTIES.BCKPICTURE, view);
                break;
            case R.id.buttonBlurringEdges:
                changeProperty(ListProperties.PROPERTIES.BLURRINGEDGES, view);
                break;
            case R.id.buttonBlurBckPicture:
                changeProperty(ListProperties.PROPERTIES.BLURBCKPICTURE, view);
                break;
            case R.id.buttonStickers:
            case R.id.buttonWizardSticker:
                updateAds();
                panel.showMinorPanel(subPanel.MAINTYPE.STICKERS);
                oldClickedView = null;
                break;
            case R.id.buttonStickerSize:
                panel.showPropertyPanel(ListProperties.PROPERTIES.SIZESTICKER);
                break;
            case R.id.buttonStickerRotate:
                panel.showMinorPanel(subPanel.MAINTYPE.ROTATESTICKER);
                break;
            case R.id.buttonOutline:
                panel.showMinorPanel(subPanel.MAINTYPE.OUTLINE);
                break;
            case R.id.buttonOutlineColor:
                changeProperty(ListProperties.PROPERTIES.OUTLINECOLOR, view);
                break;
            case R.id.buttonOutlineSize:
                changeProperty(ListProperties.PROPERTIES.OUTLINESIZE, view);
                break;
            case R.id.buttonOutlineTransparency:
                changeProperty(ListProperties.PROPERTIES.OUTLINETRANSPARENCY, view);
                break;
            case R.id.buttonShadow:
                panel.showMinorPanel(subPanel.MAINTYPE.SHADOW);
                break;
            case R.id.buttonShadowColor:
                changeProperty(ListProperties.PROPERTIES.SHADOWCOLOR, view);
                break;
            case R.id.buttonShadowSize:
                changeProperty(ListProperties.PROPERTIES.SHADOWSIZE, view);
                break;
            case R.id.buttonShadowTransparency:
                changeProperty(ListProperties.PROPERTIES.SHADOWTRANSPARENCY, view);
                break;
            case R.id.buttonShadowShift:
                changeProperty(ListProperties.PROPERTIES.SHADOWSHIFT, view);
                break;
            case R.id.buttonNoBlur:
                // The blur presets apply directly to the background image view, without going
                // through the property panel.
                bckCollage.setBlurRadius(ListProperties.BCKBLUR_NO, bckCollage.mImgView);
                break;
            case R.id.buttonaWeakBlur:
                bckCollage.setBlurRadius(ListProperties.BCKBLUR_WEAK, bckCollage.mImgView);
                break;
            case R.id.buttonMediumBlur:
                bckCollage.setBlurRadius(ListProperties.BCKBLUR_MEDIUM, bckCollage.mImgView);
                break;
            case R.id.buttonStrongBlur:
                bckCollage.setBlurRadius(ListProperties.BCKBLUR_STRONG, bckCollage.mImgView);
                break;
            case R.id.buttonCollage:
                panel.showMinorPanel(subPanel.MAINTYPE.TEMPLATES);
                oldClickedView = null;
                break;
            case R.id.buttonVerticalFlip:
                flipPicture(ListProperties.FLIP.VERTICAL);
                break;
            case R.id.buttonHorizontalFlip:
                flipPicture(ListProperties.FLIP.HORIZONTAL);
                break;
            case R.id.buttonRotateLeft:
                // Quarter turns go through the panel, which adds the angle to whatever rotation
                // target it is showing.
                panel.addFixAngle(-90);
                break;
            case R.id.buttonRotateRight:
                panel.addFixAngle(90);
                break;
            case R.id.buttonBack:
                // The back button first closes the expand area, returns per-cell editing to
                // all-cells mode and hides text or sticker handles, then walks one level up the
                // panel tree in the ladder below.
                if (showExpand) {
                    rollExpand();
                }
                if (panel.currentApply == ListProperties.APPLY.ONE) {
                    panel.currentApply = ListProperties.APPLY.ALL;
                }
                if (panel.getType() == subPanel.MAINTYPE.TEXT) {
                    textCollage.hideTextAttribute();
                } else if (panel.getType() == subPanel.MAINTYPE.STICKERS) {
                    stickerCollage.hideAttribute();
                }
                if (panel.getType() == subPanel.MAINTYPE.BACKGROUND_PICTURE) {
                    panel.showMinorPanel(subPanel.MAINTYPE.BCK);
                    oldClickedView = null;
                    if (wizardCollage != null) {
                        Button back = findViewById(R.id.buttonBack);
                        back.setVisibility(View.GONE);
                    }
                } else if (panel.getType() == subPanel.MAINTYPE.ROTATESTICKER) {
                    panel.showMinorPanel(subPanel.MAINTYPE.STICKERPROP);
                    oldClickedView = null;
                } else if (panel.getType() == subPanel.MAINTYPE.ROTATEBCK) {
                    panel.showMinorPanel(subPanel.MAINTYPE.BACKGROUND_PICTURE);
                    oldClickedView = null;
                } else if (panel.getType() == subPanel.MAINTYPE.FRAMEPROP) {
                    panel.showMinorPanel(subPanel.MAINTYPE.FRAME);
                    oldClickedView = null;
                } else if (panel.getCurrentProp() == ListProperties.PROPERTIES.BLURRINGEDGES) {
                    panel.setAcceleration(0);
                    panel.showMainPanel();
                } else if (panel.getType() == subPanel.MAINTYPE.OUTLINE ||
                        panel.getType() == subPanel.MAINTYPE.SHADOW || panel.getType() == subPanel.MAINTYPE.TEXTBCK) {
                    panel.showMinorPanel(subPanel.MAINTYPE.EFFECTS);
                } else if (panel.getType() == subPanel.MAINTYPE.EFFECTS) {
                    showPropText();
                    panel.updateMinorPanel();
                } else {
                    // Any other panel returns to the wizard's current step view in wizard mode, or
                    // to the main panel in the usual editor.
                    if (wizardCollage != null) {
                        wizardCollage.goStep(wizardCollage.mStep);
                        oldClickedView = null;
                    } else {
                        panel.showMainPanel();
                    }
                }
                // Whatever branch was taken, cells leave transform mode and no property button
                // stays highlighted.
                allDontTransform();
                oldClickedView = null;
                break;
            case R.id.buttonSave:
                save();
                break;
            case R.id.buttonTemplatesExpand:
                // Toggles the expand area for the current panel type; showExpand fills it through
                // update.
                if (!showExpand) {
                    showExpand(panel.getType());
                } else {
                    rollExpand();
                }
                break;
            case R.id.layoutPrevStep:
                wizardCollage.goPrevStep();
                break;
            case R.id.layoutNextStep:
                // When the wizard reaches step 3 a half interstitial is shown, but only after at
                // least one earlier save has raised the start counter above 0.
                wizardCollage.goNextStep();
                if (wizardCollage.getStep() == 3) {
                    if ((SettingsActivity.getNumberOfStart(this) > 0)) {
                        showHalfBigAds();
                    }
                }
                break;
            case R.id.buttonColorReady:
                // Colour and gradient pickers disable ads while open and enable them again when
                // closed, whether confirmed or cancelled.
                panel.hideColorPicker();
                enableAds();
                break;
            case R.id.buttonYourColor:
                disableAds();
                panel.showColorPicker();
                break;
            case R.id.buttonGradientReady:
                panel.applyGradient();
                panel.hideYourGradientPicker();
                enableAds();
                break;
            case R.id.buttonGradientCancel:
                panel.hideYourGradientPicker();
                enableAds();
                break;
            case R.id.buttonYourGradient:
                disableAds();
                panel.showYourGradientPicker();
                break;
            case R.id.buttonYourPicture:
                // A background picture is always picked one at a time, and its result is handled
                // in the BACKGROUND_SELECT branch of onActivityResult.
                showFileChoicer(BACKGROUND_SELECT, 1);
                break;
        }
        switch (view.getId()) {
            // These buttons change only the template list filter, not the workspace; update then
            // rebuilds the pager with the new filter.
            case R.id.scale_16_9:
                scale = ListProperties.SCALE.SIXTEEN_TO_NINE;
                update(subPanel.MAINTYPE.TEMPLATES);
                break;
            case R.id.scale_9_16:
                scale = ListProperties.SCALE.NINE_TO_SIXTEEN;
                update(subPanel.MAINTYPE.TEMPLATES);
                break;
            case R.id.scale_4_3:
                scale = ListProperties.SCALE.FOUR_TO_THREE;
                update(subPanel.MAINTYPE.TEMPLATES);
                break;
            case R.id.scale_3_4:
                scale = ListProperties.SCALE.THREE_TO_FOUR;
                update(subPanel.MAINTYPE.TEMPLATES);
                break;
            case R.id.scale_3_2:
                scale = ListProperties.SCALE.THREE_TO_TWO;
                update(subPanel.MAINTYPE.TEMPLATES);
                break;
            case R.id.scale_2_3:
                scale = ListProperties.SCALE.TWO_TO_THREE;
                update(subPanel.MAINTYPE.TEMPLATES);
                break;
            case R.id.scale_1_1:
                scale = ListProperties.SCALE.ONE_TO_ONE;
                update(subPanel.MAINTYPE.TEMPLATES);
                break;
            case R.id.scale_all:
                scale = ListProperties.SCALE.ALL;
                update(subPanel.MAINTYPE.TEMPLATES);
                break;
        }
    }

    /**
     * The flip target follows the open rotation panel: picture inside the cell, the cell itself,
     * the background, the selected text or the selected sticker. With no matching selection
     * nothing happens.
     */
    public void flipPicture(ListProperties.FLIP flip) {
        if (panel.getType() == subPanel.MAINTYPE.ROTATEPICTURE) {
            if (mCurrentItem != null) {
                if (flip == ListProperties.FLIP.HORIZONTAL) {
                    mCurrentItem.setPhotoFlipHorizontal();
                } else if (flip == ListProperties.FLIP.VERTICAL) {
                    mCurrentItem.setPhotoFlipVertical();
                }
            }
        } else if (panel.getType() == subPanel.MAINTYPE.ROTATECONTAINER) {
            if (mCurrentItem != null) {
                if (flip == ListProperties.FLIP.HORIZONTAL) {
                    mCurrentItem.setContainerFlipHorizontal();
                } else if (flip == ListProperties.FLIP.VERTICAL) {
                    mCurrentItem.setContainerFlipVertical();
                }
            }
        } else if (panel.getType() == subPanel.MAINTYPE.ROTATEBCK) {
            if (flip == ListProperties.FLIP.HORIZONTAL) {
                bckCollage.setFlipHorizontal();
            } else if (flip == ListProperties.FLIP.VERTICAL) {
                bckCollage.setFlipVertical();
            }
        } else if (panel.getType() == subPanel.MAINTYPE.ROTATETEXT) {
            if (textCollage.mCurrentTextContainer != null) {
                if (flip == ListProperties.FLIP.HORIZONTAL) {
                    textCollage.mCurrentTextContainer.setFlipHorizontal();
                } else if (flip == ListProperties.FLIP.VERTICAL) {
                    textCollage.mCurrentTextContainer.setFlipVertical();
                }
            }
        } else if (panel.getType() == subPanel.MAINTYPE.ROTATESTICKER) {
            if (stickerCollage.mCurrentSticker != null) {
                if (flip == ListProperties.FLIP.HORIZONTAL) {
                    stickerCollage.mCurrentSticker.setFlipHorizontal();
                } else if (flip == ListProperties.FLIP.VERTICAL) {
                    stickerCollage.mCurrentSticker.setFlipVertical();
                }
            }
        }
    }

    public void addSticker(Sticker sticker, float deltaX, float deltaY) {
        // User-added stickers pass false as the last argument and use the sticker's own size;
        // stickers from templates pass true in secondStepSetTemplate.
        stickerCollage.addSticker(mWidth, mHeight, currentScale, sticker, deltaX, deltaY, sticker.getWidth(), sticker.getHeight(), false);
    }

    public void setBckPicture(BackgroundPicture picture) {
        // The background picture is prepared with the saving scale set in onCreate.
        bckCollage.setBckPicture(picture, bckCollage.mImgView, saveCollage.getScale());
    }

    /**
     * Selecting a sticker clears the cell and text selections so pinch and flip go to the sticker,
     * and ends any pending photo replace.
     */
    public void selectStickerContainer(StickerContainer t) {
        stickerCollage.selectStickerContainer(t);
        panel.showMinorPanel(subPanel.MAINTYPE.STICKERPROP);
        mCurrentItem = null;
        textCollage.mCurrentTextContainer = null;
        if (nowReplace) {
            cancelReplacePhoto();
        }
    }

    public void deleteStickerContainer(StickerContainer t) {
        stickerCollage.deleteStickerContainer(t);
    }

    public void copyContainerText() {
        textCollage.copyContainerText(this);
    }

    public void showFrameProp() {
        // These openers switch the panel to single-cell mode, so values apply to mCurrentItem
        // instead of every cell; the back button returns to all-cells mode.
        panel.currentApply = ListProperties.APPLY.ONE;
        panel.showMinorPanel(subPanel.MAINTYPE.FRAME);
    }

    public void showTransparencyProp() {
        panel.currentApply = ListProperties.APPLY.ONE;
        panel.showMinorPanel(subPanel.MAINTYPE.TRANSPARENCY);
    }

    public void showChangeForm() {
        panel.showMinorPanel(subPanel.MAINTYPE.FORM);
    }

    public void showRotateProp() {
        panel.currentApply = ListProperties.APPLY.ONE;
        panel.showMinorPanel(subPanel.MAINTYPE.ROTATEPICTURE);
    }

    public void showScaleProp() {
        panel.currentApply = ListProperties.APPLY.ONE;
        panel.showMinorPanel(subPanel.MAINTYPE.SCALEPICTURE);
    }

    public void rotateBck(final int angle) {
        bckCollage.rotateBckPicture(angle);
    }

    /**
     * Reads the panel's starting value from the selected cell, or from the selected sticker for
     * its rotation. Returns 0 when nothing is selected or the property is not listed.
     */
    public int getItemProperty(ListProperties.PROPERTIES prop) {
        if (prop == ListProperties.PROPERTIES.FRAMEPADDING) {
            if (mCurrentItem != null) {
                return mCurrentItem.getPadding();
            }
        } else if (prop == ListProperties.PROPERTIES.FRAMESIZE) {
            if (mCurrentItem != null) {
                return mCurrentItem.getBorderWidth();
            }
        } else if (prop == ListProperties.PROPERTIES.FRAMETRANSPARENCY) {
            if (mCurrentItem != null) {
                return mCurrentItem.getBorderTransparency();
            }
        } else if (prop == ListProperties.PROPERTIES.BLURRINGEDGES) {
            if (mCurrentItem != null) {
                return mCurrentItem.getBlurringEdges();
            }
        } else if (prop == ListProperties.PROPERTIES.PHOTOTRANSPARENCY) {
            if (mCurrentItem != null) {
                return mCurrentItem.getPhotoTransparency();
            }
        } else if (prop == ListProperties.PROPERTIES.ROTATEPICTURE) {
            if (mCurrentItem != null) {
                return mCurrentItem.getPhotoAngle();
            }
        } else if (prop == ListProperties.PROPERTIES.ROTATECONTAINER) {
            if (mCurrentItem != null) {
                return mCurrentItem.getAngle();
            }
        } else if (prop == ListProperties.PROPERTIES.ROTATESTICKER) {
            if (stickerCollage.mCurrentSticker != null) {
                return (int) stickerCollage.mCurrentSticker.getAngle();
            }
        } else if (prop == ListProperties.PROPERTIES.SCALEPICTURE) {
            if (mCurrentItem != null) {
                return mCurrentItem.getRateScale();
            }
        }
        return 0;
    }

    /**
     * Applies one value to every cell through setItemProperty; with no template applied the list
     * is empty and nothing changes.
     */
    public void setAllItemsProperty(ListProperties.PROPERTIES prop, int data) {
        for (itemOfCollage item : mItems) {
            setItemProperty(item, prop, data);
        }
    }

    /**
     * The String overload carries text-type values such as a font, the int overload below numeric
     * ones; both do nothing when no text is selected.
     */
    public void setCurrentTextProperty(ListProperties.PROPERTIES prop, String data) {
        if (textCollage.mCurrentTextContainer != null) {
            textCollage.mCurrentTextContainer.setCurrentValue(prop, data);
        }
    }

    public void setCurrentStickerProperty(ListProperties.PROPERTIES prop, int data) {
        if (stickerCollage.mCurrentSticker != null) {
            stickerCollage.mCurrentSticker.setCurrentValue(prop, data);
        }
    }

    /**
     * Returns 0 when no sticker is selected, so the panel starts from zero.
     */
    public int getCurrentStickerProperty(ListProperties.PROPERTIES prop) {
        if (stickerCollage.mCurrentSticker != null) {
                return stickerCollage.mCurrentSticker.getCurrentValue(prop);
        }
        return 0;
    }

    public void setCurrentTextProperty(ListProperties.PROPERTIES prop, int data) {
        if (textCollage.mCurrentTextContainer != null) {
            textCollage.mCurrentTextContainer.setCurrentValue(prop, data);
        }
    }

    public int getCurrentTextProperty(ListProperties.PROPERTIES prop) {
        if (textCollage.mCurrentTextContainer != null) {
            return textCollage.mCurrentTextContainer.getCurrentValue(prop);
        }
        return 0;
    }

    /**
     * Single-cell counterpart of setAllItemsProperty; nothing happens without a selected cell.
     */
    public void setCurrentItemProperty(ListProperties.PROPERTIES prop, int data) {
        if (mCurrentItem != null) {
            setItemProperty(mCurrentItem, prop, data);
        }
    }

    /**
     * Maps each property onto its cell setter; properties not listed are ignored.
     */
    public void setItemProperty(itemOfCollage item, ListProperties.PROPERTIES prop, int data) {
        if (prop == ListProperties.PROPERTIES.FRAMEPADDING) {
            item.setPadding(data);
        } else if (prop == ListProperties.PROPERTIES.FRAMESIZE) {
            item.setBorderWidth(data);
        } else if (prop == ListProperties.PROPERTIES.FRAMECOLOR) {
            item.setBorderColor(data);
        } else if (prop == ListProperties.PROPERTIES.ROTATEPICTURE) {
            item.setPhotoAngle(data);
        } else if (prop == ListProperties.PROPERTIES.ROTATECONTAINER) {
            item.setContainerRotation(data);
        } else if (prop == ListProperties.PROPERTIES.FRAMETRANSPARENCY) {
            item.setFrameTransparency(data);
        } else if (prop == ListProperties.PROPERTIES.PHOTOTRANSPARENCY) {
            item.setPhotoTransparency(data);
        } else if (prop == ListProperties.PROPERTIES.BLURRINGEDGES) {
            item.setBlurringEdges(data);
        } else if (prop == ListProperties.PROPERTIES.SCALEPICTURE) {
            item.setRateScale(data);
        } else if (prop == ListProperties.PROPERTIES.ACCELERATION) {
            // Any positive value adds acceleration and zero or a negative value removes it, so
            // only the sign matters.
            if (data > 0) {
                item.checkAndAddAcceleration();
            } else {
                item.checkAndRemoveAcceleration();
            }
        }
    }

    /**
     * Background-level values only; each goes to bckCollage with the background image view.
     */
    public void setProperty(ListProperties.PROPERTIES prop, int data) {
        if (prop == ListProperties.PROPERTIES.BCKCOLOR) {
            bckCollage.setBckColor(data, bckCollage.mImgView);
        } else if (prop == ListProperties.PROPERTIES.FILLINGCOLOR) {
            bckCollage.setFillingColor(data, bckCollage.mImgView);
        } else if (prop == ListProperties.PROPERTIES.BLURBCKPICTURE) {
            bckCollage.setBlurRadius(data, bckCollage.mImgView);
        }
    }

    /**
     * Hides the expand area. The button text goes back to "expand" only when the area was opened
     * from the button rather than by showTemplatesChoicer.
     */
    private void rollExpand() {
        LinearLayout expandLayout = findViewById(R.id.expandSpace);
        expandLayout.setVisibility(View.GONE);
        if (!showFirstExpand) {
            Button btn = findViewById(R.id.buttonTemplatesExpand);
            if (btn != null) {
                btn.setText(R.string.menu_expand);
            }
        }
        showExpand = false;
    }

    /**
     * Opens the expand area and, for a positive quantity, stores it and moves the spinner to that
     * position. Exceptions are swallowed, so a failing lookup leaves the chooser open without a
     * new spinner position.
     */
    public void showTemplatesChoicer(final int quantity) {
        try {
            showExpand = true;
            showFirstExpand = true;
            LinearLayout expandLayout = findViewById(R.id.expandSpace);
            expandLayout.setVisibility(View.VISIBLE);
            if (quantity > 0) {
                this.quantity = quantity;
                Spinner spinner = findViewById(R.id.quantity_spinner);
                spinner.setSelection(quantity);
            }
        } catch (Exception e) {

        }
    }

    /**
     * This opens the expanded chooser for the given panel type. The scale and quantity filters are
     * shown only for templates. The workspace's scale (currentScale) stays as it is.
     */
    private void showExpand(subPanel.MAINTYPE type) {
        // Opening from the button clears showFirstExpand so rollExpand resets the button text
        // later.
        showExpand = true;
        showFirstExpand = false;
        LinearLayout expandLayout = findViewById(R.id.expandSpace);
        expandLayout.setVisibility(View.VISIBLE);
        LinearLayout listParamsTemplates = findViewById(R.id.selectPropertiesTemplates);
        LinearLayout layoutScale = findViewById(R.id.chooseScaleMenu);
        if (type == subPanel.MAINTYPE.TEMPLATES) {
            listParamsTemplates.setVisibility(View.VISIBLE);
            layoutScale.setVisibility(View.VISIBLE);
            if (quantity > 0) {
                Spinner spinner = findViewById(R.id.quantity_spinner);
                try {
                    spinner.setSelection(quantity);
                } catch (Exception e) {

                }
            }
        } else {
            listParamsTemplates.setVisibility(View.GONE);
            layoutScale.setVisibility(View.GONE);
        }
        update(type);
        Button btn = findViewById(R.id.buttonTemplatesExpand);
        btn.setText(R.string.menu_turn);
    }

    /**
     * Replaces only the selected cell's outline; with no selected cell the choice is ignored.
     */
    public void changeForm(FormForCollage formForCollage) {
        if (mCurrentItem != null) {
            mCurrentItem.changeForm(formForCollage.getForm());
        }
    }

    public void transformItem() {
        panel.showMinorPanel(subPanel.MAINTYPE.ROTATECONTAINER);
    }

    /**
     * Keeps exactly one property button highlighted: the previous one goes back to the minor panel
     * colour before the new one is marked and its property panel opens.
     */
    private void changeProperty(ListProperties.PROPERTIES prop, View view) {
        if (oldClickedView != null) {
            oldClickedView.setBackgroundColor(getResources().getColor(R.color.colorMinorPanel));
        }
        view.setBackgroundColor(getResources().getColor(R.color.colorPropertyPanel));
        panel.showPropertyPanel(prop);
        oldClickedView = view;
    }

    /**
     * Tapping a cell while the text or sticker panel is open hides that layer's handles and
     * returns to the wizard panel or main panel. The cell becomes the selection and text and
     * sticker selections are cleared, so gestures target the cell.
     */
    public void selectContainer(itemOfCollage item) {
        if (panel.getType() == subPanel.MAINTYPE.TEXT) {
            textCollage.hideTextAttribute();
            if (wizardCollage != null) {
                panel.showMinorPanel(subPanel.MAINTYPE.WIZARD);
            } else {
                panel.showMainPanel();
            }
        } else if (panel.getType() == subPanel.MAINTYPE.STICKERS) {
            stickerCollage.hideAttribute();
            if (wizardCollage != null) {
                panel.showMinorPanel(subPanel.MAINTYPE.WIZARD);
            } else {
                panel.showMainPanel();
            }
        }
        if (item != mCurrentItem) {
            mCurrentItem = item;
        }
        textCollage.mCurrentTextContainer = null;
        stickerCollage.mCurrentSticker = null;
    }

    /**
     * Selecting a text clears the cell and sticker selections, shows the text panel and refreshes
     * its values, and ends any pending photo replace.
     */
    public void selectTextContainer(ContainerTextOnPhoto t) {
        textCollage.selectTextContainer(t);
        mCurrentItem = null;
        stickerCollage.mCurrentSticker = null;
        showPropText();
        panel.updateMinorPanel();
        if (nowReplace) {
            cancelReplacePhoto();
        }
    }

    public void deleteTextContainer(ContainerTextOnPhoto t) {
        textCollage.deleteTextContainer(t);
    }

    /**
     * Ads are disabled while the text is edited; the ready and cancel buttons in onClick enable
     * them again.
     */
    public void editTextContainer() {
        disableAds();
        textCollage.editTextContainer(this);
        showPropText();
        panel.updateMinorPanel();
    }

    public void startRotateTextContainer() {
        panel.showMinorPanel(subPanel.MAINTYPE.ROTATETEXT);
    }

    public ArrayList<String> getArrayFonts() {
        return textCollage.getArrayFonts();
    }

    /**
     * Swaps files between the selected cell and the tapped one: if the selection shows A and the
     * target shows B, the selection loads B and the target A. All replace targets are then hidden.
     */
    public void replaceWith(itemOfCollage item) {
        if (mCurrentItem != null) {
            String tmpName = mCurrentItem.getNameFile();
            mCurrentItem.loadFile(item.getNameFile());
            item.loadFile(tmpName);
            for (itemOfCollage otherItem : mItems) {
                otherItem.hidePlaceForReplace();
            }
        }
        nowReplace = false;
    }

    /**
     * Marks every other cell as a replace target; the swap itself happens when one of them calls
     * replaceWith.
     */
    public void replacePhoto() {
        nowReplace = true;
        for (itemOfCollage otherItem : mItems) {
            if (otherItem != mCurrentItem) {
                otherItem.showPlaceForReplace();
            }
        }
    }

    private void cancelReplacePhoto() {
        for (itemOfCollage otherItem : mItems) {
            otherItem.hidePlaceForReplace();
        }
    }

    /**
     * With no photos chosen yet the picker asks for as many as there are cells; afterwards a
     * single photo is picked to replace the selected cell.
     */
    public void showImageChoicer() {
        if (namesFiles.size() == 0) {
            showFileChoicer(FILE_SELECT, getNumberFiles());
        } else {
            showFileChoicer(ONE_IMAGE_SELECT, 1);
        }
    }

    /**
     * Uses the system content chooser for one image of any image type; a toast replaces the crash
     * when no app can handle it.
     */
    public void showOneImageSelect(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), requestCode);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Please install a File Manager.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Setting value 1 picks the Matisse picker, which first checks storage permission; any other
     * value uses the built-in ImagePicker.
     */
    public void showFileChoicer(int requestCode, int numFiles) {
        if (SettingsActivity.getSettingImagePicker(this) == 1) {
            showFileMatisseChoicerCheckPermission(requestCode, numFiles);
        } else {
            showFileEasyChoicer(requestCode, numFiles);
        }
    }

    /**
     * Adds the permission to the request list when not granted, and returns false only in that
     * case when no rationale is to be shown.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission))
                return false;
        }
        return true;
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton(R.string.menu_cancel, null)
                .create()
                .show();
    }

    /**
     * The pending request code and file count are kept so onRequestPermissionsResult can open the
     * same picker after the user answers.
     */
    int pendingRequestCode = 0;
    int pendingNumFiles = 0;
    public void showFileMatisseChoicerCheckPermission(int requestCode, int numFiles) {
        pendingRequestCode = requestCode;
        pendingNumFiles = numFiles;
        // Runtime permissions exist only from Android 6.0 on; older versions open the picker at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsNeeded = new ArrayList<String>();
            final List<String> permissionsList = new ArrayList<String>();
            if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add(getString(R.string.permission_external_storage));
            if (permissionsList.size() > 0) {
                if (permissionsNeeded.size() > 0) {
                    // Need Rationale
                    String message = getString(R.string.you_need_grant) + ": " + permissionsNeeded.get(0);
                    for (int i = 1; i < permissionsNeeded.size(); i++)
                        message = message + ", " + permissionsNeeded.get(i);
                    showMessageOKCancel(message,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Request code 123 ties this request to the matching case in
                                    // onRequestPermissionsResult.
                                    ActivityCompat.requestPermissions(MainActivity.this, permissionsList.toArray(new String[permissionsList.size()]),
                                            123);
                                }
                            });
                    return;
                }
                ActivityCompat.requestPermissions(this, permissionsList.toArray(new String[permissionsList.size()]),
                        123);
            } else {
                showFileMatisseChoicer(requestCode, numFiles);
            }
        } else {
            showFileMatisseChoicer(requestCode, numFiles);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 123:
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                for (int j = 0; j < permissions.length; j++) {
                    perms.put(permissions[j], grantResults[j]);
                }
                if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    showFileMatisseChoicer(pendingRequestCode, pendingNumFiles);
                } else {
                    showNoStoragePermission();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Explains the denial and offers the app settings screen, with a toast repeating how to grant
     * access there.
     */
    public void showNoStoragePermission() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.access_denied_gallery) + "\n" +getString(R.string.how_set_permission_storage))
                .setPositiveButton(R.string.SETTINGS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openApplicationSettings();
                        Toast.makeText(getApplicationContext(),
                                R.string.how_set_permission_storage,
                                Toast.LENGTH_LONG).show();
                    }
                })
                .setNegativeButton(R.string.menu_cancel, null)
                .create()
                .show();
    }

    public void openApplicationSettings() {
        Intent appSettingsIntent = new Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getPackageName()));
        // Code 125 matches none of the branches in onActivityResult, so returning from settings
        // changes nothing until the user picks photos again.
        startActivityForResult(appSettingsIntent, 125);
    }

    /**
     * Single selection keeps the picker's default capture setting and shows images only; multi
     * selection turns capture off. Both report back through onActivityResult with the given
     * request code.
     */
    public void showFileMatisseChoicer(int requestCode, int numFiles) {
        if (numFiles == 1) {
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .showSingleMediaType(true)
                    .captureStrategy(new CaptureStrategy(true, "com.branelor.photocollage.fileprovider"))
                    .maxSelectable(numFiles)
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideEngine())
                    .forResult(requestCode);
        } else {
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .maxSelectable(numFiles)
                    .capture(false)
                    .captureStrategy(new CaptureStrategy(true, "com.branelor.photocollage.fileprovider"))
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideEngine())
                    .forResult(requestCode);
        }
    }

    /**
     * Clears the shared image list and resets the load counters before opening the picker, so
     * doneLoad counts only this selection.
     */
    public void showFileEasyChoicer(int requestCode, int numFiles) {
        images.clear();
        needPhotos = numFiles;
        donePhotos = 0;
        arErrorLoadsPhotos.clear();
        if (numFiles == 1) {
            ImagePicker.create(this)
                    .theme(R.style.ImagePickerTheme)
                    .folderMode(true)
                    .returnMode(ReturnMode.ALL)
                    .single()
                    .limit(numFiles)
                    .showCamera(false)
                    .origin(images)
                    .start(requestCode);
        } else {
            ImagePicker.create(this)
                    .folderMode(true)
                    .multi()
                    .limit(numFiles)
                    .showCamera(false)
                    .origin(images)
                    .start(requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == FILE_SELECT) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    if (SettingsActivity.getSettingImagePicker(this) == 2) {
                        // needPhotos is reset to the real number picked, which may be fewer than
                        // were asked for.
                        images = (ArrayList<Image>) ImagePicker.getImages(data);
                        needPhotos = images.size();
                        // One picked photo with a selected cell goes to that cell only; otherwise
                        // namesFiles is replaced by all paths and spread over the cells. In the
                        // wizard the paths are only recorded and loading happens in a later step.
                        if (images.size() == 1 && mCurrentItem != null && images.get(0).getPath() != null) {
                            namesFiles.add(images.get(0).getPath());
                            if (wizardCollage == null) {
                                mCurrentItem.loadFile(images.get(0).getPath());
                            }
                        } else {
                            getImagesFiles(images);
                            if (wizardCollage == null) {
                                setImagesFiles();
                            }
                        }
                        images.clear();
                    } else {
                        // A null Matisse result returns at once, skipping the wizard step and the
                        // half ad below.
                        List<String> massiveImages = Matisse.obtainPathResult(data);
                        if (massiveImages != null) {
                            needPhotos = massiveImages.size();
                        } else {
                            return;
                        }
                        if (massiveImages.size() == 1 && mCurrentItem != null && massiveImages.get(0) != null) {
                            namesFiles.add(massiveImages.get(0));
                            if (wizardCollage == null) {
                                mCurrentItem.loadFile(massiveImages.get(0));
                            }
                        } else {
                            getImagesFilesMassive(massiveImages);
                            if (wizardCollage == null) {
                                setImagesFiles();
                            }
                        }

                    }
                }
            }
            // Runs after any FILE_SELECT result, even a cancelled one: the wizard moves on, or in
            // the usual editor a half interstitial is shown after the first save.
            if (wizardCollage != null) {
                wizardCollage.goNextStep();
            } else {
                if ((SettingsActivity.getNumberOfStart(this) > 0)) {
                    showHalfBigAds();
                }
            }
        } else if (requestCode == ONE_IMAGE_SELECT) {
            // Replacing one photo first drops the cell's old path from namesFiles and then appends
            // the new one, so the list keeps one entry per loaded cell.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    if (SettingsActivity.getSettingImagePicker(this) == 2) {
                        images = (ArrayList<Image>) ImagePicker.getImages(data);
                        if (mCurrentItem != null) {
                            if (images.size() > 0) {
                                deleteReplaceFile();
                                namesFiles.add(images.get(0).getPath());
                                mCurrentItem.loadFile(images.get(0).getPath());
                            }
                        }
                        images.clear();
                    } else {
                        List<String> massiveImages = Matisse.obtainPathResult(data);
                        if (massiveImages == null) {
                            return;
                        }
                        if (mCurrentItem != null) {
                            if (massiveImages.size() > 0) {
                                deleteReplaceFile();
                                namesFiles.add(massiveImages.get(0));
                                mCurrentItem.loadFile(massiveImages.get(0));
                            }
                        }
                    }
                }
            }
        } else if (requestCode == BACKGROUND_SELECT) {
            // An empty path is ignored; after any confirmed selection the background picture panel
            // is shown again.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    if (SettingsActivity.getSettingImagePicker(this) == 2) {
                        images = (ArrayList<Image>) ImagePicker.getImages(data);
                        if (images.size() > 0) {
                            if (images.get(0).getPath().length() > 0) {
                                bckCollage.setBckPath(images.get(0).getPath(), bckCollage.mImgView);
                            }
                        }
                        images.clear();
                    } else {
                        List<String> massiveImages = Matisse.obtainPathResult(data);
                        if (massiveImages.size() > 0) {
                            if (massiveImages.get(0).length() > 0) {
                                bckCollage.setBckPath(massiveImages.get(0), bckCollage.mImgView);
                            }
                        }
                    }
                    panel.showMinorPanel(subPanel.MAINTYPE.BACKGROUND_PICTURE);
                }
            }
        }
    }

    /**
     * Removes the first entry equal to the selected cell's file. It returns right after removing,
     * so the loop never continues over the changed list.
     */
    private void deleteReplaceFile() {
        if (mCurrentItem != null) {
            if (mCurrentItem.getNameFile() != null) {
                String findFile = mCurrentItem.getNameFile();
                for (String fileForRemove : namesFiles) {
                    if (findFile.equals(fileForRemove)) {
                        namesFiles.remove(findFile);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Each cell reports here when its file finishes loading. donePhotos grows by one per call, and
     * failed file names are collected for the summary.
     */
    public void doneLoad(boolean result, String nameLoadFile) {
        donePhotos++;
        if (!result) {
            arErrorLoadsPhotos.add(nameLoadFile);
        }
        // Once the count is reached, failed paths are left out of namesFiles so they are not given
        // to cells again. With files A, B, C and B failing, namesFiles becomes A, C.
        if (donePhotos == needPhotos) {
            if (arErrorLoadsPhotos.size() > 0) {
                utils.showErrorLoadMessage(this, arErrorLoadsPhotos.size());
                ArrayList<String> namesFilesCheck = new ArrayList<>();
                boolean found = false;
                for (String nameFile : namesFiles) {
                    Log.d("debug", "nameFile " + nameFile);
                    if (nameFile == null) {
                        continue;
                    }
                    found = false;
                    for (String errorFile : arErrorLoadsPhotos) {
                        if (errorFile == null) {
                            continue;
                        }
                        Log.d("debug", "errorFile " + errorFile);
                        if (nameFile.equals(errorFile)) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        namesFilesCheck.add(nameFile);
                    }
                }
                namesFiles.clear();
                namesFiles = new ArrayList<>(namesFilesCheck);
            }
            RelativeLayout layoutMainContent = findViewById(R.id.content_main);
            // The touch hint points at the center of the first cell, if the template has any.
            if (mItems.size() > 0) {
                photoHint.showHint(layoutMainContent, PhotoHint.HINT_TOUCH, mItems.get(0).getPosXCenter(),
                        mItems.get(0).getPosYCenter(), 0, 0);
            }
        }
    }

    /**
     * Replaces namesFiles with the picker's paths in selection order.
     */
    private void getImagesFiles(List<Image> images) {
        namesFiles.clear();
        for (int i = 0, l = images.size(); i < l; i++) {
            namesFiles.add(images.get(i).getPath());
        }
    }

    private void getImagesFilesMassive(List<String> images) {
        namesFiles.clear();
        for (int i = 0, l = images.size(); i < l; i++) {
            namesFiles.add(images.get(i));
        }
    }

    /**
     * Rebuilds namesFiles from the cells, skipping cells without a file, so the list matches what
     * is on screen.
     */
    public void getImagesFiles() {
        namesFiles.clear();
        for (itemOfCollage itemForWrite : mItems) {
            String fileName = itemForWrite.getNameFile();
            if (fileName != null) {
                namesFiles.add(fileName);
            }
        }
    }

    private int getNumberFiles() {
        return mItems.size();
    }

    /**
     * Pairs cell i with path i up to the shorter list: 4 cells and 6 paths fill all 4 cells, 4
     * cells and 2 paths leave cells 3 and 4 untouched.
     */
    private void setImagesFiles() {
        int n = Math.min(mItems.size(), namesFiles.size());
        for (int i = 0; i < n; ++i) {
            Log.d("PhotoCollageTag", "debug i " + i + " namesFiles.get(i) " + namesFiles.get(i));
            mItems.get(i).loadFile(namesFiles.get(i));
        }
    }

    /**
     * Returns a new bitmap rotated by the given degrees with filtering on; width and height swap
     * for 90 and 270.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Background gradients go to bckCollage; frame gradients go to all cells or to the selected
     * cell, following the panel's apply mode.
     */
    public void setGradient(ListProperties.PROPERTIES prop, GradientCollage gradient) {
        if (prop == ListProperties.PROPERTIES.BCKGRADIENT) {
            bckCollage.setBckGradient(gradient, bckCollage.mImgView);
        } else if (prop == ListProperties.PROPERTIES.FRAMEGRADIENT) {
            if (panel.currentApply == ListProperties.APPLY.ALL) {
                for (itemOfCollage item : mItems) {
                    item.setFrameGradient(gradient);
                }
            } else if (mCurrentItem != null) {
                mCurrentItem.setFrameGradient(gradient);
            }
        }
    }

    /**
     * Counts as pro when any paid catalog is marked paid, not only the pro catalog, so owning one
     * catalog also turns ads off.
     */
    private boolean isPro() {
        Map<ListProperties.PAID, PaidCatalog> mapa = TemplatesSingelot.getInstance().paidCatalogs;
        for (Map.Entry<ListProperties.PAID, PaidCatalog> entry : mapa.entrySet()) {
            ListProperties.PAID key = entry.getKey();
            PaidCatalog paidCatalog = entry.getValue();
            if (paidCatalog.getIsPaid()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores whether the template can be saved and updates the save button text. When it cannot, a
     * note names the paid catalog taken from lastPaidCatalog.
     */
    public void updateBuying(boolean paid) {
        panel.wasBought = paid;
        panel.updateSaveText();
        TextView aboutBuying = findViewById(R.id.aboutBuying);
        if (paid) {
            aboutBuying.setVisibility(View.GONE);
        } else {
            aboutBuying.setVisibility(View.VISIBLE);
            aboutBuying.setText(getString(R.string.about_after_buying) + " '" + lastPaidCatalog.getStringName(this) + "'");
        }
    }

    /**
     * Entry point for applying a template. Empty texts and template stickers are removed first,
     * and the paid catalog is remembered.
     */
    public void setTemplate(final collageTemplate template, boolean needRebuild) {
        mTemplate = template;
        textCollage.deleteEmpty();
        stickerCollage.deleteAddWithTemplate();
        List<ListProperties.PAID> array = template.getPaid();
        if (array.size() > 0) {
            ListProperties.PAID ecatalog = template.getPaid().get(0);
            lastPaidCatalog = TemplatesSingelot.getInstance().paidCatalogs.get(ecatalog);
        } else {
            lastPaidCatalog = null;
        }
        // Called with true here, so the purchase note is hidden and saving is allowed whenever a
        // template is applied.
        updateBuying(true);
        ListProperties.SCALE thisTemplateScale = template.getScale();
        // Same ratio without a forced rebuild applies the template at once; otherwise the
        // workspace is rebuilt for the new ratio.
        if (thisTemplateScale == currentScale && !needRebuild) {
            secondStepSetTemplate(template);
        } else {
            currentScale = thisTemplateScale;
            mWorkSpaceForText.removeAllViews();
            mWorkSpaceForStickers.removeAllViews();
            RelativeLayout container = findViewById(R.id.containerWorkSpace);
            container.removeAllViews();
            setWorkSpaceView();
            // Existing texts and stickers are kept across a rebuild; checkPosition gets the new
            // size before each view is added back.
            for (ContainerTextOnPhoto text : textCollage.listTextContainers) {
                text.checkPosition(mWidth, mHeight);
                mWorkSpaceForText.addView(text.getView());
            }
            for (StickerContainer sticker : stickerCollage.listStikerContainers) {
                sticker.checkPosition(mWidth, mHeight);
                mWorkSpaceForStickers.addView(sticker.getView());
            }
            // Posting runs the second step on a later pass of the UI loop, after the new workspace
            // has been attached.
            mWorkSpaceView.post(new Runnable() {
                @Override
                public void run() {
                    secondStepSetTemplate(template);
                }
            });
        }
    }

    /**
     * Rebuilds all cells from the template's forms, fills them with the chosen photos, then adds
     * the template's texts and stickers and shows the background picture.
     */
    public void secondStepSetTemplate(final collageTemplate template) {
        mTemplate = template;
        if (mItems.size() > 0) {
            for (int i = 0; i < mItems.size(); i++) {
                mItems.get(i).clear();
            }
            mItems.clear();
        }
        mWorkSpaceForForms.removeAllViews();
        for (formInTemplate form : template.getItems()) {
            // Each form's position and size are turned into a pixel rectangle for the workspace
            // size. The cell receives left and bottom as its position and right minus left and top
            // minus bottom as its size.
            RectF itemRect = utils.getRectForItem(mWidth, mHeight, template.getScale(),
                    form.getPositionX(), form.getPositionY(), form.getWidth(), form.getHeight());
            itemOfCollage item = new itemOfCollage(this, form.getForm(), itemRect.left, itemRect.bottom,
                    itemRect.right - itemRect.left, (itemRect.top - itemRect.bottom), form.getAngleContainer(), form.getAnglePhoto(),
                    form.getFlipVertical(), form.getFlipHorizontal(), false, false, form.getColorBorder(),
                    form.getWidthBorder(), template.getPadding(), ListProperties.TRANSPARENCY_DEFAULT, null,
                    form.getTransparency(), ListProperties.BLURRING_DEFAULT, 0f, 0f, 1f, 1f, false, null, mWorkSpaceForForms);
            mItems.add(item);
        }
        // Views are attached before files are loaded, so each cell is on screen when its load
        // finishes and doneLoad reports it.
        reFresh();
        setImagesFiles();

        if (showExpand) {
            rollExpand();
        }
        panel.updateCommonProp();

        // Each template text and sticker becomes the current one as it is added, and its handles
        // are hidden right away so the collage shows no selection.
        for (TextInTemplate text : template.getTextItems()) {
            textCollage.addTextContainer(this, text, mWidth, mHeight, template.getScale());
            textCollage.mCurrentTextContainer.hideContainerAttribute();
        }
        for (StickerInTemplate sticker : template.getStickerItems()) {
            stickerCollage.addSticker(mWidth, mHeight, template.getScale(), sticker.getSticker(), sticker.getPositionX(), sticker.getPositionY(),
                     sticker.getWidth(), sticker.getHeight(), true);
            stickerCollage.mCurrentSticker.hideContainerAttribute();
        }
        // The in-app ads strip is hidden once a template is in place.
        hideOurAds();
        bckCollage.showBackgroundPicture(bckCollage.mImgView);
    }

    public void hideOurAds() {
        LinearLayout ourAds = findViewById(R.id.ourAds);
        ourAds.setVisibility(View.GONE);
    }

    /**
     * Adds every cell's view to the form layer; callers clear the layer first.
     */
    public void reFresh() {
        for (itemOfCollage itemForWrite : mItems) {
            mWorkSpaceForForms.addView(itemForWrite.getView());
        }
    }

    /**
     * Each save raises the start counter, which later decides between half and big interstitials.
     * Handles are hidden before rendering.
     */
    public void save() {
        SettingsActivity.setNumberOfStart(this,
                SettingsActivity.getNumberOfStart(this) + 1);
        textCollage.hideTextAttribute();
        stickerCollage.hideAttribute();
        try {
            Bundle bundle = new Bundle();
            // A missing template or empty category list throws here; the exception is swallowed so
            // saving still goes on.
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, mTemplate.getCategories().get(0).toString());
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        } catch (Exception e) {

        }
        // The interstitial is shown before rendering starts; for pro users showBigAds does
        // nothing.
        showBigAds();
        saveCollage();
    }


    /**
     * Hands the workspace size, all layers and the off-screen views to SaveCollage together with
     * the saving-screen views, then picks a new path for the next save.
     */
    public void saveCollage() {
        RelativeLayout savingScreen = findViewById(R.id.savingScreen);
        TextView textOnSavingScreen = findViewById(R.id.textOnSavingScreen);
        saveCollage.save(this, pathImgForSave, mWidth, mHeight, bckCollage, mItems, textCollage, stickerCollage, mLayoutForSaving, mLayoutForSavingSticker,
                savingScreen, textOnSavingScreen);
        pathImgForSave = SaveCollage.getNewPath(this);
    }

    public void addTextContainer(FrameLayout view) {
        mWorkSpaceForText.addView(view);
    }

    public void addStickerContainer(FrameLayout view) {
        mWorkSpaceForStickers.addView(view);
    }

    public void showPropText() {
        if (panel.getType() != subPanel.MAINTYPE.TEXT) {
            panel.showMinorPanel(subPanel.MAINTYPE.TEXT);
        }
    }

    /**
     * The super result is returned, so normal touch dispatch still reaches child views alongside
     * the pinch detection.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Let the ScaleGestureDetector inspect all events.
        mScaleDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A pinch scales the selected cell first, else the selected text, else the selected sticker;
     * returning true keeps the factor relative to the previous event.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            if (mCurrentItem != null) {
                mCurrentItem.setScale(scaleFactor);
            } else if (textCollage.mCurrentTextContainer != null) {
                textCollage.changeScale(scaleFactor);
            } else if (stickerCollage.mCurrentSticker != null) {
                stickerCollage.changeScale(scaleFactor);
            }
            return true;
        }
    }

    /**
     * Posting waits until the pager has a measured size, since the adapter lays out pages from its
     * width and height. Every call builds a new adapter with the current filters.
     */
    private void update(subPanel.MAINTYPE type) {
        final CustomViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                int width = viewPager.getWidth();
                int height = viewPager.getHeight();
                ScreenSlidePagerAdapter pagerAdapter =
                        new ScreenSlidePagerAdapter(MainActivity.this, getSupportFragmentManager(), scale, width, height, type,
                                category, quantity, ListProperties.PAID.ALL);
                viewPager.setAdapter(pagerAdapter);
                PageIndicatorView pageIndicatorView = findViewById(R.id.pageIndicatorView);
                pageIndicatorView.setViewPager(viewPager);
                try {
                    pageIndicatorView.setSelection(0);
                } catch (Exception e) {

                }
                pageIndicatorView.setPadding(3);
                pageIndicatorView.setUnselectedColor(Color.GRAY);
                pageIndicatorView.setSelectedColor(Color.CYAN);
            }
        });
    }

    /**
     * The quantity spinner's label is parsed as a number; the "all" label, an unparsable label or
     * a missing position all give 0, meaning no count filter.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        if (parent.getId() == R.id.quantity_spinner) {
            String quantityString = "All";
            try {
                quantityString = spinnerArrayQuantity.get(pos);
            } catch (Exception e) {

            }
            if (quantityString.equals("All")) {
                quantity = 0;
            } else {
                try {
                    quantity = Integer.parseInt(quantityString);
                } catch(NumberFormatException e) {
                    quantity = 0;
                    System.out.println("Could not parse " + e);
                }
            }
            update(subPanel.MAINTYPE.TEMPLATES);
        } else
        if (parent.getId() == R.id.type_spinner) {
            // The chosen label is compared with each category's localized string; the last match
            // wins, and no match leaves the previous category.
            String type = spinnerArrayType.get(pos);
            Map<ListProperties.CATEGORY, Integer> categoriesMap = TemplatesSingelot.getInstance().listCategoriesIdStrings;
            for (Map.Entry<ListProperties.CATEGORY, Integer> entry : categoriesMap.entrySet()) {
                ListProperties.CATEGORY categoryTemp = entry.getKey();
                if (type.equals(getString(entry.getValue()))) {
                    category = categoryTemp;
                }
            }
            update(subPanel.MAINTYPE.TEMPLATES);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Works out the requested orientation from rotation and current size. On a phone held upright
     * (rotation 0, height greater than width) the result is portrait; the same phone at rotation
     * 90 with width greater than height gives landscape.
     */
    private int getScreenOrientation() {
        Display display = getWindowManager().getDefaultDisplay();
        int rotation = display.getRotation();
        DisplayMetrics displayMatics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMatics);
        int width = displayMatics.widthPixels;
        int height = displayMatics.heightPixels;
        int orientation;
        // if the device's natural state is portrait:
        if ((rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180) && height > width ||
                (rotation == Surface.ROTATION_90
                        || rotation == Surface.ROTATION_270) && width > height) {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation =
                            ActivityInfo.
                                    SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
            }
        }
        // if the device's natural state is landscape or if the device
        // is square:
        else {
            // Set the screen orientation by rotating the device.
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation =
                            ActivityInfo.
                                    SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation =
                            ActivityInfo.
                                    SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
            }
        }
        return orientation;
    }

    /**
     * Called in onCreate before the layout is set, so the activity stays in the orientation it was
     * opened in.
     */
    public void fixOrientation(){
        setRequestedOrientation(getScreenOrientation());
    }

    /**
     * Cancels the banner refresh timer so no task fires after the activity is gone.
     */
    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * For non-pro users the refresh period is re-read from the already activated remote config and
     * the refresh restarts, counting the time already spent before the pause.
     */
    public void onResume() {
        super.onResume();
        if (!isPro()) {
            isPause = false;
            try {
                mPeriod = (long) FirebaseRemoteConfig.getInstance().getDouble(ListProperties.MAIN_REFRESH_PARAMETER) * 1000;
                Log.d("PhotoCollageTag", "MainActivity onResume new period = " + mPeriod);
            } catch (Exception e) {
                Log.d("PhotoCollageTag", "error get refresh parameter");
            }
            startRefresh();
        }
        AppMetrica.resumeSession(this);
    }


    /**
     * Ads can start in two ways: after consent gathering completes, or at once if consent is
     * already enough. The banner and first interstitial also wait for the ad container's first
     * layout.
     */
    private void checkConsent() {
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
        googleMobileAdsConsentManager.gatherConsent(
                this,
                error -> {
                    if (error != null) {
                        // Consent not obtained in current session.
                        Log.w(
                                "PhotoCollageTag",
                                String.format("%s: %s", error.getErrorCode(), error.getMessage()));
                    }
                    if (googleMobileAdsConsentManager.canRequestAds()) {
                        initializeMobileAdsSdk();
                    }
                });
        if (googleMobileAdsConsentManager.canRequestAds()) {
            initializeMobileAdsSdk();
        }
        final FrameLayout adContainerView = findViewById(R.id.adLayout);
        adContainerView
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        () -> {
                            // getAndSet makes this block run on the first layout only. After the
                            // first save a half interstitial is preloaded, otherwise a big one.
                            if (!initialLayoutComplete.getAndSet(true)
                                    && googleMobileAdsConsentManager.canRequestAds() && !isPro()) {
                                showPersonalizedAds();
                                if (SettingsActivity.getNumberOfStart(this) > 0) {
                                    loadHalfBigAd();
                                } else {
                                    loadBigAd();
                                }
                            }
                        });
    }

    /**
     * When consent arrives after the first layout, the ads are started here; before that layout
     * only the flag is set and the layout listener starts them.
     */
    private void initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        if (initialLayoutComplete.get() && !isPro()) {
            showPersonalizedAds();
            if (SettingsActivity.getNumberOfStart(this) > 0) {
                loadHalfBigAd();
            } else {
                loadBigAd();
            }
        }
    }

    /**
     * Banner width in density-independent pixels: a 1080 px container at density 2.75 gives 392.7,
     * rounded to 393. Before layout the screen width is used.
     */
    private BannerAdSize getAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        FrameLayout adLayout = findViewById(R.id.adLayout);
        int adWidthPixels = adLayout.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = displayMetrics.widthPixels;
        }
        int adWidth = Math.round(adWidthPixels / displayMetrics.density);

        return BannerAdSize.stickySize(this, adWidth);
    }

    /**
     * The banner view is made and placed only once; later calls reuse it, set a fresh listener and
     * load a new ad.
     */
    public void showYandexAds() {
        if (mBannerAdView == null) {
            mBannerAdView = new BannerAdView(this);
            mBannerAdView.setAdSize(getAdSize());
            final String adUnitId = getString(R.string.ya_main_banner);
            mBannerAdView.setAdUnitId(adUnitId);
            final FrameLayout adContainerView = findViewById(R.id.adLayout);
            adContainerView.removeAllViews();
            adContainerView.addView(mBannerAdView);
        }
        mBannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
            /** Called when an ad has been successfully loaded. */
            @Override
            public void onAdLoaded() {
                // A banner loading after the activity is destroyed is destroyed; otherwise a
                // loaded or failed banner schedules the next refresh.
                if (isDestroyed() && mBannerAdView != null) {
                    mBannerAdView.destroy();
                } else {
                    startRefresh();
                }
            }

            /**
             * Called an error occurred while downloading the ad.
             *
             * @see AdRequestError
             */
            @Override
            public void onAdFailedToLoad(@NonNull final AdRequestError adRequestError) {
                startRefresh();
            }

            /**
             * Called when an impression is recorded for an ad.
             */
            @Override
            public void onImpression(@Nullable final ImpressionData impressionData) {
                if (impressionData != null) {
                    final String rawData = impressionData.getRawData();
                    ReportAppmetrica.send(AdType.BANNER, "main_banner", rawData);
                }
            }

            /**
             * Called when a click is recorded for an ad.
             */
            @Override
            public void onAdClicked() {
            }

            /**
             * Called the ad screen will be displayed on the full screen.
             */
            @Override
            public void onLeftApplication() {
            }

            /**
             * Called when full-screen mode is dismissed and user returns to the activity.
             */
            @Override
            public void onReturnedToApplication() {
            }
        });
        final AdRequest adRequest = new AdRequest.Builder()
                .build();
        if (mBannerAdView != null) {
            mBannerAdView.loadAd(adRequest);
        }
    }

    /**
     * Schedules one refresh for the rest of the period. Time shown before a pause counts: a 30 s
     * period after 12 s already shown schedules 18 s, and 35 s already shown loads at once.
     */
    private void startRefresh() {
        if (isPro()) {
            return;
        }
        if (isTimer) {
            return;
        }
        Log.d("PhotoCollageTag", "MainActivity mCurrentAdShowTime " + mCurrentAdShowTime);
        // Loading time is recorded now so onPause can add the time shown since then.
        mLastLoadingTime = System.currentTimeMillis();
        if (mPeriod > 0) {
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    loadNewAd();
                }
            };
            if (mTimer == null) {
                mTimer = new Timer();
            }
            isTimer = true;
            if (mPeriod - mCurrentAdShowTime < 0) {
                loadNewAd();
            } else {
                if (mCurrentAdShowTime > 0) {
                    mTimer.schedule(task, mPeriod - mCurrentAdShowTime);
                } else {
                    mTimer.schedule(task, mPeriod);
                }
            }
        }
    }

    /**
     * Runs on the timer thread. With window focus the banner reloads on the UI thread and the time
     * counter restarts; without focus a full new period is scheduled instead.
     */
    private void loadNewAd() {
        if (hasWindowFocus()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("PhotoCollageTag", "MainActivity Refresh yandex ad");
                    isTimer = false;
                    mCurrentAdShowTime = 0L;
                    final AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    if (mBannerAdView != null) {
                        mBannerAdView.loadAd(adRequest);
                    }
                }
            });
        } else {
            isTimer = false;
            mCurrentAdShowTime = 0L;
            startRefresh();
        }
    }

    private void showAds() {
    }

    private void showPersonalizedAds() {
        Log.d("TAG1", "showPersonalizedAds 2");
        try {
            if (!isPro()) {
                showYandexAds();
            }
        } catch (Exception e) {}
    }

    /**
     * The timer is cancelled and dropped, since a cancelled Timer cannot schedule again;
     * startRefresh makes a new one. Time since the last load is added, so 10 s shown before a
     * pause continue from 10 s.
     */
    public void onPause() {
        AppMetrica.pauseSession(this);
        isPause = true;
        if (mTimer != null)
            mTimer.cancel();
        mTimer = null;
        isTimer = false;
        if (mLastLoadingTime >= 0) {
            mCurrentAdShowTime = mCurrentAdShowTime + (System.currentTimeMillis() - mLastLoadingTime);
        }
        super.onPause();
    }

    /**
     * Plain dialog with one OK button; used for view model messages and, through complain, for
     * errors with an "Error:" prefix.
     */
    void alert(String message) {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        Log.d("PhotoCollageTag", "Showing alert dialog: " + message);
        bld.create().show();
    }
    void complain(String message) {
        alert("Error: " + message);
    }

    /**
     * Assigned in onCreate before the billing observer and message observer are attached.
     */
    private MainActivityViewModel mainActivityViewModel;

    /**
     * For pro users hides ads and marks the template as saveable.
     */
    @SuppressWarnings("unused")
    public void updateUI() {
        if (isPro()) {
            hideAds();
            updateBuying(true);
        }
    }

    public void updateAds() {

    }

    @SuppressWarnings("unused")
    public void hideAds() {
    }

    @SuppressWarnings("unused")
    public void enableAds() {
    }
    @SuppressWarnings("unused")
    public void disableAds() {
    }
}
