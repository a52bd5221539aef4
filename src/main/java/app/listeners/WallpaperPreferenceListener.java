/*
 * Reacts to a change of the background list preference. It parses the new value as an index,
 * commits it as "default_data", then switches on what LiveWallpaper.getDefaultData() reports and
 * decodes drawable a through z into the shared wallpaperBitmap. Each named case first raises
 * LiveWallpaper.bgCounter and calls Prefs.checkBackgroundCount, the same steps the color listener
 * takes. Finally srcRect is reset to the new bitmap's full bounds, and the method returns true so
 * the preference keeps the value.
 */
package app.listeners;

import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.preference.Preference;
import android.util.Log;

import com.selnedex.pokemonletter.LiveWallpaper;
import com.selnedex.pokemonletter.Prefs;
import com.selnedex.pokemonletter.R;

public class WallpaperPreferenceListener implements Preference.OnPreferenceChangeListener {

    public final Prefs prefs;

    public WallpaperPreferenceListener(Prefs prefs) {
        this.prefs = prefs;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Logs the raw value at error level under the tag "APp"; newValue.toString() throws
        // NullPointerException if newValue is null.
        Log.e("APp", "new value is:" + newValue.toString());
        // The list value arrives as an object whose string form must be an integer; a value such
        // as "abc" throws NumberFormatException before anything is saved or counted.
        int val = Integer.parseInt(newValue.toString());
        // commit() writes the index synchronously before the switch below reads the current choice
        // back through getDefaultData().
        LiveWallpaper.prefsEditor.putInt("default_data",
                        val).commit();
        // The switch uses getDefaultData's answer rather than val. Indexes 0 to 25 map in order to
        // drawables a to z; for example, 4 decodes R.drawable.e.
        switch (LiveWallpaper.getDefaultData()) {

            case 0:
                // The counter is raised first and the check runs second, the same order
                // ColorPreferenceListener uses; a counter at 2 becomes 3 before
                // checkBackgroundCount is called.
                LiveWallpaper.bgCounter++;
                this.prefs.checkBackgroundCount();
                // The bitmap is decoded with the Prefs screen's resources and replaces the static
                // bitmap that WallpaperChoiceListener also writes.
                LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.prefs.getResources(), R.drawable.a);
                break;
            case 1:
                LiveWallpaper.bgCounter++;
                this.prefs.checkBackgroundCount();
                LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.prefs.getResources(), R.drawable.b);
                break;
            case 2:
                LiveWallpaper.bgCounter++;
                this.prefs.checkBackgroundCount();
                LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.prefs.getResources(), R.drawable.c);
                break;
            case 3:
                LiveWallpaper.bgCounter++;
                this.prefs.checkBackgroundCount();
                LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.prefs.getResources(), R.drawable.d);
                break;
            case 4:
                LiveWallpaper.bgCounter++;
                this.prefs.checkBackgroundCount();
                LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.prefs.getResources(), R.drawable.e);
                break;
            case 5:
                LiveWallpaper.bgCounter++;
                this.prefs.checkBackgroundCount();
                LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.prefs.getResources(), R.drawable.f);
                break;
            // For example, the value "6" gives val 6; if getDefaultData reports 6, this case
            // counts the change and loads drawable g.
            case 6:
                LiveWallpaper.bgCounter++;
                this.prefs.checkBackgroundCount();
                LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.prefs.getResources(), R.drawable.g);
                break;
            case 7:
                LiveWallpaper.bgCounter++;
                this.prefs.checkBackgroundCount();
                LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.prefs.getResources(), R.drawable.h);
                break;
            case 8:
                LiveWallpaper.bgCounter++;
                this.prefs.checkBackgroundCount();
                LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.prefs.getResources(), R.drawable.i);
                break;
            case 9:
                LiveWallpaper.bgCounter++;
                this.prefs.checkBackgroundCount();
                LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.prefs.getResources(), R.drawable.j);
                break;
            // Two-digit indexes follow the same order: 10 gives k, the eleventh letter.
            case 10:
                LiveWallpaper.bgCounter++;
                this.prefs.checkBackgroundCount();
                LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.prefs.getResources(), R.drawable.k);
                break;
            case 11:
                LiveWallpaper.bgCounter++;
                this.prefs.checkBackgroundCount();
                LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.prefs.getResources(), R.drawable.l);
                break;
            case 12:
                LiveWallpaper.bgCounter++;
                this.prefs.checkBackgroundCount();
                LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.prefs.getResources(), R.drawable.m);
                break;
            case 13:
                LiveWallpaper.bgCounter++;
                this.prefs.checkBackgroundCount();
                LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.prefs.getResources(), R.drawable.n);
                break;
            case 14:
                LiveWallpaper.bgCounter++;
                this.prefs.checkBackgroundCount();
                LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.prefs.getResources(), R.drawable.o);
                break;
            case 15:
                LiveWallpaper.bgCounter++;
                this.prefs.checkBackgroundCount();
                LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.prefs.getResources(), R.drawable.p);
                break;
            case 16:
                LiveWallpaper.bgCounter++;
                this.prefs.checkBackgroundCount();
                LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.prefs.getResources(), R.drawable.q);
                break;
            case 17:
                LiveWallpaper.bgCounter++;
                this.prefs.checkBackgroundCount();
                LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.prefs.getResources(), R.drawable.r);
                break;
            case 18:
                LiveWallpaper.bgCounter++;
                this.prefs.checkBackgroundCount();
                LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.prefs.getResources(), R.drawable.s);
                break;
            case 19:
                LiveWallpaper.bgCounter++;
                this.prefs.checkBackgroundCount();
                LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.prefs.getResources(), R.drawable.t);
                break;
            case 20:
                LiveWallpaper.bgCounter++;
                this.prefs.checkBackgroundCount();
                LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.prefs.getResources(), R.drawable.u);
                break;
            case 21:
                LiveWallpaper.bgCounter++;
                this.prefs.checkBackgroundCount();
                LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.prefs.getResources(), R.drawable.v);
                break;
            case 22:
                LiveWallpaper.bgCounter++;
                this.prefs.checkBackgroundCount();
                LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.prefs.getResources(), R.drawable.w);
                break;
            case 23:
                LiveWallpaper.bgCounter++;
                this.prefs.checkBackgroundCount();
                LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.prefs.getResources(), R.drawable.x);
                break;
            case 24:
                LiveWallpaper.bgCounter++;
                this.prefs.checkBackgroundCount();
                LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.prefs.getResources(), R.drawable.y);
                break;
            // Index 25, the last named case, counts the change and loads z.
            case 25:
                LiveWallpaper.bgCounter++;
                this.prefs.checkBackgroundCount();
                LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.prefs.getResources(), R.drawable.z);
                break;
            // Values outside 0 to 25 fall back to drawable a without raising bgCounter or calling
            // checkBackgroundCount, so only the named indexes are counted.
            default:
                LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.prefs.getResources(), R.drawable.a);
                break;
        }

        // The source rectangle is rebuilt from the bitmap just decoded, because the previous one
        // may describe an image of another size; a 720 by 1280 decode gives Rect(0, 0, 720, 1280).
        // If decodeResource returned null, getWidth throws NullPointerException here.
        LiveWallpaper.srcRect = new Rect(0, 0, LiveWallpaper.wallpaperBitmap.getWidth(), LiveWallpaper.wallpaperBitmap.getHeight());
        // Returning true tells the preference framework to accept newValue and store it as the
        // preference's own value.
        return true;
    }
}
