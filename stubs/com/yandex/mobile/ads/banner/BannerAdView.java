// Stand-in for the Yandex Mobile Ads SDK's BannerAdView: a view that takes no space and whose
// loads report that no ad was loaded.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.view.View;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public class BannerAdView extends View {

    private BannerAdEventListener mListener;

    public BannerAdView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setAdSize(BannerAdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        mListener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        if (mListener != null) {
            mListener.onAdFailedToLoad(new AdRequestError());
        }
    }

    public void destroy() {
    }
}
