/*
 * Application subclass that holds static state shared by the activity, settings screen and
 * wallpaper engine: the WallpaperPreferences store and its editor, opened in onCreate, plus the
 * cached letter bitmap and its draw rectangles.
 */
package com.selnedex.pokemonletter;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;

public class LiveWallpaper extends Application{
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    /**
     * Decoded once and reused while non-null; drawBackground decodes it only when this is null.
     */
    public static Bitmap wallpaperBitmap;
    public static Rect destRect = new Rect();
    public static Rect srcRect = new Rect();
    public static int bgCounter;

    public static int getDefaultData() {
        // Gives 0 when nothing is stored, and needs onCreate to have set prefs first.
        return prefs.getInt("default_data", 0);
    }

    @Override
    public void onCreate(){
        super.onCreate();
        prefs = getSharedPreferences("WallpaperPreferences", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }
}
