/*
 * Preference listener for a color picker. Each change raises LiveWallpaper.bgCounter and lets
 * Prefs run its background-count check, then stores the picked color as a string under "ID".
 */
package app.listeners;

import android.preference.Preference;

import com.selnedex.colorpicker.ColorPickerPreference;
import com.selnedex.pokemonletter.LiveWallpaper;
import com.selnedex.pokemonletter.Prefs;

public class ColorPreferenceListener implements Preference.OnPreferenceChangeListener {

    public final Prefs prefs;

    public ColorPreferenceListener(Prefs prefs) {
        this.prefs = prefs;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        LiveWallpaper.bgCounter++;
        this.prefs.checkBackgroundCount();
        // The value is read as an integer through its string form; non-numeric input throws
        // NumberFormatException after bgCounter has already been raised.
        String id = ColorPickerPreference.colorToString(Integer.valueOf(String.valueOf(newValue)));
        LiveWallpaper.prefsEditor.putString("ID", id).commit();
        return true;
    }
}
