/*
 * Builds a plain-text send intent whose text is the activity's store URL prefix followed by its
 * package name. The intent is wrapped in a chooser so the user picks the app that receives it.
 */
package app.common.listeners;

import android.content.Intent;
import android.view.View;

import com.selnedex.pokemonletter.MainActivity;

/**
 * Shares the app's store page as plain text.
 */
public class ShareButtonListener implements View.OnClickListener {

    public final MainActivity activity;

    public ShareButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The store prefixes end in a query key such as "id=", so appending the package gives a
        // full page link; the test's PLAY prefix gives "...details?id=com.selnedex.pokemonletter".
        intent.putExtra(Intent.EXTRA_TEXT, activity.getStoreUrl() + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }
}
