/*
 * Shows one wallpaper passed in through the launching Intent and loads its preview with Glide.
 * initData reads the wallpaper, decodes its URL, sets the favorite icon from WallpaperCache, and
 * closes the screen if no wallpaper arrived. Four views share InstallPageClickListener, told apart
 * by an index. A receiver registered in initReceivers keeps isCollected and the icon in step with
 * "COLLECTION_CHANGED" broadcasts, and onDestroy unregisters it. A half-screen ad shows on the
 * onStart after initData sets showAdOnStart, then not again until the flag is set once more.
 */
package com.prisanex.splash.ui

import com.dream.baselib.utils.EncryptUtils
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.AppUtils
import com.dream.common.ads.AdManager
import com.google.android.material.search.AndroidCompatHelper
import com.dradedor.sjmfztmh.databinding.ActivityWallPaperInstallPageBinding
import com.dradedor.sjmfztmh.splash.base.BaseActivityFontBeautify
import com.dradedor.sjmfztmh.splash.data.WallpaperContents
import com.dradedor.sjmfztmh.splash.data.WallpaperType
import com.ads.splash.util.ThemeRegistry
import com.ads.splash.util.WallpaperCache

class ActivityWallPaperInstallPage : BaseActivityFontBeautify<ActivityWallPaperInstallPageBinding>() {
    var wallpaperContents: WallpaperContents? = null
    lateinit var wallpaperType: WallpaperType
    /**
     * Favorite state for the shown wallpaper, first read from WallpaperCache in initData and later
     * overwritten by collectionChangeReceiver.
     */
    var isCollected = false
    var showAdOnStart: Boolean = false
    override fun initData() {
        showAdOnStart = true
        // 从Intent中读取壁纸数据
        wallpaperContents = intent.getSerializableExtra("wallpaper") as? WallpaperContents
        wallpaperType = WallpaperType.STATIC // 默认为静态壁纸

        wallpaperContents?.let { wallpaper ->
            val wallpaperUrl = try {
                // ifBlank covers a blank decryption result and the catch covers a throw, so in
                // either case the stored url is loaded as is.
                EncryptUtils.ds(wallpaper.url).ifBlank { wallpaper.url } // 如果解密结果为空，使用原始URL
            } catch (e: Exception) {
                wallpaper.url // 解密失败时使用原始URL
            }

            // 调试日志
            AppUtils.d("WallpaperPagerFragment", "Loading wallpaper URL: $wallpaperUrl")
            AppUtils.d("WallpaperPagerFragment", "Original wallpaper URL: ${wallpaper.url}")

            // The progress bar is hidden as soon as the load starts, not when Glide finishes.
            binding.progressBar.visibility = View.GONE
            binding.previewImage.visibility = View.VISIBLE

            Glide.with(this)
                .load(wallpaperUrl)
                .into(binding.previewImage)

            // 初始化收藏状态
            val wallpaperId = wallpaperContents?.id ?: -1
            // -1 stands for "no id", the same value the receiver refuses to match.
            isCollected = WallpaperCache.isCollected(this, wallpaperId)
            AppUtils.d(
                "Collection",
                "Wallpaper $wallpaperId collected: $isCollected in ${ActivityWallPaperInstallPage::class.simpleName}"
            )
            AppUtils.updateFavoriteIcon(this, isCollected, binding.ivFavorite)
        } ?: run {
            // 数据异常处理
            Toast.makeText(this, "壁纸数据加载失败", Toast.LENGTH_SHORT).show()
            finish()
        }
    }


    override fun initReceivers() {
        val filter = IntentFilter("COLLECTION_CHANGED")
        // From API 33 (TIRAMISU) the receiver is registered as not exported, so only broadcasts
        // from this app reach it; older versions pass no flags.
        val receiverFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Context.RECEIVER_NOT_EXPORTED
        } else {
            0 // Default flag for older versions
        }
        AndroidCompatHelper.registerInstallPageReceiver(
            this,
            collectionChangeReceiver,
            filter,
            receiverFlags,
        )
    }

    override fun initListeners() {

    }

    override fun setClickListeners() {
        // Each index picks the action the shared listener class performs for its view.
        binding.backButton.setOnClickListener(
            InstallPageClickListener(this, 0)
        )
        binding.buttonLayout.setOnClickListener(
            InstallPageClickListener(this, 1)
        )

        binding.saveButton.setOnClickListener(
            InstallPageClickListener(this, 2)
        )
        binding.infoLayout.setOnClickListener(
            InstallPageClickListener(this, 3)
        )
    }

    override fun initExtra() {

    }

    fun saveWallpaper() {
        wallpaperContents?.let { wallpaper ->
            val wallpaperId = wallpaper.id
            val wallpaperUrl = EncryptUtils.ds(wallpaper.url)
            // The file name is built from the id, e.g. id 42 gives "wallpaper_42".
            val fileName = "wallpaper_$wallpaperId"

            // The id is marked in ThemeRegistry.cache before the bitmap arrives; the save itself
            // runs in WallpaperSaveTarget once Glide delivers it.
            ThemeRegistry.cache.put(wallpaperId, true)
            // 异步加载位图后保存
            Glide.with(this).asBitmap().load(wallpaperUrl)
                .into(WallpaperSaveTarget(this, fileName, wallpaper))
        } ?: run {
            Toast.makeText(this, "壁纸数据异常", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Does nothing when there is no wallpaper; the loaded bitmap goes to ShareWallpaperTarget.
     */
    fun preloadWallpaper() {
        wallpaperContents?.let { wallpaper ->
            val wallpaperUrl = EncryptUtils.ds(wallpaper.url)

            // 异步加载位图
            Glide.with(this).asBitmap().load(wallpaperUrl)
                .into(ShareWallpaperTarget(this, wallpaper))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initReceivers; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(collectionChangeReceiver)
    }


    override fun onStart() {
        super.onStart()
        if (showAdOnStart) {
            AdManager.showHalfScreenAd(
                "wallpaper_settings_page_overlay",
                this
            )
            // Cleared so that returning to this screen from another one does not show the ad
            // again.
            showAdOnStart = false
        }
    }

    companion object {
        const val DEFAULT_FLAG4 = 0
    }

    /**
     * Created as a property when the activity is constructed, so it already exists when
     * initReceivers registers it.
     */
    val collectionChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "COLLECTION_CHANGED") {
                val changedId = intent.getIntExtra("wallpaperId", -1)
                val newCollectionStatus = intent.getBooleanExtra("isCollected", false)

                // 标准化ID比较
                val currentId = wallpaperContents?.id ?: -1
                // The currentId != -1 check stops a broadcast without a wallpaperId extra, which
                // defaults to -1, from matching a screen that has no id. For example, changedId 7
                // with currentId 7 updates the icon, while a missing extra gives -1 and is
                // ignored.
                if (changedId == currentId && currentId != -1) {
                    isCollected = newCollectionStatus
                    AppUtils.updateFavoriteIcon(
                        this@ActivityWallPaperInstallPage,
                        newCollectionStatus,
                        binding.ivFavorite
                    )

                    // 调试日志
                    AppUtils.d(
                        "ActivityWallPaperInstallPage",
                        "壁纸ID:$currentId 收藏状态同步为:${if (isCollected) "已收藏" else "未收藏"}"
                    )
                }
            }
        }
    }
}
