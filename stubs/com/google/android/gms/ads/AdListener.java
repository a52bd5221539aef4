// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: it shows no ads and makes no
// network calls. Only the members this app calls are present.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
