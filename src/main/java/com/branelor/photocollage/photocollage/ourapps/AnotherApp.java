/*
 * Holds one promoted app: a display name, a drawable resource id for its preview, a Play Store
 * address that the activities parse into a Uri, and a separate analytics identifier. All four
 * values are set once in the constructor and exposed only through getters.
 */
package com.branelor.photocollage.photocollage.ourapps;

public class AnotherApp {

    private String mName;
    private int mIdPreview;
    private String mPathOnPlay;

    /**
     * Sent as the app_name value in analytics events in place of the localized display name.
     */
    private String mNameForDevelopers;

    public AnotherApp(String mName, int mIdPreview, String mPathOnPlay, String mNameForDevelopers) {
        this.mName = mName;
        this.mIdPreview = mIdPreview;
        this.mPathOnPlay = mPathOnPlay;
        this.mNameForDevelopers = mNameForDevelopers;
    }

    public String getName() {
        return mName;
    }

    public int getIdPreview() {
        return mIdPreview;
    }

    public String getPathOnPlay() {
        return mPathOnPlay;
    }

    public String getNameForDevelopers() {
        return mNameForDevelopers;
    }
}
