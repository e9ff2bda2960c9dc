package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads SDK's FullScreenContentCallback, which is not served here. */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
