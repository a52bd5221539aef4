/*
 * Dialog button listener that only closes the dialog; the activity given to the constructor is not
 * kept.
 */
package app.listeners;

import android.content.DialogInterface;

import com.selnedex.pokemonletter.MainActivity;

public class DismissListener implements DialogInterface.OnClickListener {

    public DismissListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
