package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for Google Mobile Ads SDK's MobileAds, which is not served here: it starts at once. */
public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back before returning; the SDK reports completion asynchronously.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
