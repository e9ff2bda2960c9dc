package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads SDK's AdRequest, which is not served here. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
