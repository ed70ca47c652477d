// Stand-in for Google UMP's ConsentRequestParameters.
package com.google.android.ump;

public class ConsentRequestParameters {

    /**
     * Unlike the UMP builder, this stub builder has no setters such as setTagForUnderAgeOfConsent,
     * so only default parameters can be built.
     */
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
