/*
 * Handler callback that makes MainActivity's adBar visible when a message whose what equals 123
 * arrives; it changes nothing for other codes.
 */
package app.listeners;

import android.os.Message;
import android.view.View;

import com.selnedex.pokemonletter.MainActivity;

public class ShowViewHandler implements android.os.Handler.Callback {

    public final MainActivity activity;

    public ShowViewHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 123) {
            this.activity.adBar.setVisibility(View.VISIBLE);
        }
        // Returning false lets the Handler's own handleMessage run as well, for every message.
        return false;
    }
}
