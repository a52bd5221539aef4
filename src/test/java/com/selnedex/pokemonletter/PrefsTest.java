/*
 * Tests the settings screen, which reads and writes the same LetterWallpaperPrefs file as the
 * wallpaper. A letter is picked through the list preference's own dialog and change listener, and
 * a colour through the picker's bars. The effects are checked on the shared statics: the stored
 * index, the decoded bitmap, srcRect, and bgCounter, which wraps to 0 on every second change and
 * shows an interstitial when it does.
 */
package com.selnedex.pokemonletter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.selnedex.colorpicker.ColorPickerPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest extends AppTest {

    Prefs open() {
        return Robolectric.buildActivity(Prefs.class).setup().get();
    }

    @Test
    public void settingsScreenShowsLetterListColourAndBanner() {
        // Index 7 is stored before the screen opens, so the list shows H as its entry.
        LiveWallpaper.prefsEditor.putInt("default_data", 7).commit();
        Prefs prefs = open();
        assertEquals("LetterWallpaperPrefs", prefs.getPreferenceManager().getSharedPreferencesName());
        assertEquals(26, prefs.backgroundPref.getEntries().length);
        assertEquals("H", prefs.backgroundPref.getEntry());
        assertNotNull((ColorPickerPreference) prefs.findPreference("color1"));
        // The third preference is the banner row, and its view ends with the AdView.
        Preference ad = prefs.getPreferenceScreen().getPreference(2);
        LinearLayout row = (LinearLayout) ad.getView(null, prefs.getListView());
        assertTrue(row.getChildAt(row.getChildCount() - 1) instanceof AdView);
    }

    void pickLetter(Prefs prefs, int index) {
        prefs.backgroundPref.performClick(prefs.getPreferenceScreen());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(index);
        // ListPreference posts the dismiss that ends the pick to the dialog's view, which
        // Robolectric does not run: dismiss as it would.
        dialog.dismiss();
        // Dismiss listeners run from a posted message, so idling the looper is what lets
        // ListPreference apply the value and call the change listener.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void changingLetterLoadsItAndEverySecondChangeShowsAnAd() {
        Prefs prefs = open();
        pickLetter(prefs, 3);
        assertEquals(3, LiveWallpaper.getDefaultData());
        // The list stores its value as the index written as a string.
        assertEquals("3", prefs.backgroundPref.getValue());
        MainActivityTest.assertLetter(prefs, R.drawable.d);
        // The source rect covers the whole 64x64 letter drawable.
        assertEquals(new Rect(0, 0, 64, 64), LiveWallpaper.srcRect);
        // The first change moves the counter from 0 to 1 and shows no ad.
        assertEquals(1, LiveWallpaper.bgCounter);

        InterstitialAd before = prefs.helper.interstitialAd;
        pickLetter(prefs, 24);
        MainActivityTest.assertLetter(prefs, R.drawable.y);
        // The second change wraps the counter to 0 and shows an interstitial; in the stub it
        // closes at once, and its close loads a new one.
        assertEquals(0, LiveWallpaper.bgCounter);
        assertNotSame(before, prefs.helper.interstitialAd);

        ListPreference list = prefs.backgroundPref;
        // Called directly with "30", beyond the 26 entries: 30 is stored, A is drawn, and the
        // counter stays at 0, so this path is not counted as a change.
        list.getOnPreferenceChangeListener().onPreferenceChange(list, "30");
        assertEquals(30, LiveWallpaper.getDefaultData());
        MainActivityTest.assertLetter(prefs, R.drawable.a);
        assertEquals(0, LiveWallpaper.bgCounter);
    }

    @Test
    public void pickedColourIsStoredAndDrawnOnTheNextFrame() {
        Prefs prefs = open();
        ColorPickerPreference color = (ColorPickerPreference) prefs.findPreference("color1");
        color.performClick(prefs.getPreferenceScreen());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's view is the bars layout, with its children in red, green, blue order.
        LinearLayout bars = (LinearLayout) shadowOf(dialog).getView();
        ((SeekBar) bars.getChildAt(0)).setProgress(0x12);
        ((SeekBar) bars.getChildAt(1)).setProgress(0x34);
        ((SeekBar) bars.getChildAt(2)).setProgress(0x56);
        // OK builds 0xFF123456 from 0x12, 0x34 and 0x56. The settings screen's change listener
        // also writes it as "#FF123456" under ID.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A colour change is counted like a letter change.
        assertEquals(1, LiveWallpaper.bgCounter);
        assertEquals("#FF123456", LiveWallpaper.prefs.getString("ID", null));
        // The preference itself persists the int under its own key, color1.
        assertEquals(0xFF123456, prefs.getPreferenceManager().getSharedPreferences().getInt("color1", 0));

        // A fresh service reads the ID string for its fill; no letter was picked in this test, so
        // the frame shows A.
        MyWallpaperService service = Robolectric.buildService(MyWallpaperService.class).create().get();
        Canvas canvas = MyWallpaperServiceTest.screen();
        MyWallpaperServiceTest.engine(service, canvas).onVisibilityChanged(true);
        MyWallpaperServiceTest.assertFrame(canvas, 0xFF123456, "a");
    }
}
