package com.google.android.ump;

/** Stand-in for the User Messaging Platform's ConsentRequestParameters, which is not served here. */
public class ConsentRequestParameters {

    public static class Builder {
        /**
         * Builds parameters carrying no settings; the real builder also offers setters such as
         * setTagForUnderAgeOfConsent.
         */
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
