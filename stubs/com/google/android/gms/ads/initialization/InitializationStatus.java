package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads SDK's InitializationStatus, which is not served here. */
public class InitializationStatus {
}
