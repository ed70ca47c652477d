// Stand-in for AppMetrica's AdType.
package io.appmetrica.analytics;

public enum AdType {
    BANNER, INTERSTITIAL
}
