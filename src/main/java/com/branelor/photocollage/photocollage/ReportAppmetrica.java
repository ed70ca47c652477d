/*
 * Sends one AppMetrica "ad_impression" event that carries the ad type, the placement and the
 * impression data as attributes.
 */
package com.branelor.photocollage.photocollage;

import java.util.HashMap;
import java.util.Map;

import io.appmetrica.analytics.AdType;
import io.appmetrica.analytics.AppMetrica;

/**
 * Reports an ad impression with its raw impression data to AppMetrica.
 */
public class ReportAppmetrica {

    public static void send(AdType adType, String placement, String rawImpressionData) {
        Map<String, Object> attributes = new HashMap<>();
        // The type is sent by its enum name, so adType must not be null.
        attributes.put("ad_type", adType.name());
        attributes.put("placement", placement);
        attributes.put("impression_data", rawImpressionData);
        AppMetrica.reportEvent("ad_impression", attributes);
    }
}
