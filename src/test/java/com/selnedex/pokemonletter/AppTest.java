/*
 * Every subclass inherits this @Before reset, so each test starts with no ad manager, no cached
 * letter bitmap and a zero change counter.
 */
package com.selnedex.pokemonletter;

import org.junit.Before;

import app.listeners.AdManager;

/** Clears the app's static state, which would otherwise pass from one test to the next. */
public abstract class AppTest {

    @Before
    public void resetStatics() {
        AdManager.instance = null;
        LiveWallpaper.wallpaperBitmap = null;
        LiveWallpaper.bgCounter = 0;
    }
}
