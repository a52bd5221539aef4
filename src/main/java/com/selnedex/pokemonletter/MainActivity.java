/*
 * Home screen of the app. onCreate starts the ad SDKs, reads the display size in pixels and builds
 * a banner inside a bar that starts hidden; the banner's listener gets a Handler backed by
 * ShowViewHandler. It then scales the three buttons from a 720x1280 layout and attaches a listener
 * to each. Pressing back opens a three-choice exit dialog, and showLetterDialog lists the letters
 * with the stored one preselected.
 */
package com.selnedex.pokemonletter;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.listeners.AdManager;
import app.common.listeners.AdViewListener;
import app.listeners.ButtonClickListener;
import app.listeners.DismissListener;
import app.listeners.ExitDialogListener;
import app.listeners.RateAppListener;
import app.listeners.RateDialogListener;
import app.common.listeners.ShareButtonListener;
import app.listeners.ShowViewHandler;
import app.listeners.WallpaperChoiceListener;

public class MainActivity extends Activity{
    public FrameLayout adBar;
    public AdManager helper;
    public int screenHeight;
    public int screenWidth;
    public int storeIndex;

    public Button wallButton, rateButton, shareButton;

    public Handler handler;

    public MainActivity(){
        // Creates the shared AdManager on first use, so this screen and Prefs work with the same
        // instance.
        if (AdManager.instance == null) AdManager.instance = new AdManager();
        helper = AdManager.instance;
        storeIndex = 0;
    }

    // Base URL of the app store the app is published in
    public String getStoreUrl(){
        // Indexes 0, 1 and 2 give three store prefixes, each ending in a query parameter that
        // waits for the package id; any other index gives an empty string.
        switch (storeIndex) {
            case 0:
                return "http://play.google.com/store/apps/details?id=";
            case 1:
                return "http://www.amazon.com/gp/mas/dl/android?p=";
            case 2:
                return "http://www.samsungapps.com/appquery/appDetail.as?appId=";
            default:
                return "" ;
        }
    }

    public void showLetterDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select your letter");
        // The checked item is the stored letter index, so the current letter is preselected; the
        // index must fall inside R.array.back.
        builder.setSingleChoiceItems(getResources().getStringArray(R.array.back), LiveWallpaper.getDefaultData(), new WallpaperChoiceListener(this));
        builder.create().show();
    }

    @Override
    public void onBackPressed(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit...");
        builder.setMessage("Are you sure you want to exit?");
        // With cancelable set, back or a tap outside closes the dialog without running any of the
        // three button listeners.
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new ExitDialogListener(this));
        builder.setNegativeButton("No", new DismissListener(this));
        builder.setNeutralButton("Rate", new RateDialogListener(this));
        builder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState) ;
        setContentView(R.layout.activity_main);
        try{
            // If initialisation fails, the stack trace is printed and setup goes on, so the layout
            // still appears.
            MobileAds.initialize(this,getResources().getString(R.string.app_id), null);
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
        try {
            // Any exception from the splash SDK is swallowed, so a failure here skips only the
            // splash.
            StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
            StartAppAd.disableAutoInterstitial();
            StartAppAd.showSplash(this, savedInstanceState,
                    new SplashConfig()
                            .setTheme(SplashConfig.Theme.ASHEN_SKY)
            );
        }
        catch (Exception ex){
            // splash ad is optional
        }
        DisplayMetrics metrics = new DisplayMetrics() ;
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        adBar = findViewById(R.id.adbar);
        wallButton = findViewById(R.id.btnGoToWall);
        rateButton = findViewById(R.id.btnRate);
        shareButton = findViewById(R.id.btnShare);
        helper.loadInterstitial(this) ;
        // The bar starts GONE; the Handler built next wraps ShowViewHandler and is handed to the
        // banner's listener.
        adBar.setVisibility(View.GONE);
        handler = new Handler(new ShowViewHandler(this));
        AdView ad = new AdView(this) ;
        ad.setAdUnitId(getResources().getString(R.string.banner_id));
        ad.setAdSize(AdSize.SMART_BANNER);
        ad.setAdListener(new AdViewListener(this, handler));
        // The banner keeps its wrap size and is centred horizontally in the bar.
        adBar.addView(ad, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,  FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        AdRequest request = new AdRequest.Builder().build() ;
        ad.loadAd(request);
        // sizes are scaled from a 720x1280 reference layout
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) wallButton.getLayoutParams();
        // Multiplying before dividing limits integer truncation; on a 1080x1920 screen the height
        // is 100*1920/1280 = 150 px and the top margin is 25*1920/1280 = 37 (37.5 truncated).
        // Views are not yet laid out in onCreate, so editing the params object in place is enough.
        lp.height = 100 * screenHeight / 1280;
        lp.topMargin = 25 * screenHeight / 1280;
        // Both side margins take the same value, e.g. 20*1080/720 = 30 px on a 1080-wide screen;
        // the rate and share buttons use 60, giving 90 px.
        lp.leftMargin = lp.rightMargin = 20 * screenWidth / 720;
        lp = (LinearLayout.LayoutParams) rateButton.getLayoutParams();
        lp.height = 100 * screenHeight / 1280;
        lp.topMargin = 10 * screenHeight / 1280;
        lp.leftMargin = lp.rightMargin = 60 * screenWidth / 720;
        lp = (LinearLayout.LayoutParams) shareButton.getLayoutParams();
        lp.height = 100 * screenHeight / 1280;
        lp.topMargin = 10 * screenHeight / 1280;
        lp.leftMargin = lp.rightMargin = 60 * screenWidth / 720;
        // Sizes are raw pixels, not sp, so the text follows screen height alone: 45*1920/1280 = 67
        // px (67.5 truncated).
        wallButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, 45 * screenHeight / 1280) ;
        rateButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35 * screenHeight / 1280) ;
        shareButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35 * screenHeight / 1280) ;
        wallButton.setOnClickListener(new ButtonClickListener(this));
        rateButton.setOnClickListener(new RateAppListener(this));
        shareButton.setOnClickListener(new ShareButtonListener(this));
    }
}
