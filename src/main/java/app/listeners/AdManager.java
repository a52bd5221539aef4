/*
 * Loads and shows full-screen ads. showInterstitial shows the Google interstitial if one has
 * finished loading; otherwise it starts a new load and shows a StartApp ad instead.
 * loadInterstitial builds a new InterstitialAd on every call and attaches an AdCloseListener,
 * which calls loadInterstitial again when the ad is closed, so one ad is kept queued.
 */
package app.listeners;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.selnedex.pokemonletter.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class AdManager {

    /**
     * Null until the first loadInterstitial call, then replaced by each later call.
     */
    public InterstitialAd interstitialAd = null;

    public static AdManager instance;

    public void showInterstitial(Activity activity) {
        boolean interstitialShown = false;

        try {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
                interstitialShown = true;
            } else {

                loadInterstitial(activity);
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
                // Retries the load after a failure in show or load. If the retry also throws, the
                // return skips the StartApp fallback below.
                loadInterstitial(activity);
            } catch (Exception e2) {
                return;
            }
        }

        // Fall back to StartApp when no interstitial was shown
        try {
            if(interstitialShown == false)
            {
                StartAppAd.showAd(activity);
            }
        } catch (Exception e) {
        }
    }

    public void loadInterstitial(Activity activity) {
        try {

            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(activity.getResources().getString(R.string.interstitial_id));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdCloseListener(this, activity));
        } catch (Exception e) {
        }
    }
}
