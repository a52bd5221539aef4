/*
 * Click listener that asks the owning MainActivity to open its letter dialog; it holds nothing
 * except that activity.
 */
package app.listeners;

import android.view.View;

import com.selnedex.pokemonletter.MainActivity;

public class ButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showLetterDialog();
    }
}
