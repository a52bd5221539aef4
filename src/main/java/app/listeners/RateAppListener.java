/*
 * Click listener that opens this app's store page. It tries a market: link first and, when no
 * installed app handles that scheme, opens the same page as an http link instead.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selnedex.pokemonletter.MainActivity;

public class RateAppListener implements View.OnClickListener {

    public final MainActivity activity;

    public RateAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The id is the running activity's package name, so the link follows whatever
            // application id is installed.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
            activity.startActivity(intent);

        } catch (ActivityNotFoundException e) {
            // If no activity handles this web link either, the ActivityNotFoundException from this
            // call propagates to the click's caller.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
            activity.startActivity(intent);
        }
    }
}
