/*
 * Builds the fixed set of promoted apps from string and drawable resources. The display names and
 * store addresses come from resources, while the analytics identifiers are constant strings. The
 * order matters: BigOurAdActivity always shows the entry at index 0.
 */
package com.branelor.photocollage.photocollage.ourapps;

import android.content.Context;

import com.branelor.photocollage.photocollage.R;

import java.util.ArrayList;

public class OtherAppsList {

    /**
     * Returns a new list on each call, so callers can add to or keep it without affecting each
     * other.
     */
    public static ArrayList<AnotherApp> getAllApps(Context context) {
        ArrayList<AnotherApp> arrayList = new ArrayList<AnotherApp>();
        arrayList.add(new AnotherApp(context.getString(R.string.app_maker_3), R.drawable.launcher_maker3,
                context.getString(R.string.href_maker_3), "Maker3"));
        arrayList.add(new AnotherApp(context.getString(R.string.app_maker_2), R.drawable.launcer_maker2,
                context.getString(R.string.href_maker_2), "Maker2"));
        arrayList.add(new AnotherApp(context.getString(R.string.app_maker_1), R.drawable.launcer_maker1,
                context.getString(R.string.href_maker_1), "Maker1"));
        arrayList.add(new AnotherApp(context.getString(R.string.app_text_on_photo2), R.drawable.launcher_tenafo2,
                context.getString(R.string.href_text_on_photo2), "TextOnPhoto2"));
        return arrayList;
    }
}
