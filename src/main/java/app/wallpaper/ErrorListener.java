/*
 * Handles a MediaPlayer error for the video wallpaper engine: it logs the what and extra codes,
 * releases the engine's player, and posts a PreparePlayerRunnable to the engine's handler one
 * second later to build the player again on the same surface holder.
 */
package app.wallpaper;

import com.dradedor.sjmfztmh.splash.service.VideoWallpaperService.VideoWallpaperEngine;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.bumptech.glide.AppUtils;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoWallpaperEngine engine;
    public final SurfaceHolder holder;

    public ErrorListener(VideoWallpaperEngine engine, SurfaceHolder holder) {
        this.engine = engine;
        this.holder = holder;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        AppUtils.e("VideoWallpaper", "MediaPlayer error: " + what + ", " + extra);
        engine.releasePlayer();
        // Retry preparing the player after a short pause
        engine.handler.postDelayed(new PreparePlayerRunnable(engine, this.holder, 1), 1000L);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }
}
