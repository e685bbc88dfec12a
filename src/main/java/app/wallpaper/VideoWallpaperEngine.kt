package app.wallpaper

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

import com.bumptech.glide.oOOoou15foOOooucb5u15f_2
import com.dradedor.sjmfztmh.splash.service.VideoWallpaperService
import com.ads.splash.util.WallpaperCache

import java.io.File

class VideoWallpaperEngine(private val service: VideoWallpaperService) : WallpaperService.Engine() {
    var mediaPlayer: MediaPlayer? = null
    var wallpaperId = -1
    var videoUrl = ""
    val handler = Handler(Looper.getMainLooper())
    var savedPosition = 0
    var surfaceReady = false
    var surfaceHolder: SurfaceHolder? = null
    var paramsLoaded = false // 参数加载标记

    override fun onCreate(surfaceHolder: SurfaceHolder?) {
        super.onCreate(surfaceHolder)
        // 确保在Engine创建时也尝试获取参数
        if (!paramsLoaded) {
            loadParamsFromService()
        }
    }

    fun loadParamsFromService() {
        if (paramsLoaded) {
            oOOoou15foOOooucb5u15f_2.`O0OOoŨO0OOoચŨ`("VideoWallpaperEngine", "参数已读取，无需重复执行")
            return
        }

        // Parameters are read only once; if the service has no intent yet, paramsLoaded stays
        // false and a later call tries again.
        service.lastIntent?.let { intent ->
            wallpaperId = intent.getIntExtra("wallpaper_id", -1)
            val isLockScreen = intent.getBooleanExtra("is_lock_screen", false)
            videoUrl = intent.getStringExtra("video_url") ?: ""

            // 标记已读取
            paramsLoaded = true

            // 处理isSoundEnabled逻辑
            service.isSoundEnabled = intent.getBooleanExtra("is_sound_enabled", false)

            oOOoou15foOOooucb5u15f_2.`O0OOoŨO0OOoચŨ`(
                "VideoWallpaperEngine",
                "loadParamsFromService - 成功获取参数: wallpaperId=$wallpaperId, videoUrl=$videoUrl"
            )

            // 如果surface已准备好，立即初始化播放器
            if (surfaceReady && surfaceHolder != null) {
                initPlayer(surfaceHolder!!)
            }
        } ?: run {
            oOOoou15foOOooucb5u15f_2.`O0o00ŬO0o00̹Ŭ`("VideoWallpaperEngine", "loadParamsFromService - Service的Intent为空")
        }
    }

    override fun onSurfaceCreated(holder: SurfaceHolder) {
        super.onSurfaceCreated(holder)
        oOOoou15foOOooucb5u15f_2.`O0OOoŨO0OOoચŨ`("VideoWallpaper","Surface created")
        surfaceReady = true
        surfaceHolder = holder

        // 只有在参数已加载的情况下才初始化播放器
        if (paramsLoaded) {
            initPlayer(holder)
        } else {
            oOOoou15foOOooucb5u15f_2.`O0OOoŨO0OOoચŨ`("VideoWallpaperEngine", "Surface已创建，但参数未读取，等待参数...")
        }
    }

    override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        super.onSurfaceChanged(holder, format, width, height)
        oOOoou15foOOooucb5u15f_2.`O0OOoŨO0OOoચŨ`("VideoWallpaper", "Surface changed: $width x $height")
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        // Visibility changes before the surface exists or before the player is built are ignored;
        // savedPosition carries the spot across a pause.
        if (surfaceReady && mediaPlayer != null) {
            if (visible) {
                if (!mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.seekTo(savedPosition)
                    mediaPlayer!!.start()
                }
            } else {
                if (mediaPlayer!!.isPlaying) {
                    savedPosition = mediaPlayer!!.currentPosition
                    mediaPlayer!!.pause()
                }
            }
        }
    }

    override fun onSurfaceDestroyed(holder: SurfaceHolder) {
        super.onSurfaceDestroyed(holder)
        oOOoou15foOOooucb5u15f_2.`O0OOoŨO0OOoચŨ`("VideoWallpaper", "Surface destroyed")
        surfaceReady = false
        mediaPlayer?.apply {
            if (isPlaying) {
                savedPosition = currentPosition
                pause()
            }
            // Detaches the player from the dead surface but keeps it, so the position survives;
            // only releasePlayer frees it.
            setSurface(null)
        }
    }

    fun initPlayer(holder: SurfaceHolder) {
        try {
            // 优先使用缓存文件
            var cachedPath = WallpaperCache.findDynamicWallpaperPath(service, wallpaperId, videoUrl)

            // 缓存文件不可读时重试
            var retry = 0
            val maxRetries = 2

            oOOoou15foOOooucb5u15f_2.`O0OOoŨO0OOoચŨ`("cachedPath","Looking for cached path: $cachedPath")
            // Retries at most twice and sleeps 500 ms each time, so this can block the calling
            // thread for about one second; a null path becomes an empty File, which is never
            // readable.
            while (retry < maxRetries && !File(cachedPath ?: "").canRead()) {
                retry++
                oOOoou15foOOooucb5u15f_2.`Ooo0OƗOoo0OઘƗ`("VideoWallpaper", "缓存文件不可读，重试第${retry}次")
                cachedPath = WallpaperCache.findDynamicWallpaperPath(service, wallpaperId, videoUrl)
                Thread.sleep(500)
            }

            // The readability check is repeated because the loop also ends when retries run out,
            // not only when the file becomes readable.
            val dataSource = if (!cachedPath.isNullOrEmpty() && File(cachedPath).canRead()) {
                oOOoou15foOOooucb5u15f_2.`O0OOoŨO0OOoચŨ`("VideoWallpaper", "Using cached file: $cachedPath")
                cachedPath
            } else {
                oOOoou15foOOooucb5u15f_2.`O0OOoŨO0OOoચŨ`("VideoWallpaper", "No valid cache, use network URL")
                videoUrl
            }

            // A new player is assigned without releasing any existing one, so callers decide
            // whether one already exists.
            mediaPlayer = MediaPlayer().apply {
                setSurface(holder.surface)
                setDataSource(dataSource)
                setOnPreparedListener(PreparedListener(service,this@VideoWallpaperEngine))
                setOnErrorListener(ErrorListener(this@VideoWallpaperEngine, holder))
                // Preparation is asynchronous; playback starts only from PreparedListener, and
                // ErrorListener gets the holder so it can retry.
                prepareAsync()
            }
        } catch (e: Exception) {
            oOOoou15foOOooucb5u15f_2.`O0o0OŮO0o0OࢎŮ`("VideoWallpaper", "MediaPlayer init failed", e)
            // Retries after one second with attempt count 0; onDestroy clears these posted
            // callbacks.
            handler.postDelayed(RetryPrepareRunnable(this@VideoWallpaperEngine, holder, 0), 1000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        oOOoou15foOOooucb5u15f_2.`O0OOoŨO0OOoચŨ`("VideoWallpaper", "Engine destroyed")
        releasePlayer()
        handler.removeCallbacksAndMessages(null)
    }

    fun releasePlayer() {
        mediaPlayer?.apply {
            if (isPlaying) stop()
            release()
        }
        mediaPlayer = null
        // Resetting to 0 means a player built later starts from the beginning.
        savedPosition = 0
    }

    override fun getDesiredMinimumWidth(): Int {
        // Asks for exactly the screen size, so the video fills the display without scrolling room.
        return service.resources.displayMetrics.widthPixels
    }

    override fun getDesiredMinimumHeight(): Int {
        return service.resources.displayMetrics.heightPixels
    }

    override fun isPreview(): Boolean {
        // 始终按非预览模式运行
        return false
    }
}
