/*
 * Live wallpaper service in which each engine draws a frame when it becomes visible. A frame fills
 * the canvas with the colour stored under "ID" in WallpaperPreferences, then draws the chosen
 * letter bitmap stretched into a square as wide as the canvas and centred vertically. The bitmap
 * and rectangles live as statics in LiveWallpaper, so all engines share one decoded letter. Each
 * engine also listens to a separate store, LetterWallpaperPrefs, for its touch flag, and removes
 * queued drawRunnable callbacks when hidden, when its surface goes away and when it is destroyed.
 */
package com.selnedex.pokemonletter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import app.listeners.EngineRunnable;

public class MyWallpaperService extends WallpaperService {
    /**
     * The flag sits on the service, not on the engine, so each engine that reads preferences
     * overwrites the one value shared by all engines.
     */
    public boolean touchEnabled = true;

    @Override
    public Engine onCreateEngine() {
        // A new engine is built on every call, so two can exist at once, for example a preview and
        // the active wallpaper.
        return new WallpaperEngine();
    }

    /**
     * One wallpaper instance: it draws on its own surface and reacts to changes in
     * LetterWallpaperPrefs.
     */
    public class WallpaperEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener{
        public SharedPreferences prefs;
        public final Handler handler;
        public final Runnable drawRunnable;

        public WallpaperEngine() {
            handler = new Handler();
            drawRunnable = new EngineRunnable(this);
            // Registering in the constructor ties the listener to the engine's life; onDestroy
            // undoes it.
            prefs = MyWallpaperService.this.getSharedPreferences("LetterWallpaperPrefs", Context.MODE_PRIVATE);
            prefs.registerOnSharedPreferenceChangeListener(this);
            // A stored "speed" string that is not a decimal integer makes Integer.valueOf throw
            // NumberFormatException here, so engine creation fails.
            Integer.valueOf(prefs.getString("speed", "500")).intValue();
            touchEnabled = prefs.getBoolean("touch", true);
        }

        @Override
        public void onDestroy(){
            super.onDestroy();
            // Drops queued frames so that no drawRunnable runs after the engine is destroyed, and
            // stops listening to LetterWallpaperPrefs.
            handler.removeCallbacks(drawRunnable);
            prefs.unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key){
            // Runs for a change to any key and re-reads the same keys as the constructor, from the
            // store passed in by the callback.
            Integer.valueOf(prefs.getString("speed", "500")).intValue();
            touchEnabled = prefs.getBoolean("touch", true);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder){
            super.onSurfaceDestroyed(holder);
            // Once the surface is gone there is nothing to lock, so any queued frame is dropped.
            handler.removeCallbacks(drawRunnable);
        }

        @Override
        public void onTouchEvent(MotionEvent event){
            if (touchEnabled) ;
        }

        @Override
        public void onVisibilityChanged(boolean visible){
            // Becoming visible draws one frame at once; becoming hidden cancels any queued frame.
            if (visible) drawFrame();
            else handler.removeCallbacks(drawRunnable);
        }

        /**
         * Draws one complete frame; drawBackground must run after destRect is set here, because it
         * reads that shared rectangle.
         */
        public final void drawFrame(){
            SurfaceHolder holder = getSurfaceHolder();
            Canvas c = null;

            try {
                // lockCanvas can return null while the surface is not ready; then nothing is drawn
                // and nothing is unlocked.
                c = holder.lockCanvas();

                if (c != null){
                    // square of the canvas width, centred on the canvas
                    int length = c.getWidth();
                    // Because length equals the width, left works out to 0; on a 1080x1920 canvas
                    // top is 960-540 = 420, giving the square (0, 420, 1080, 1500).
                    int left = (c.getWidth() / 2) - (length / 2);
                    int top = (c.getHeight()/2) - (length/2);
                    LiveWallpaper.destRect = new Rect(left, top, left + length, top + length);
                    Paint p = new Paint();
                    // The colour comes from LiveWallpaper.prefs (WallpaperPreferences), not from
                    // this engine's store, and defaults to opaque black; a string Color.parseColor
                    // cannot read throws IllegalArgumentException.
                    p.setColor(Color.parseColor(LiveWallpaper.prefs.getString("ID", "#ff000000")));
                    // Filling the whole canvas first covers the previous frame, including the
                    // bands above and below the square.
                    c.drawRect(0.0F, 0.0F, c.getWidth(), c.getHeight(), p);
                    drawBackground(c);
                    prefs.getBoolean("cloud", true);
                }
            }finally {
                // The canvas is posted even if drawing throws, so the surface is not left locked.
                if (c != null) holder.unlockCanvasAndPost(c);
            }
        }

        /**
         * Decodes the letter bitmap only when the shared cache is null, then scales the whole
         * bitmap into destRect.
         */
        public void drawBackground(Canvas canvas){
            if(LiveWallpaper.wallpaperBitmap == null){
                // Indexes 0 to 25 pick drawables a to z in order; with the bitmap cached, a new
                // stored index takes effect only after wallpaperBitmap is set back to null.
                switch(LiveWallpaper.getDefaultData()){
                    case 0:
                        LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(MyWallpaperService.this.getResources(), R.drawable.a);
                        break;
                    case 1:
                        LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(MyWallpaperService.this.getResources(), R.drawable.b);
                        break;
                    case 2:
                        LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(MyWallpaperService.this.getResources(), R.drawable.c);
                        break;
                    case 3:
                        LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(MyWallpaperService.this.getResources(), R.drawable.d);
                        break;
                    case 4:
                        LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(MyWallpaperService.this.getResources(), R.drawable.e);
                        break;
                    case 5:
                        LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(MyWallpaperService.this.getResources(), R.drawable.f);
                        break;
                    case 6:
                        LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(MyWallpaperService.this.getResources(), R.drawable.g);
                        break;
                    case 7:
                        LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(MyWallpaperService.this.getResources(), R.drawable.h);
                        break;
                    case 8:
                        LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(MyWallpaperService.this.getResources(), R.drawable.i);
                        break;
                    case 9:
                        LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(MyWallpaperService.this.getResources(), R.drawable.j);
                        break;
                    case 10:
                        LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(MyWallpaperService.this.getResources(), R.drawable.k);
                        break;
                    case 11:
                        LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(MyWallpaperService.this.getResources(), R.drawable.l);
                        break;
                    case 12:
                        LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(MyWallpaperService.this.getResources(), R.drawable.m);
                        break;
                    case 13:
                        LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(MyWallpaperService.this.getResources(), R.drawable.n);
                        break;
                    case 14:
                        LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(MyWallpaperService.this.getResources(), R.drawable.o);
                        break;
                    case 15:
                        LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(MyWallpaperService.this.getResources(), R.drawable.p);
                        break;
                    case 16:
                        LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(MyWallpaperService.this.getResources(), R.drawable.q);
                        break;
                    case 17:
                        LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(MyWallpaperService.this.getResources(), R.drawable.r);
                        break;
                    case 18:
                        LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(MyWallpaperService.this.getResources(), R.drawable.s);
                        break;
                    case 19:
                        LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(MyWallpaperService.this.getResources(), R.drawable.t);
                        break;
                    case 20:
                        LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(MyWallpaperService.this.getResources(), R.drawable.u);
                        break;
                    case 21:
                        LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(MyWallpaperService.this.getResources(), R.drawable.v);
                        break;
                    case 22:
                        LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(MyWallpaperService.this.getResources(), R.drawable.w);
                        break;
                    case 23:
                        LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(MyWallpaperService.this.getResources(), R.drawable.x);
                        break;
                    case 24:
                        LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(MyWallpaperService.this.getResources(), R.drawable.y);
                        break;
                    case 25:
                        LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(MyWallpaperService.this.getResources(), R.drawable.z);
                        break;
                    // Any index outside 0 to 25 falls back to the first letter.
                    default:
                        LiveWallpaper.wallpaperBitmap = BitmapFactory.decodeResource(MyWallpaperService.this.getResources(), R.drawable.a);
                }

            }

            // The source is the full bitmap, so a bitmap that is not square is stretched to fit
            // the square destination.
            LiveWallpaper.srcRect = new Rect(0, 0, LiveWallpaper.wallpaperBitmap.getWidth(), LiveWallpaper.wallpaperBitmap.getHeight());

            // A null Paint draws with default settings.
            canvas.drawBitmap(LiveWallpaper.wallpaperBitmap, LiveWallpaper.srcRect, LiveWallpaper.destRect, null);
        }
    }
}
