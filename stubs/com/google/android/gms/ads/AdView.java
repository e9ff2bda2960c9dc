package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for Google Mobile Ads SDK's banner view, which is not served here: it shows nothing. */
public class AdView extends View {

    private boolean loading;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Only sets a flag; the SDK's loadAd fetches and shows an ad.
     */
    public void loadAd(AdRequest adRequest) {
        loading = true;
    }

    /** True once an ad is requested: no ad server answers here, so the request never completes. */
    public boolean isLoading() {
        return loading;
    }
}
