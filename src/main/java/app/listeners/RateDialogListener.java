/*
 * Dialog button listener that closes the dialog and then opens this app's store page the same way
 * as the rate button: a market: link first, and the http store URL when no app accepts it.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.selnedex.pokemonletter.MainActivity;

public class RateDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public RateDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed before the store is launched, so the dialog is already gone when the user
        // comes back.
        dialog.dismiss();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
            activity.startActivity(intent);

        } catch (ActivityNotFoundException e) {
            // If no activity handles this link either, the exception from this second call is not
            // caught here.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
            activity.startActivity(intent);
        }
    }
}
