/*
 * Handles a pick in a list dialog of backgrounds. It commits the chosen index as "default_data",
 * decodes the matching drawable into the shared LiveWallpaper.wallpaperBitmap, closes the dialog
 * and opens the system live wallpaper chooser with MyWallpaperService preselected. After the
 * chooser is launched, it calls showInterstitial on MainActivity's helper. Among LiveWallpaper's
 * statics, only the bitmap is replaced here; bgCounter and srcRect are left as they were.
 */
package app.listeners;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.selnedex.pokemonletter.LiveWallpaper;
import com.selnedex.pokemonletter.MainActivity;
import com.selnedex.pokemonletter.MyWallpaperService;
import com.selnedex.pokemonletter.R;

public class WallpaperChoiceListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public WallpaperChoiceListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

            // The index is written synchronously before any decoding, so the stored choice is
            // saved even if a decode below throws.
            LiveWallpaper.prefsEditor.putInt("default_data", which).commit();
            // Indexes 0 through 25 map in order to drawables a through z; for example, which = 2
            // decodes R.drawable.c.
            switch (which) {
                case 0:
                    // Each case decodes a full bitmap from the activity's resources and assigns it
                    // to the static field, replacing whatever bitmap was there before.
                    LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.a);
                    break;
                case 1:
                    LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.b);
                    break;
                case 2:
                    LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.c);
                    break;
                case 3:
                    LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.d);
                    break;
                case 4:
                    LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.e);
                    break;
                case 5:
                    LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.f);
                    break;
                case 6:
                    LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.g);
                    break;
                // For example, which = 7, the eighth entry, lands here and loads h, the eighth
                // drawable.
                case 7:
                    LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.h);
                    break;
                case 8:
                    LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.i);
                    break;
                case 9:
                    LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.j);
                    break;
                case 10:
                    LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.k);
                    break;
                case 11:
                    LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.l);
                    break;
                // which = 12 decodes m, the thirteenth letter, keeping index plus one equal to the
                // letter's position.
                case 12:
                    LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.m);
                    break;
                case 13:
                    LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.n);
                    break;
                case 14:
                    LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.o);
                    break;
                case 15:
                    LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.p);
                    break;
                case 16:
                    LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.q);
                    break;
                case 17:
                    LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.r);
                    break;
                case 18:
                    LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.s);
                    break;
                case 19:
                    LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.t);
                    break;
                case 20:
                    LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.u);
                    break;
                case 21:
                    LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.v);
                    break;
                case 22:
                    LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.w);
                    break;
                case 23:
                    LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.x);
                    break;
                case 24:
                    LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.y);
                    break;
                // Index 25 is the last distinct case; it maps to z.
                case 25:
                    LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.z);
                    break;
                default:
                    // Any other index, such as -1 or 26, shows drawable a, although that
                    // out-of-range index has already been saved under "default_data".
                    LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.a);
                    break;
        }

        // The list is closed before the chooser starts, so it is not left on screen behind the
        // system activity.
        dialog.dismiss();

        // ACTION_CHANGE_LIVE_WALLPAPER opens the system live wallpaper preview. The component in
        // EXTRA_LIVE_WALLPAPER_COMPONENT, this app's package paired with MyWallpaperService, is
        // the one offered.
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(this.activity.getApplicationContext(), MyWallpaperService.class));
        // If no activity handles this action, startActivity throws ActivityNotFoundException and
        // the ad call below is never reached.
        this.activity.startActivity(intent);

        // The ad is requested last, after the wallpaper intent has been sent, so it is asked for
        // on top of the chooser launch.
        this.activity.helper.showInterstitial(this.activity);
    }
}
