// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: a blank banner view that
// reports itself loaded as soon as it is asked to load. No network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Called synchronously here, whereas the SDK reports a banner as loaded only later, after
        // a network load.
        if (listener != null) listener.onAdLoaded();
    }
}
