// Stand-in for the AppMetrica analytics SDK: sessions and events go nowhere.
package io.appmetrica.analytics;

import android.app.Activity;

import java.util.Map;

public final class AppMetrica {

    public static void resumeSession(Activity activity) {
    }

    public static void pauseSession(Activity activity) {
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
    }
}
