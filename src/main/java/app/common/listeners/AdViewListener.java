/*
 * Forwards a loaded banner to a Handler as the what-code 123 and does nothing else. The handler's
 * owner decides the effect, and the tests show that only 123 makes the ad bar visible.
 */
package app.common.listeners;

import android.app.Activity;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

/**
 * Tells the handler, with message 123, that the banner has loaded, so the bar holding it can be
 * shown. With no handler it does nothing. The activity argument is accepted but not stored.
 */
public class AdViewListener extends AdListener {

    public final Handler handler;

    public AdViewListener(Activity activity, Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onAdLoaded() {
        // sendEmptyMessage only queues the code on the handler's looper, so the bar changes later
        // on that thread, not inside this callback.
        if (handler != null) handler.sendEmptyMessage(123);
    }
}
