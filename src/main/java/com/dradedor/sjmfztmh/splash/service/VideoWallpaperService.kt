package com.dradedor.sjmfztmh.splash.service

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.os.Build
import android.service.wallpaper.WallpaperService

import com.bumptech.glide.oOOoou15foOOooucb5u15f_2

import kotlin.io.path.O00oou165O00oou4c2u165_2

import app.emoticon.NotificationHelper

import app.wallpaper.VideoWallpaperEngine

/** 提供动态壁纸专用的 Engine，并以前台服务显示通知 */
class VideoWallpaperService : WallpaperService() {

    companion object

    private var wallpaperEngine: VideoWallpaperEngine? = null
    
    // 通知相关
    private var isForeground = false
    var lastIntent: Intent? = null
    private val channelId = "video_wallpaper_channel"
    private val channelName = "动态壁纸服务"
    private val notificationId = 1001

    /**
     * Only the most recently created engine is kept, so the memory and start-command paths below
     * act on that engine alone.
     */
    override fun onCreateEngine(): Engine {
        val engine = VideoWallpaperEngine(this)
        wallpaperEngine = engine
        return engine
    }

    override fun onLowMemory() {
        super.onLowMemory()
        wallpaperEngine?.releasePlayer()
    }
    
    /**
     * The intent is kept and the foreground notification is posted on every start command, not
     * only the first one.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        lastIntent = intent
        oOOoou15foOOooucb5u15f_2.O0OOoŨO0OOoચŨ("VideoWallpaperService", "onStartCommand - 保存Intent: wallpaperId=${intent?.getIntExtra("wallpaper_id", -1)}")
        
        // 确保服务在前台运行以显示通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            O00oou165O00oou4c2u165_2.O0oooŷO0oooـŷ()
            // The channel is created again on each call; re-creating a channel with the same ID is
            // allowed on Android O and later.
            val channel = NotificationHelper.createChannel(channelId, channelName).apply {
                NotificationHelper.setChannelDescription(this)
                NotificationHelper.disableSound(this)
                // A single zero-length entry turns off any noticeable vibration for this channel.
                vibrationPattern = longArrayOf(0L)
                NotificationHelper.setLockscreenPublic(this)
            }
            
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
            
            val notification = NotificationHelper.buildNotification(this, channelId)
                .setContentTitle("动态壁纸运行中")
                .setContentText("关闭此通知将停止动态壁纸")
                .setSmallIcon(2131755035)
                .setPriority(Notification.PRIORITY_LOW)
                .build()
            
            // On Android O and later this must run soon after the service is started as a
            // foreground service, or the system stops the app.
            startForeground(notificationId, notification)
            oOOoou15foOOooucb5u15f_2.O0OOoŨO0OOoચŨ("VideoWallpaperService", "前台服务启动成功，通知已显示")
        }
        
        // 在 intent 不为空时加载参数
        intent?.let {
            // Nothing is reloaded when the intent is null, as on a sticky restart, and nothing
            // happens if no engine has been created yet.
            wallpaperEngine?.loadParamsFromService()
        }
        
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // TRIM_MEMORY_RUNNING_LOW and every higher level release the player; lower levels leave it
        // running.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            // 内存较低时，释放播放资源
            oOOoou15foOOooucb5u15f_2.Ooo0OƗOoo0OઘƗ("VideoWallpaperService", "内存紧张，释放MediaPlayer资源")
            wallpaperEngine?.releasePlayer()
        }
    }
}
