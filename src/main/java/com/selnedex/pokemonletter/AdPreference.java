/*
 * Preference row that adds a banner ad to the view the base Preference builds, so an ad shows
 * inside a settings screen; the ad loads as soon as the row's view is created.
 */
package com.selnedex.pokemonletter;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.common.listeners.AdViewListener;

public class AdPreference extends Preference{

    public AdPreference(Context context){
        super(context);
    }

    public AdPreference(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public AdPreference(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    public View onCreateView(ViewGroup parent){
        View view = super.onCreateView(parent);
        // The preference's context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) getContext();
        AdView ad= new AdView(activity);
         ad.setAdUnitId(activity.getResources().getString(R.string.banner_id));
         ad.setAdSize(AdSize.SMART_BANNER);
         // A null handler is passed here, unlike the home screen, which passes its own Handler to
         // the same listener type.
         ad.setAdListener(new AdViewListener(activity, null));
        ((LinearLayout)view).addView(ad);
        AdRequest request = new AdRequest.Builder().build();
         ad.loadAd(request);
        return view;
    }
}
