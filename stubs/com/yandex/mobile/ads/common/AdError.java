// Stand-in for the Yandex Mobile Ads SDK's AdError.
package com.yandex.mobile.ads.common;

public class AdError {
}
