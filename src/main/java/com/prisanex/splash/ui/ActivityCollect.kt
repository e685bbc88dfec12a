/*
 * Shows the user's collected static wallpapers in a three-column grid, with an empty-state image
 * when there are none. initData loads the list into collectedWallpapers, and initViews wires the
 * adapter and five action views to CollectActionListener modes 0 to 4. A receiver registered in
 * initListeners keeps the list in step with COLLECTION_CHANGED broadcasts. Every change is pushed
 * to the adapter as a copy through refreshAdapter. Two helpers write a bitmap as a JPEG under the
 * external cache and expose it through FileProvider for sharing.
 */
package com.prisanex.splash.ui

import com.dradedor.sjmfztmh.R
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.AppUtils
import com.dream.common.ads.AdManager
import com.google.android.material.search.AndroidCompatHelper
import com.dradedor.sjmfztmh.databinding.ActivityCollectBinding
import com.dradedor.sjmfztmh.splash.adapter.CollectAdapter
import com.dradedor.sjmfztmh.splash.base.BaseActivityFontBeautify
import com.dradedor.sjmfztmh.splash.data.CollectedWallpaper
import com.dradedor.sjmfztmh.splash.data.WallpaperType
import com.ads.splash.util.WallpaperCache
import com.ads.splash.util.loadCollectedWallpapers

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.launch

class ActivityCollect : BaseActivityFontBeautify<ActivityCollectBinding>() {

    companion object {
        const val DEFAULT_FLAG2 = 0
    }


    lateinit var collectAdapter: CollectAdapter
    /**
     * The list this activity owns; the adapter only ever gets copies, so edits here show on screen
     * only after refreshAdapter.
     */
    val collectedWallpapers = mutableListOf<CollectedWallpaper>()
    /**
     * Guards the load in initData, which resets it when done; after that it is the edit-mode flag
     * (CollectActionListener mode 0).
     */
    var isLoading = false // 防止重复加载
    /**
     * Set by initData and cleared by the first onStart that shows the ad, so the half-screen ad
     * appears once per initData.
     */
    private var shouldShowAd = false
    private val repository = WallpaperCache




    override fun initData() {
        shouldShowAd = true
        // lifecycleScope runs this on the main thread, so the binding views can be touched
        // directly, and the job is cancelled with the activity.
        lifecycleScope.launch {
            if (isLoading) return@launch
            isLoading = true
            // Clearing first makes a reload replace the list rather than append duplicates.
            collectedWallpapers.clear()
            collectedWallpapers.addAll(loadCollectedWallpapers(this@ActivityCollect))

            // Same visibility rules as updateEmptyState: the grid and menu text show only with
            // data, and the empty image only without it.
            binding.recyclerView.visibility =
                if (collectedWallpapers.isEmpty()) View.GONE else View.VISIBLE
            binding.imageView.visibility =
                if (collectedWallpapers.isEmpty()) View.VISIBLE else View.GONE

            // 控制菜单显示（有数据才显示）
            binding.textView.visibility =
                if (collectedWallpapers.isEmpty()) View.GONE else View.VISIBLE

            refreshAdapter()
            // Loaded: taps open the wallpaper until edit mode is turned on.
            isLoading = false
        }

    }

    override fun initViews() {
        // 设置ImageView
        binding.imageView.setImageResource(R.mipmap.ic_empty)

        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)

        // 初始化Adapter
        collectAdapter = CollectAdapter(
            this@ActivityCollect,
            onItemClick = androidx.room.BoundArgDispatcher(this, 9)
        ) { }
        binding.recyclerView.adapter = collectAdapter

        // 设置点击监听器
        binding.textView.setOnClickListener(CollectActionListener(this, 0))
        // Each view gets CollectActionListener with its own mode: textView above uses mode 0,
        // these three use 1 to 3, and the image button uses 4.
        binding.linearLayout2.setOnClickListener(CollectActionListener(this, 1))
        binding.linearLayout3.setOnClickListener(CollectActionListener(this, 2))
        binding.linearLayout4.setOnClickListener(CollectActionListener(this, 3))
        binding.imageButton.setOnClickListener(CollectActionListener(this, 4))
    }

    // 添加广播接收器
    private val collectionChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.action == "COLLECTION_CHANGED") {
                val wallpaperId = intent.getIntExtra("wallpaperId", -1)
                val isCollected = intent.getBooleanExtra("isCollected", false)
                val wallpaperType = intent.getStringExtra("wallpaperType") ?: ""
                // A missing or differently typed extra gives null through as?, which matters only
                // when adding.
                val collectedWallpaper = intent.getSerializableExtra("collectedWallpaper") as? CollectedWallpaper

                // Drops broadcasts with no id, no type, or a type other than the static one; for
                // example, a change to a dynamic wallpaper leaves this list untouched.
                if (wallpaperId == -1 || wallpaperType.isEmpty() ||
                    wallpaperType != WallpaperType.STATIC.apiValue) return

                // 更新数据
                if (isCollected) {
                    // 添加至收藏列表
                    if (collectedWallpaper != null && collectedWallpapers.none { it.id == collectedWallpaper.id }) {
                        // Added only when no entry already has its id, so repeated broadcasts
                        // cannot duplicate it; the removal below drops every entry with the id.
                        collectedWallpapers.add(collectedWallpaper)
                    }
                } else {
                    // 根据ID精准移除
                    collectedWallpapers.removeAll { it.id == wallpaperId }
                }

                // 刷新UI（空数据判断逻辑复用）
                updateEmptyState()
                // Called after every change so that the adapter receives a fresh copy.
                refreshAdapter()
                AppUtils.d("ActivityCollect", "壁纸ID:$wallpaperId 收藏状态更新为:${if (isCollected) "已收藏" else "未收藏"}")
            }
        }
    }

    // 更新空数据时的UI可见性
    fun updateEmptyState() {
        val hasData = collectedWallpapers.isNotEmpty()
        binding.recyclerView.visibility = if (hasData) View.VISIBLE else View.GONE
        binding.imageView.visibility = if (hasData) View.GONE else View.VISIBLE
        binding.textView.visibility = if (hasData) View.VISIBLE else View.GONE
    }

    override fun initListeners() {
        // 注册广播接收器
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // RECEIVER_NOT_EXPORTED on API 33 and later keeps other apps from sending to this
            // receiver; older versions take 0.
            Context.RECEIVER_NOT_EXPORTED
        } else {
            0 // 旧版本API无需exported标志
        }
        val filter = IntentFilter("COLLECTION_CHANGED")
        // Must run before onDestroy, which unregisters the receiver; unregistering a receiver that
        // was never registered throws IllegalArgumentException.
        AndroidCompatHelper.registerCollectionReceiver(this, collectionChangeReceiver, filter, flag)
    }

    override fun getBottomView(): View {
        return binding.constraintLayout
    }

    override fun getTopView(): View {
        return binding.rootView
    }

    override fun initExtra() {

    }

    /**
     * Writes the bitmap as a quality-100 JPEG under externalCacheDir/wallpapers and returns its
     * content URI, or null if any step throws. Example: id 42 gives
     * wallpaper_42_<currentTimeMillis>.jpg, so each call makes a new file.
     */
    fun saveBitmapForShare(bitmap: Bitmap, wallpaperId: Int): Uri? {
        return try {
            val cacheDir = File(externalCacheDir, "wallpapers")
            cacheDir.mkdirs()
            val file = File(cacheDir, "wallpaper_${wallpaperId}_${System.currentTimeMillis()}.jpg")

            val stream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            stream.close()
            // The authority packageName.fileprovider must match the provider declared for this
            // app; otherwise getUriForFile throws and the method returns null.
            FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        } catch (e: Exception) {
            AppUtils.e("Share", "保存图片失败：${e.message}")
            null
        }
    }
    // 分享单张高清图片
    fun shareSingleImage(originalBitmap: Bitmap, wallpaperId: Int) {
        // Unlike saveBitmapForShare the file name has no timestamp, so sharing the same id again
        // overwrites wallpaper_<id>.jpg.
        try {
            // 1. 保存图片到缓存目录
            val cacheDir = File(externalCacheDir, "wallpapers")
            cacheDir.mkdirs()
            val imageFile = File(cacheDir, "wallpaper_$wallpaperId.jpg")

            val stream = FileOutputStream(imageFile)
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            stream.close()

            // 2. 生成FileProvider的URI（需与AndroidManifest配置一致）
            val imageUri = FileProvider.getUriForFile(
                this,
                "${packageName}.fileprovider", // 注意包名要和配置文件一致
                imageFile
            )

            // 3. 调用系统分享
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/jpeg"
                putExtra(Intent.EXTRA_STREAM, imageUri)
                // Lets the app chosen in the chooser read the content URI without a storage
                // permission.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(shareIntent, "分享壁纸"))

        } catch (e: Exception) {
            // Any failure, including a provider mismatch, is logged and shown as a short toast
            // instead of crashing.
            AppUtils.e("Share", "分享失败：${e.message}")
            Toast.makeText(this, "分享失败，请重试", Toast.LENGTH_SHORT).show()
        }
    }

    fun refreshAdapter() {
        // toList hands the adapter a snapshot, so later edits to collectedWallpapers do not change
        // its data behind its back.
        collectAdapter.updateData(collectedWallpapers.toList())
    }

    override fun onDestroy() {
        super.onDestroy()
        // 注销广播接收器，避免内存泄漏
        unregisterReceiver(collectionChangeReceiver)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        if (shouldShowAd) {
            AdManager.showHalfScreenAd("cache_page_banner_for_collection", this)
            shouldShowAd = false
        }
    }
}
