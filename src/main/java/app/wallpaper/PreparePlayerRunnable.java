/*
 * Deferred step, posted to the engine's handler, that builds the engine's player on the stored
 * surface holder, and does nothing if the engine's surface is no longer ready when it runs.
 */
package app.wallpaper;

import com.dradedor.sjmfztmh.splash.service.VideoWallpaperService.VideoWallpaperEngine;

import android.view.SurfaceHolder;

public final class PreparePlayerRunnable implements Runnable {

    /**
     * Chooses a switch branch, but 0 and every other value take identical steps, so the 1 passed
     * by ErrorListener acts like 0.
     */
    public final int variant;
    public final VideoWallpaperEngine engine;
    public final SurfaceHolder holder;

    public PreparePlayerRunnable(VideoWallpaperEngine engine, SurfaceHolder holder, int variant) {
        this.variant = variant;
        this.engine = engine;
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                VideoWallpaperEngine engine1 = this.engine;
                SurfaceHolder surfaceHolder = this.holder;
                // Checked when the task runs rather than when it is posted, since the surface can
                // go away during the delay.
                if (engine1.surfaceReady) {
                    engine1.initPlayer(surfaceHolder);
                    return;
                }
                return;
            default:
                VideoWallpaperEngine engine2 = this.engine;
                SurfaceHolder surfaceHolder2 = this.holder;
                if (engine2.surfaceReady) {
                    engine2.initPlayer(surfaceHolder2);
                    return;
                }
                return;
        }
    }
}
