/*
 * Tests the live wallpaper engine without a device. The engine is created from the service, its
 * surface is made to hand out a test canvas, and Robolectric's legacy canvas shadow records what
 * is drawn. The tests check the background colour, where the letter is placed, that hiding cancels
 * the pending redraw, and that destroy stops preference changes from reaching the service.
 */
package com.selnedex.pokemonletter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MyWallpaperServiceTest extends AppTest {

    /** The service's engine, its surface handing out a 1080x1920 canvas, as a shown wallpaper has. */
    static MyWallpaperService.WallpaperEngine engine(MyWallpaperService service, Canvas canvas) {
        MyWallpaperService.WallpaperEngine engine = (MyWallpaperService.WallpaperEngine) service.onCreateEngine();
        // No real surface is attached, so drawing is allowed by hand; otherwise the surface holder
        // would not give the engine a canvas.
        ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
        // Planting the canvas in the surface's shadow makes the engine draw onto the test's own
        // canvas.
        ReflectionHelpers.setField(Shadow.extract(engine.getSurfaceHolder().getSurface()), "canvas", canvas);
        return engine;
    }

    static Canvas screen() {
        return new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
    }

    /**
     * The legacy shadow keeps a text description and a history of drawn rects, which assertFrame
     * reads.
     */
    static ShadowLegacyCanvas shadow(Canvas canvas) {
        return Shadow.extract(canvas);
    }

    static void assertFrame(Canvas canvas, int color, String letter) {
        // The last drawn rect is the full-screen background fill.
        ShadowCanvas.RectPaintHistoryEvent fill = shadow(canvas).getLastDrawnRect();
        assertEquals(color, fill.paint.getColor());
        assertEquals(1080f, fill.right, 0f);
        assertEquals(1920f, fill.bottom, 0f);
        // The letter square is as wide as the screen and centred vertically: (1920 - 1080) / 2 =
        // 420, so it spans y = 420 to 1500.
        assertEquals(new Rect(0, 420, 1080, 1500), LiveWallpaper.destRect);
        String description = shadow(canvas).getDescription();
        // The whole 64x64 letter drawable is scaled up to fill that 1080x1080 square.
        assertTrue(description, description.endsWith("drawable/" + letter + " at (0,420) with height=1080 and width=1080 taken from Rect(0, 0 - 64, 64)"));
    }

    @Test
    public void visibleEngineDrawsLetterOnStoredColour() {
        MyWallpaperService service = Robolectric.buildService(MyWallpaperService.class).create().get();
        Canvas canvas = screen();
        MyWallpaperService.WallpaperEngine engine = engine(service, canvas);

        // Index 2 with no colour stored gives C on black.
        LiveWallpaper.prefsEditor.putInt("default_data", 2).commit();
        engine.onVisibilityChanged(true);
        assertFrame(canvas, Color.BLACK, "c");

        // Clearing the cached bitmap makes the next frame reload the letter from the new index.
        LiveWallpaper.wallpaperBitmap = null;
        LiveWallpaper.prefsEditor.putInt("default_data", 17).putString("ID", "#FF336699").commit();
        engine.drawRunnable.run();
        assertFrame(canvas, 0xFF336699, "r");

        // A redraw is posted by hand; hiding the wallpaper must remove it.
        engine.handler.postDelayed(engine.drawRunnable, 500);
        engine.onVisibilityChanged(false);
        assertFalse(engine.handler.hasCallbacks(engine.drawRunnable));

        // The service's preference listener picks up this change and updates touchEnabled.
        service.getSharedPreferences("LetterWallpaperPrefs", 0).edit().putBoolean("touch", false).commit();
        assertFalse(service.touchEnabled);

        // After destroy the listener is gone, so touch=true no longer reaches the service.
        engine.onDestroy();
        service.getSharedPreferences("LetterWallpaperPrefs", 0).edit().putBoolean("touch", true).commit();
        assertFalse(service.touchEnabled);
    }
}
