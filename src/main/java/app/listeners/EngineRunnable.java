package app.listeners;

import com.selnedex.pokemonletter.MyWallpaperService;

/**
 * Wraps the drawFrame call of one engine so it can be posted as a Runnable.
 */
public class EngineRunnable implements Runnable {

    public final MyWallpaperService.WallpaperEngine engine;

    public EngineRunnable(MyWallpaperService.WallpaperEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        this.engine.drawFrame();
    }
}
