// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: loading makes a blank ad ready
// at once; showing it shows nothing and reports it closed. No network.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        // The SDK calls onAdClosed only after the user dismisses the shown ad.
        if (listener != null) listener.onAdClosed();
    }
}
