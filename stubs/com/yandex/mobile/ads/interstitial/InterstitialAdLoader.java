// Stand-in for the Yandex Mobile Ads SDK's InterstitialAdLoader: every load reports that no ad
// was loaded.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public class InterstitialAdLoader {

    private InterstitialAdLoadListener mListener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        mListener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        if (mListener != null) {
            mListener.onAdFailedToLoad(new AdRequestError());
        }
    }
}
