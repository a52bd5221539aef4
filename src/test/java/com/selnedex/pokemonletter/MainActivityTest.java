/*
 * Robolectric tests of the main screen on a fixed device, so the pixel sizes are predictable. Each
 * test builds a fresh activity, drives its buttons, dialogs and handler, and checks the started
 * intents, the stored letter index and the shared letter bitmap. The ad classes are the stubs, so
 * ads load at once and a shown interstitial closes at once, which lets a test see the reload
 * straight away. Static state is cleared by the inherited reset before each test.
 */
package com.selnedex.pokemonletter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import app.listeners.WallpaperChoiceListener;

/**
 * xxhdpi is 3 pixels per dp, so 360x640dp gives the 1080x1920 screen that the size and margin
 * asserts depend on; a different qualifier changes all of those numbers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MainActivityTest extends AppTest {
    /**
     * The package name is appended to this prefix to give the full store link.
     */
    static final String PLAY = "http://play.google.com/store/apps/details?id=";
    static final String PACKAGE = "com.selnedex.pokemonletter";

    /**
     * setup() runs create, start, resume and makes the activity visible, so it is fully shown;
     * tests that only need onCreate call create() alone.
     */
    MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startShowsThreeButtonsAndAdBar() {
        // Only create() has run and the main looper has not been idled, so the banner's queued
        // message 123 is still pending and the bar is GONE.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals(View.GONE, activity.adBar.getVisibility());
        assertEquals("Set Wallpaper", activity.wallButton.getText().toString());
        assertEquals("Rate", activity.rateButton.getText().toString());
        assertEquals("Share", activity.shareButton.getText().toString());
        assertEquals(1920, activity.screenHeight);
        assertEquals(1080, activity.screenWidth);
        LinearLayout.LayoutParams wall = (LinearLayout.LayoutParams) activity.wallButton.getLayoutParams();
        assertEquals(150, wall.height);
        assertEquals(37, wall.topMargin);
        assertEquals(30, wall.leftMargin);
        assertEquals(30, wall.rightMargin);
        LinearLayout.LayoutParams share = (LinearLayout.LayoutParams) activity.shareButton.getLayoutParams();
        assertEquals(150, share.height);
        assertEquals(15, share.topMargin);
        assertEquals(90, share.leftMargin);
        assertEquals(67f, activity.wallButton.getTextSize(), 0f);
        assertEquals(52f, activity.rateButton.getTextSize(), 0f);
        // The stub makes an interstitial ready as soon as it is loaded, so a finished create
        // leaves one ready.
        assertTrue(activity.helper.interstitialAd.isLoaded());
    }

    @Test
    public void loadedBannerShowsAdBarAndOtherMessagesDoNot() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        // The banner view is the bar's only child.
        assertEquals(1, activity.adBar.getChildCount());
        // Runs the message 123 that the stub banner queued while it loaded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.adBar.getVisibility());

        // The bar is hidden again so that only the next message could show it.
        activity.adBar.setVisibility(View.GONE);
        // Any code other than 123 must leave the bar as it is.
        activity.handler.sendEmptyMessage(122);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.adBar.getVisibility());
    }

    @Test
    public void choosingALetterStoresLoadsAndOpensThePicker() {
        MainActivity activity = start();
        // Stored before the click, so the dialog opens with item 4 (E) checked.
        LiveWallpaper.prefsEditor.putInt("default_data", 4).commit();
        activity.wallButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Select your letter", shadowOf(dialog).getTitle().toString());
        // One entry per letter, A to Z, with the list index as the alphabet position.
        assertEquals(26, dialog.getListView().getCount());
        assertEquals("Z", dialog.getListView().getItemAtPosition(25));
        assertEquals(4, dialog.getListView().getCheckedItemPosition());
        // Kept so the test can show below that choosing a letter replaced the interstitial.
        InterstitialAd loaded = activity.helper.interstitialAd;

        // Item 2 is C. The click stores index 2, decodes C into the shared bitmap, closes the
        // dialog and opens the system live wallpaper picker.
        shadowOf(dialog).clickOnItem(2);
        assertEquals(2, LiveWallpaper.getDefaultData());
        assertLetter(activity, R.drawable.c);
        assertFalse(dialog.isShowing());
        // The picker intent names this app's wallpaper service as the preselected component.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        ComponentName service = picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(MyWallpaperService.class.getName(), service.getClassName());
        // the loaded interstitial was shown; its close loaded the next one
        assertNotSame(loaded, activity.helper.interstitialAd);

        // Called directly to reach indexes the list cannot offer; 17 is R.
        new WallpaperChoiceListener(activity).onClick(dialog, 17);
        assertLetter(activity, R.drawable.r);
        // 26 is past Z. The index is stored as given, but the drawn letter falls back to A.
        new WallpaperChoiceListener(activity).onClick(dialog, 26);
        assertEquals(26, LiveWallpaper.getDefaultData());
        assertLetter(activity, R.drawable.a);
    }

    /**
     * Compares one pixel, at (8,8), of the decoded resource with the shared bitmap; this is a
     * quick spot check, not a full image match.
     */
    static void assertLetter(android.content.Context context, int drawable) {
        int expected = BitmapFactory.decodeResource(context.getResources(), drawable).getPixel(8, 8);
        assertEquals(expected, LiveWallpaper.wallpaperBitmap.getPixel(8, 8));
    }

    @Test
    public void rateOpensTheMarketOrElseTheStorePage() {
        MainActivity activity = start();
        activity.rateButton.performClick();
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), shadowOf(activity).getNextStartedActivity().getData());

        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY + PACKAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // A browser is registered for the web page and activity checks are turned on, so the
        // market intent now fails to resolve and rate must fall back to the store page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(store, browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.rateButton.performClick();
        assertEquals(store.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void shareSendsTheStorePage() {
        MainActivity activity = start();
        activity.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(PLAY + PACKAGE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void storeUrlFollowsStoreIndex() {
        MainActivity activity = start();
        // Indexes 0 to 3 map to these prefixes in order; index 3 gives an empty prefix.
        String[] expected = {PLAY, "http://www.amazon.com/gp/mas/dl/android?p=",
                "http://www.samsungapps.com/appquery/appDetail.as?appId=", ""};
        for (int i = 0; i < expected.length; i++) {
            activity.storeIndex = i;
            assertEquals(expected[i], activity.getStoreUrl());
        }
    }

    /**
     * A back press opens the exit dialog instead of finishing. This helper checks the dialog's
     * title and returns the newest dialog.
     */
    AlertDialog exitDialog(MainActivity activity) {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit...", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test
    public void exitDialogYesNoAndRate() {
        MainActivity activity = start();
        AlertDialog dialog = exitDialog(activity);
        // No: the dialog closes, the activity stays open and nothing is started.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A dialog button posts its dismiss, so the looper is idled before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        dialog = exitDialog(activity);
        // The neutral button is Rate: it sends the same market intent as the rate button, and the
        // app stays open.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), shadowOf(activity).getNextStartedActivity().getData());

        // Yes finishes the activity.
        exitDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialShownWhenLoadedElseReloadAndFallback() {
        MainActivity activity = start();
        // The settings screen holds the same helper object, so interstitial state is one instance
        // across both screens.
        assertSame(activity.helper, Robolectric.buildActivity(Prefs.class).get().helper);
        InterstitialAd loaded = activity.helper.interstitialAd;
        // The ready ad is shown, the stub closes it at once, and the close handler puts a fresh,
        // loaded InterstitialAd in its place.
        activity.helper.showInterstitial(activity);
        assertFalse(loaded.isLoaded());
        assertNotSame(loaded, activity.helper.interstitialAd);
        assertTrue(activity.helper.interstitialAd.isLoaded());
        // No StartApp fallback is requested while an interstitial is ready.
        assertTrue(ShadowLog.getLogsForTag("StartAppAd").isEmpty());

        // With no interstitial, showInterstitial creates and loads a new one and also calls
        // StartApp's showAd, which the stub logs once.
        activity.helper.interstitialAd = null;
        activity.helper.showInterstitial(activity);
        assertTrue(activity.helper.interstitialAd.isLoaded());
        assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").size());
    }
}
