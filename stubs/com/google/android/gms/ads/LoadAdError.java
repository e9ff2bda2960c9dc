package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads SDK's LoadAdError, which is not served here. */
public class LoadAdError extends AdError {
}
