/*
 * Ad listener that hands control back to its AdManager when an interstitial is closed, asking it
 * to load a fresh one so a later showInterstitial call can find an ad ready.
 */
package app.listeners;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

public class AdCloseListener extends AdListener {

    public final AdManager adManager;
    public final Activity activity;

    public AdCloseListener(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        adManager.loadInterstitial(activity);
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
