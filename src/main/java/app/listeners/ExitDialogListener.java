/*
 * Dialog button listener that closes the dialog and then finishes MainActivity, so choosing this
 * button leaves the screen.
 */
package app.listeners;

import android.content.DialogInterface;

import com.selnedex.pokemonletter.MainActivity;

public class ExitDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
