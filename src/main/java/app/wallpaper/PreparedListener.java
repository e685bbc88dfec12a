/*
 * Finishes setup once the wallpaper's MediaPlayer is prepared: playback loops, volume follows
 * whether the service is in the foreground, and playback starts right away only if the engine is
 * visible.
 */
package app.wallpaper;

import com.dradedor.sjmfztmh.splash.service.VideoWallpaperService.VideoWallpaperEngine;

import android.media.MediaPlayer;

import com.bumptech.glide.AppUtils;
import com.dradedor.sjmfztmh.splash.service.VideoWallpaperService;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoWallpaperService service;
    public final VideoWallpaperEngine engine;

    public PreparedListener(VideoWallpaperService videoWallpaperService, VideoWallpaperEngine engine) {
        this.service = videoWallpaperService;
        this.engine = engine;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        AppUtils.d("VideoWallpaper", "MediaPlayer prepared");
        mediaPlayer.setLooping(true);
        // Full volume on both channels when isForeground is true, otherwise both are 0, so the
        // video still plays but muted.
        float volume = this.service.isForeground ? 1.0f : 0.0f;
        mediaPlayer.setVolume(volume, volume);
        // When the engine is not visible, the player stays prepared but is not started here.
        if (this.engine.isVisible()) {
            mediaPlayer.start();
        }
    }
}
