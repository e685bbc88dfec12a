/*
 * Runs a live wallpaper that loops a video on the wallpaper surface, and keeps the service in the
 * foreground with a low-priority notification. onStartCommand stores the incoming Intent in
 * lastIntent, shows the notification on Android 8.0 and later, and asks the current engine to read
 * its parameters. The engine reads the wallpaper id, video URL and sound flag from lastIntent
 * once. It starts playback only when both the parameters and the surface are ready, so whichever
 * of the two arrives second calls initPlayer. Memory callbacks release the player, and visibility
 * changes pause it and resume it at the saved position.
 */
package com.dradedor.sjmfztmh.splash.service

import com.dradedor.sjmfztmh.R
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.os.Build
import android.service.wallpaper.WallpaperService

import com.bumptech.glide.AppUtils

import app.emoticon.NotificationHelper

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder
import app.wallpaper.ErrorListener
import app.wallpaper.PreparePlayerRunnable
import app.wallpaper.PreparedListener
import com.ads.splash.util.WallpaperCache
import java.io.File

/** 提供动态壁纸专用的 Engine，并以前台服务显示通知 */
class VideoWallpaperService : WallpaperService() {

    companion object

    /**
     * Holds only the most recently created engine, because each onCreateEngine call overwrites it,
     * so memory callbacks and onStartCommand reach just that one.
     */
    private var wallpaperEngine: VideoWallpaperEngine? = null
    
    // 通知相关
    @JvmField
    var isForeground = false
    /**
     * Read by VideoWallpaperEngine.loadParamsFromService, so it must be set before that call; it
     * stays null until the first onStartCommand.
     */
    var lastIntent: Intent? = null
    var isSoundEnabled = false
    private val channelId = "video_wallpaper_channel"
    private val channelName = "动态壁纸服务"
    private val notificationId = 1001

    override fun onCreateEngine(): Engine {
        val engine = VideoWallpaperEngine()
        wallpaperEngine = engine
        return engine
    }

    override fun onLowMemory() {
        super.onLowMemory()
        wallpaperEngine?.releasePlayer()
    }
    
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Saved first so that loadParamsFromService below, or an engine created later in its
        // onCreate, can read the extras.
        lastIntent = intent
        AppUtils.d("VideoWallpaperService", "onStartCommand - 保存Intent: wallpaperId=${intent?.getIntExtra("wallpaper_id", -1)}")
        
        // 确保服务在前台运行以显示通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel and startForeground run only on API 26 and later; on older versions this
            // method does not put the service in the foreground.
            val channel = NotificationHelper.createChannel(channelId, channelName).apply {
                NotificationHelper.setChannelDescription(this)
                NotificationHelper.disableSound(this)
                vibrationPattern = longArrayOf(0L)
                NotificationHelper.setLockscreenPublic(this)
            }
            
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
            
            val notification = NotificationHelper.createBuilder(this, channelId)
                .setContentTitle("动态壁纸运行中")
                .setContentText("关闭此通知将停止动态壁纸")
                .setSmallIcon(R.mipmap.ic_notification)
                .setPriority(Notification.PRIORITY_LOW)
                .build()
            
            startForeground(notificationId, notification)
            AppUtils.d("VideoWallpaperService", "前台服务启动成功，通知已显示")
        }
        
        // 在 intent 不为空时加载参数
        intent?.let {
            // Does nothing if no engine exists yet or its parameters were already loaded; an
            // engine created later picks up lastIntent in its own onCreate.
            wallpaperEngine?.loadParamsFromService()
        }
        
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Trim levels are ordered numerically, so this also matches more severe levels such as
        // TRIM_MEMORY_RUNNING_CRITICAL and TRIM_MEMORY_UI_HIDDEN.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            // 内存较低时，释放播放资源
            AppUtils.w("VideoWallpaperService", "内存紧张，释放MediaPlayer资源")
            // After the release mediaPlayer is null, so onVisibilityChanged does nothing until
            // initPlayer builds a new player, which in this class happens on the next
            // onSurfaceCreated.
            wallpaperEngine?.releasePlayer()
        }
    }

    /** Plays the chosen video on the wallpaper surface, in a loop. */
    inner class VideoWallpaperEngine : Engine() {
        private val service = this@VideoWallpaperService

        var mediaPlayer: MediaPlayer? = null
        var wallpaperId = -1
        var videoUrl = ""
        @JvmField
        val handler = Handler(Looper.getMainLooper())
        /**
         * Playback position in milliseconds, saved on pause and restored with seekTo when the
         * wallpaper becomes visible again; releasePlayer resets it to 0.
         */
        var savedPosition = 0
        @JvmField
        var surfaceReady = false
        @JvmField
        var surfaceHolder: SurfaceHolder? = null
        /**
         * Only ever set to true here, so each engine reads the intent extras once, and later
         * onStartCommand calls with new extras do not change wallpaperId or videoUrl.
         */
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
                AppUtils.d("VideoWallpaperEngine", "参数已读取，无需重复执行")
                return
            }

            // Missing extras fall back to -1, false and an empty string.
            service.lastIntent?.let { intent ->
                wallpaperId = intent.getIntExtra("wallpaper_id", -1)
                val isLockScreen = intent.getBooleanExtra("is_lock_screen", false)
                videoUrl = intent.getStringExtra("video_url") ?: ""

                // 标记已读取
                paramsLoaded = true

                // 处理isSoundEnabled逻辑
                service.isSoundEnabled = intent.getBooleanExtra("is_sound_enabled", false)

                AppUtils.d(
                    "VideoWallpaperEngine",
                    "loadParamsFromService - 成功获取参数: wallpaperId=$wallpaperId, videoUrl=$videoUrl"
                )

                // 如果surface已准备好，立即初始化播放器
                if (surfaceReady && surfaceHolder != null) {
                    initPlayer(surfaceHolder!!)
                }
            } ?: run {
                AppUtils.e("VideoWallpaperEngine", "loadParamsFromService - Service的Intent为空")
            }
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            AppUtils.d("VideoWallpaper","Surface created")
            surfaceReady = true
            surfaceHolder = holder

            // 只有在参数已加载的情况下才初始化播放器
            if (paramsLoaded) {
                initPlayer(holder)
            } else {
                AppUtils.d("VideoWallpaperEngine", "Surface已创建，但参数未读取，等待参数...")
            }
        }

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            AppUtils.d("VideoWallpaper", "Surface changed: $width x $height")
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            // Does nothing before a player exists or while the surface is gone. On hide it stores
            // the position and pauses; on show it seeks back and restarts. Example: a wallpaper
            // hidden at 12300 ms resumes from 12300 ms when shown.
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
            AppUtils.d("VideoWallpaper", "Surface destroyed")
            surfaceReady = false
            // The player is kept but detached from the destroyed surface, and its position is
            // saved so that onVisibilityChanged can seek back to it.
            mediaPlayer?.apply {
                if (isPlaying) {
                    savedPosition = currentPosition
                    pause()
                }
                setSurface(null)
            }
        }

        /**
         * Picks the data source, builds a MediaPlayer on the holder's surface and prepares it
         * asynchronously; PreparedListener and ErrorListener receive the engine and carry on from
         * there.
         */
        fun initPlayer(holder: SurfaceHolder) {
            try {
                // 优先使用缓存文件
                var cachedPath = WallpaperCache.findDynamicWallpaperPath(service, wallpaperId, videoUrl)

                // 缓存文件不可读时重试
                var retry = 0
                val maxRetries = 2

                AppUtils.d("cachedPath","Looking for cached path: $cachedPath")
                // A null path becomes File(""), which cannot be read, so it also triggers the
                // retry. With maxRetries 2 the lookup runs at most three times, and the calling
                // thread sleeps up to 2 × 500 ms = 1 s before it gives up on the cache.
                while (retry < maxRetries && !File(cachedPath ?: "").canRead()) {
                    retry++
                    AppUtils.w("VideoWallpaper", "缓存文件不可读，重试第${retry}次")
                    cachedPath = WallpaperCache.findDynamicWallpaperPath(service, wallpaperId, videoUrl)
                    Thread.sleep(500)
                }

                // Readability is checked once more after the loop, so a cache file found on the
                // last lookup is still used; otherwise the stream comes from videoUrl.
                val dataSource = if (!cachedPath.isNullOrEmpty() && File(cachedPath).canRead()) {
                    AppUtils.d("VideoWallpaper", "Using cached file: $cachedPath")
                    cachedPath
                } else {
                    AppUtils.d("VideoWallpaper", "No valid cache, use network URL")
                    videoUrl
                }

                mediaPlayer = MediaPlayer().apply {
                    setSurface(holder.surface)
                    setDataSource(dataSource)
                    setOnPreparedListener(PreparedListener(service,this@VideoWallpaperEngine))
                    setOnErrorListener(ErrorListener(this@VideoWallpaperEngine, holder))
                    prepareAsync()
                }
            } catch (e: Exception) {
                AppUtils.e("VideoWallpaper", "MediaPlayer init failed", e)
                // Any exception during setup is logged, and a PreparePlayerRunnable is posted on
                // the main-thread handler one second later; onDestroy clears such pending posts.
                handler.postDelayed(PreparePlayerRunnable(this@VideoWallpaperEngine, holder, 0), 1000)
            }
        }

        override fun onDestroy() {
            super.onDestroy()
            AppUtils.d("VideoWallpaper", "Engine destroyed")
            releasePlayer()
            // Removes every pending callback on this handler, including delayed
            // PreparePlayerRunnable posts from initPlayer, so none of them run after the engine is
            // gone.
            handler.removeCallbacksAndMessages(null)
        }

        fun releasePlayer() {
            mediaPlayer?.apply {
                // stop runs only while the player is playing, and release then frees the native
                // player in either case; clearing the reference makes onVisibilityChanged and
                // onSurfaceDestroyed skip it.
                if (isPlaying) stop()
                release()
            }
            mediaPlayer = null
            savedPosition = 0
        }

        override fun getDesiredMinimumWidth(): Int {
            // Asks for a surface at least the display size in pixels, read from the service's
            // resources on each call.
            return service.resources.displayMetrics.widthPixels
        }

        override fun getDesiredMinimumHeight(): Int {
            return service.resources.displayMetrics.heightPixels
        }

        /**
         * Any caller of isPreview on this engine gets false, also when the system shows it as a
         * preview.
         */
        override fun isPreview(): Boolean {
            // 始终按非预览模式运行
            return false
        }
    }
}
