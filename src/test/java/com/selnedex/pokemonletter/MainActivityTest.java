package com.selnedex.pokemonletter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsThreeButtonsAndAdBar() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(LiveWallpaper.prefs);
        assertEquals("Set Wallpaper", activity.wallButton.getText().toString());
        assertEquals("Rate", activity.rateButton.getText().toString());
        assertEquals("Share", activity.shareButton.getText().toString());
        assertNotNull(activity.findViewById(R.id.adbar));
    }
}
