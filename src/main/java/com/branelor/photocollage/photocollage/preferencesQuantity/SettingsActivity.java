/*
 * Shows the saving-quality choice as three radio buttons, stores it and other small integers and
 * timestamps in private SharedPreferences, and opens either the ad consent form or
 * PrivatePoliceActivity. onCreate reads the stored quality to check the matching button, and
 * clickMenu writes a new value when a button is tapped. Each onResume asks the consent manager to
 * gather consent, and that call also assigns the manager field that showConsentFormWithPrepare
 * later reads. The static getters and setters open the preferences file themselves, so other
 * screens can call them without an instance.
 */
package com.branelor.photocollage.photocollage.preferencesQuantity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.branelor.photocollage.photocollage.GoogleMobileAdsConsentManager;
import com.branelor.photocollage.photocollage.ListProperties;
import com.branelor.photocollage.photocollage.R;

import io.appmetrica.analytics.AppMetrica;

import java.util.concurrent.atomic.AtomicBoolean;

public class SettingsActivity extends AppCompatActivity {

    /**
     * Name of the private preferences file used by most static accessors below; renaming it makes
     * every stored setting read back as its default.
     */
    public static final String APP_PREFERENCES = "mysettings";
    /**
     * Assigned only in checkConsent, so it stays null until onResume has run at least once.
     */
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    private AtomicBoolean initialLayoutComplete = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // The default is 2 when nothing has been saved, so radioButton2 is checked on first open;
        // a stored value outside 1 to 3 leaves no button checked.
        int sizeImg = getSettingSavingQuantity(this);
        if (sizeImg == 1){
            RadioButton radioButton = findViewById(R.id.radioButton1);
            radioButton.setChecked(true);
        }
        else if (sizeImg == 2){
            RadioButton radioButton = findViewById(R.id.radioButton2);
            radioButton.setChecked(true);
        }
        else if (sizeImg == 3){
            RadioButton radioButton = findViewById(R.id.radioButton3);
            radioButton.setChecked(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Check if the user's consent status has changed.
        checkConsent();
        // The analytics session is resumed here and paused in onPause, so it covers only the time
        // this screen is in the foreground.
        AppMetrica.resumeSession(this);
    }

    @Override
    public void onPause(){
        AppMetrica.pauseSession(this);
        super.onPause();

    }

    //обработчик нажатий на кнопки и радио кнопки
    public void clickMenu(View view){
        // Ids not listed here are ignored. Each radio button stores its own number, 1 to 3, the
        // same mapping onCreate uses to restore the check, so the value is saved at tap time and
        // btnBack has nothing left to write.
        switch (view.getId()){
            case R.id.radioButton1:
                saveSettingSavingQuantity(this,1);
                break;
            case R.id.radioButton2:
                saveSettingSavingQuantity(this,2);
                break;
            case R.id.radioButton3:
                saveSettingSavingQuantity(this,3);
                break;
            case R.id.btnBack:
                finish();
                break;
            case R.id.consentForEEA:
                //consent for eea
                showConsentFormWithPrepare();
                break;
        }
    }


    //сохранение качества сохранения снимков
    public static void saveSettingSavingQuantity(Activity activity, int choiceQuantity) {

        // apply writes to disk in the background but updates the in-memory values at once, so a
        // getSettingSavingQuantity call right after already sees the new value.
        SharedPreferences settings = activity.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(ListProperties.SIZE_SAVED_IMG, choiceQuantity);
        editor.apply();
    }

    //получение качества сохранения снимков
    public static int getSettingSavingQuantity(Activity activity) {
        SharedPreferences settings = activity.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        return settings.getInt(ListProperties.SIZE_SAVED_IMG, 2); //по умолчанию 2
    }

    //сохранение библиотеки для вырезки картинки данной (Photo Editor или кадрирование)
    public static void saveSettingImagePicker(Activity activity, int imagePickerChoice) {

        SharedPreferences settings = activity.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(ListProperties.IMAGE_PICKER, imagePickerChoice); //сохранить выбранный параметр
        editor.apply();
    }

    //получение саставной библиотеки для вырезки картинки данной (Photo Editor или кадрирование)
    public static int getSettingImagePicker(Activity activity) {
        return 2;
    }

    //сохранить количство запуска приложения
    public static void setNumberOfStart(Activity activity, int currentNumberOfStart){
        // The value is stored as given; no increment happens here, so the caller does the
        // counting. getNumberOfStart returns 0 until this has been called.
        SharedPreferences settings = activity.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(ListProperties.LAUNCH_NUMBER, currentNumberOfStart); //сохранить количество запуска приложения
        editor.apply();
    }

    //получить количство запуска приложения
    public static int getNumberOfStart(Activity activity){
        SharedPreferences settings = activity.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        return settings.getInt(ListProperties.LAUNCH_NUMBER, 0);
    }

    private void checkConsent(){
        // Fetched from the application context and kept in the field that
        // showConsentFormWithPrepare reads.
        googleMobileAdsConsentManager =
                GoogleMobileAdsConsentManager.getInstance(getApplicationContext());

        // Errors are only logged; the screen stays usable whether or not consent was obtained.
        googleMobileAdsConsentManager.gatherConsent(this, consentError -> {
            if (consentError != null) {
                // Consent not obtained in this session.
                Log.w("PhotoCollageTag", String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));
            }
        });
    }

    //checkout for consent and prepare for start conscent form if necessary
    public void showConsentFormWithPrepare(){
        // Falls back to PrivatePoliceActivity when the manager has not been assigned yet or no
        // privacy options are required, so the consentForEEA button opens a screen in every case.
        if (googleMobileAdsConsentManager == null){
            showPrivatePolice();
        }
        else{
            if (googleMobileAdsConsentManager.isPrivacyOptionsRequired()){
                showConsentForm();
            }
            else {
                showPrivatePolice();
            }
        }

    }

    //show private Police's for applications
    public void showPrivatePolice(){
        Intent intent = new Intent(this, PrivatePoliceActivity.class);
        startActivity(intent);
    }

    public void showConsentForm() {

        // Loads a consent form. Must be called on the main thread.
        UserMessagingPlatform.loadConsentForm(
                this,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        // The form is shown over this activity as soon as it loads; the dismissal
                        // and load-failure listeners are empty, so a failed load shows the user
                        // nothing.
                        consentForm.show(
                                SettingsActivity.this,
                                new ConsentForm.OnConsentFormDismissedListener() {
                                    @Override
                                    public void onConsentFormDismissed(FormError formError) {
                                    }
                                });
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError loadError) {
                    }
                });
    }

    /**
     * Takes a Context rather than an Activity and uses a key separate from the one
     * setNumberOfStart writes.
     */
    public static void setAmountOfLaunch(Context context, int amountOfLaunch){
        SharedPreferences settings;
        settings = context.getSharedPreferences(SettingsActivity.APP_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(ListProperties.AMOUNT_OF_LAUCH, amountOfLaunch);
        editor.apply();
    }

    public static int getAmountOfLaunch(Context context){
        SharedPreferences settings = context.getSharedPreferences(SettingsActivity.APP_PREFERENCES, Context.MODE_PRIVATE);
        return settings.getInt(ListProperties.AMOUNT_OF_LAUCH, 0);
    }

    public static void setAdType(Context context, int adType){
        SharedPreferences settings;
        // Uses the file named by ListProperties.APP_PREFERENCES rather than this class's constant;
        // getAdType reads the same file, so both must change together.
        settings = context.getSharedPreferences(ListProperties.APP_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(ListProperties.AD_TYPE, adType);
        editor.apply();
    }

    public static int getAdType(Context context){
        SharedPreferences settings = context.getSharedPreferences(ListProperties.APP_PREFERENCES, Context.MODE_PRIVATE);
        // Returns ListProperties.AD_NOT_INIT when no ad type has been stored.
        return settings.getInt(ListProperties.AD_TYPE, ListProperties.AD_NOT_INIT);
    }

    public static void setFirstLaunchDate(Context context, long firstLaunchDate) {
        SharedPreferences settings;
        settings = context.getSharedPreferences(SettingsActivity.APP_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(ListProperties.FIRST_LAUNCH_DATE, firstLaunchDate);
        editor.apply();
    }

    public static long getFirstLaunchDate(Context context) {
        SharedPreferences settings = context.getSharedPreferences(SettingsActivity.APP_PREFERENCES, Context.MODE_PRIVATE);
        // 0 means no date has been stored, which checkIfNeedResetConsent treats as a first launch.
        return settings.getLong(ListProperties.FIRST_LAUNCH_DATE, 0);
    }

    /**
     * Returns true on first launch or once 365 days (365 times 86400000 ms) have passed since the
     * stored date, and in that case stores the current time as the new start, so later calls
     * within the next year return false. For example, a date stored 400 days ago gives a
     * difference above 31536000000 ms, so the method returns true and restarts the count from now;
     * a date 10 days old returns false and nothing is written.
     */
    public static boolean checkIfNeedResetConsent(Context context) {
        boolean needReset = false;
        long firstLaunchDate = getFirstLaunchDate(context);
        if (firstLaunchDate != 0) {
            long currentDate = System.currentTimeMillis();
            long difference = currentDate - firstLaunchDate;
            long oneYearMillis = 31536000000L; //one year
            if (difference < oneYearMillis) {
                needReset = false;
            }
            else{
                needReset = true;
            }
        }
        else{
            needReset = true;
        }
        if (needReset) {
            //first launch of the app or a year has passed
            setFirstLaunchDate(context, System.currentTimeMillis());
        }
        return needReset;
    }
}
