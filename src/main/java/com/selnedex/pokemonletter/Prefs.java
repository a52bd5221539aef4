/*
 * Settings screen built from R.xml.prefs and saved to LetterWallpaperPrefs, the store the
 * wallpaper engine listens to. onCreate selects the stored letter index in the background list and
 * attaches change listeners to that list and to the colour picker. checkBackgroundCount shows an
 * interstitial through the shared AdManager once LiveWallpaper.bgCounter reaches 2 and resets the
 * counter.
 */
package com.selnedex.pokemonletter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import com.selnedex.colorpicker.ColorPickerPreference;

import app.listeners.AdManager;
import app.listeners.ColorPreferenceListener;
import app.listeners.WallpaperPreferenceListener;

public class Prefs extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener{

    public ListPreference backgroundPref;
    public AdManager helper ;

    public Prefs(){
        // Same lazy shared AdManager as the home screen, so both screens use one ad helper.
        if(AdManager.instance== null) AdManager.instance= new AdManager() ;
        helper = AdManager.instance ;
    }

    public void checkBackgroundCount(){
        // For example, a count of 2 or more resets to 0 and shows one interstitial; a count of 0
        // or 1 does nothing.
        if(LiveWallpaper.bgCounter >= 2){
            LiveWallpaper.bgCounter = 0;
            helper.showInterstitial(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        // Must come before addPreferencesFromResource so that the preferences read and write
        // LetterWallpaperPrefs instead of the default store.
        getPreferenceManager().setSharedPreferencesName("LetterWallpaperPrefs");
        addPreferencesFromResource(R.xml.prefs);
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        // The key, spelled as it stands, must match the one in R.xml.prefs, or the lookup returns
        // null.
        backgroundPref = (ListPreference) findPreference("bakground_images");
        try{
            // ListPreference values are strings, so the index is concatenated into one; any
            // failure is printed and the list keeps its own value.
            backgroundPref.setValue("" + LiveWallpaper.getDefaultData());}
        catch (Exception e){
            e.printStackTrace();
        }
        backgroundPref.setOnPreferenceChangeListener(new WallpaperPreferenceListener(this));
        ColorPickerPreference colorPreference = (ColorPickerPreference) findPreference("color1");
        colorPreference.setOnPreferenceChangeListener(new ColorPreferenceListener(this));
    }
    
    @Override
    public void onDestroy(){
        // Unregisters before super.onDestroy so this destroyed activity gets no further change
        // callbacks.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {}
}
