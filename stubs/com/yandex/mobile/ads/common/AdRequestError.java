// Stand-in for the Yandex Mobile Ads SDK's AdRequestError: the stand-in loaders report that no ad
// was loaded.
package com.yandex.mobile.ads.common;

public class AdRequestError {
}
