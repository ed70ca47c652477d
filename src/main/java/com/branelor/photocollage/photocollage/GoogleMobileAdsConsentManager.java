/*
 * Wraps the user messaging platform's consent state in one shared instance. gatherConsent is the
 * step that refreshes that state and may show a form. canRequestAds and isPrivacyOptionsRequired
 * then read the stored result.
 */
package com.branelor.photocollage.photocollage;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Asks the user messaging platform for consent before ads are requested.
 */
public class GoogleMobileAdsConsentManager {
    /**
     * Created on the first getInstance call. Later calls return the same object and ignore the
     * context they pass.
     */
    private static GoogleMobileAdsConsentManager instance;
    private final ConsentInformation consentInformation;

    private GoogleMobileAdsConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager(context);
        }
        return instance;
    }

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public boolean isPrivacyOptionsRequired() {
        // True when the user must be given a way to reopen the privacy options.
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    /**
     * Updates the consent information and shows the consent form when it is required; the
     * listener gets the error, or null.
     */
    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        // On success, the form is loaded and shown only when required, and its error (null when
        // there is none) goes to the listener. On failure, the update's error goes to the listener
        // directly. Either way the listener is called once.
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener::consentGatheringComplete),
                listener::consentGatheringComplete);
    }
}
