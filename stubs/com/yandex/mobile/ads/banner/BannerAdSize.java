// Stand-in for the Yandex Mobile Ads SDK's BannerAdSize.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public final class BannerAdSize {

    public static BannerAdSize stickySize(Context context, int width) {
        return new BannerAdSize();
    }
}
