package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads SDK's AdError, which is not served here. */
public class AdError {
}
