/*
 * Shows cached wallpapers in a three-column grid and lets the user delete or share the selected
 * ones. The wallpapers list holds the state: handlers change it, then refreshAdapter gives the
 * adapter a copy and updateEmptyState switches between the grid and the empty image. Sharing one
 * item loads its bitmap through a Glide target and writes a JPEG for ACTION_SEND. Several items
 * are downloaded in parallel, saved under unique names and sent together with ACTION_SEND_MULTIPLE
 * once a latch shows every download has finished. A flag set in initData makes onStart show one
 * half-screen ad per creation.
 */
package com.prisanex.splash.ui

import com.dradedor.sjmfztmh.R
import com.ads.splash.util.WallpaperCache
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dream.common.ads.AdManager
import com.dradedor.sjmfztmh.databinding.ActivityMyCacheBinding
import com.dradedor.sjmfztmh.splash.adapter.CacheAdapter
import com.dradedor.sjmfztmh.splash.base.BaseActivityFontBeautify
import com.dradedor.sjmfztmh.splash.data.CollectedWallpaper
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import kotlinx.coroutines.launch

class ActivityMyCache : BaseActivityFontBeautify<ActivityMyCacheBinding>() {

    companion object {
        const val INITIAL_VALUE = 0
        const val DEFAULT_FLAG = 0
    }

    /**
     * Backing list for the grid; each item carries its own isSelected flag, which the delete and
     * share paths filter on.
     */
    val wallpapers = mutableListOf<CollectedWallpaper>()

    lateinit var cacheAdapter: CacheAdapter
    /**
     * Set only by the thirdLayout handler in initViews, and only ever from false to true in this
     * class.
     */
    var isEditing = false

    private var pendingAdShow = false    // 是否需要在页面可见时展示半屏广告

    override fun initViews() {
        binding.imageView.setImageResource(R.mipmap.ic_empty)
        val gridLayoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.layoutManager = gridLayoutManager
        cacheAdapter = CacheAdapter(this, {}, {})
        binding.recyclerView.adapter = cacheAdapter

        // Removes the selected items from the list first, then deletes each one's file, named by
        // its id, from the my_cache_wallpapers type directory; File.delete returns false rather
        // than throwing when the file is already gone, so the list change stands either way.
        binding.secondLayout.setOnClickListener{
            AdManager.showBannerAd("cache_page_bottom_delete", this)
            val selectedWallpapers = wallpapers.filter { it.isSelected }
            wallpapers.removeAll(selectedWallpapers)

            // 将选中的壁纸从数据库中删除
            for (wallpaper in selectedWallpapers) {
                File(WallpaperCache.getTypeDir(this, "my_cache_wallpapers"), wallpaper.id.toString()).delete()
            }
            // 刷新显示
            refreshAdapter()
            updateEmptyState()
        }

        binding.fourthLayout.setOnClickListener{
            AdManager.showBannerAd("cache_page_bottom_share", this)
            loadWallpapers()
        }

        // Enters edit mode: enables the delete and share layouts and has the adapter redraw every
        // cell in its editing state.
        binding.thirdLayout.setOnClickListener {
            isEditing = true
            binding.secondLayout.isEnabled = true
            binding.fourthLayout.isEnabled = true
            cacheAdapter.setEditingState(isEditing)
            cacheAdapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        // 标记需要展示广告
        pendingAdShow = true
        
        // lifecycleScope cancels loadCache if the activity is destroyed before it finishes.
        lifecycleScope.launch {
            loadCache()
        }
    }

    override fun initObservers() {
    }

    override fun initEvents() {
        binding.backButton.setOnClickListener { finish() }
        // The page's actions go through CacheActionClickListener: edit, select all, share (behind
        // its reward video) and delete (after the confirmation dialog).
        binding.textView.setOnClickListener(CacheActionClickListener(this, 0))
        // setOnClickListener replaces any listener set earlier on the same view, so for these
        // three layouts whichever of initViews and initEvents runs later decides what a click
        // does.
        binding.secondLayout.setOnClickListener(CacheActionClickListener(this, 1))
        binding.thirdLayout.setOnClickListener(CacheActionClickListener(this, 2))
        binding.fourthLayout.setOnClickListener(CacheActionClickListener(this, 3))
    }

    override fun loadData() {
    }

    /**
     * Writes the bitmap as a full-quality JPEG into externalCacheDir/wallpapers and returns a
     * FileProvider content URI, or null if any step throws. The timestamp keeps parallel or
     * repeated shares from overwriting each other, e.g. index 2 gives wallpaper_2_<millis>.jpg.
     * The authority must match a FileProvider declared for this package that covers that
     * directory.
     */
    fun saveBitmapForShare(bitmap: Bitmap, index: Int): Uri? {
        return try {
            val cacheDir = File(externalCacheDir, "wallpapers")
            cacheDir.mkdirs()
            val file = File(cacheDir, "wallpaper_${index}_${System.currentTimeMillis()}.jpg")
            
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            
            val authority = "${packageName}.fileprovider"
            FileProvider.getUriForFile(this, authority, file)
        } catch (e: Exception) {
            Log.e("Share", "保存图片失败: ${e.message}")
            null
        }
    }
    
    /**
     * Shares the selected wallpapers, sorted by id so file numbering follows id order. No
     * selection shows a toast and returns; one goes through Glide to shareSingleImage; two or more
     * take the parallel path below.
     */
    fun loadWallpapers() {
        val selectedWallpapers = wallpapers.filter { it.isSelected }.sortedBy { it.id }
        if (selectedWallpapers.isEmpty()) {
            Toast.makeText(this, "请先选择要分享的壁纸", Toast.LENGTH_SHORT).show()
            return
        }

        if (selectedWallpapers.size == 1) {
            // 单张图片直接分享
            try {
                val wallpaper = selectedWallpapers[0]
                val imageUrl = wallpaper.url
                
                // The CustomTarget delivers the bitmap on the main thread, where shareSingleImage
                // can start the chooser; this target overrides no failure callback, so a failed
                // load shares nothing and shows no message.
                Glide.with(this)
                    .asBitmap()
                    .load(imageUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            shareSingleImage(resource, 1)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            } catch (e: Exception) {
                Log.e("Share", "分享单张图片失败: ${e.message}")
            }
        } else {
            // 多张图片分享
            val uris = ArrayList<Uri>()
            val totalCount = selectedWallpapers.size
            
            // 使用线程池处理图片加载
            val executor = Executors.newFixedThreadPool(totalCount)
            val latch = CountDownLatch(totalCount)
            val mainHandler = Handler(Looper.getMainLooper())
            
            // 显示加载中提示
            Toast.makeText(this, "正在准备分享${totalCount}张图片...", Toast.LENGTH_SHORT).show()
            
            // 提交所有任务到线程池
            selectedWallpapers.forEachIndexed { index, wallpaper ->
                executor.execute {
                    try {
                        val imageUrl = wallpaper.url
                        
                        // 在后台线程下载图片
                        val futureBitmap = Glide.with(this)
                            .asBitmap()
                            .load(imageUrl)
                            .submit()
                        
                        // get() blocks this pool thread until Glide finishes or throws; a failure
                        // lands in the catch and that image is skipped.
                        val bitmap = futureBitmap.get()
                        
                        // 在后台线程保存到文件
                        val uri = saveBitmapForShare(bitmap, index + 1)
                        
                        // 线程安全地添加到列表
                        synchronized(uris) {
                            // A null URI from a failed save is dropped, so uris can end up shorter
                            // than totalCount; entries arrive in completion order, while the file
                            // names keep the sorted index.
                            uri?.let { uris.add(it) }
                        }
                        
                    } catch (e: Exception) {
                        Log.e("Share", "加载图片失败: ${e.message}")
                    } finally {
                        // Counting down in finally makes every task release the latch even when it
                        // fails, so await below cannot wait forever on a task that threw.
                        latch.countDown()
                    }
                }
            }
            // 任务都已提交，执行完后线程池的线程随之结束
            executor.shutdown()
            
            // 在新线程中等待所有任务完成，然后启动分享
            Thread {
                // A separate thread waits on the latch so the main thread never blocks; the latch
                // also makes every add to uris visible before the post reads the list.
                try {
                    // 等待所有任务完成
                    latch.await()
                    
                    // 在主线程中启动分享
                    mainHandler.post {
                        // If every download or save failed, the list is empty and only a toast
                        // appears.
                        if (uris.isNotEmpty()) {
                            val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                                type = "image/jpeg"
                                putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }
                            // The chooser title uses the count actually prepared, e.g. 2 when one
                            // of 3 images failed.
                            startActivity(Intent.createChooser(shareIntent, "分享${uris.size}张壁纸"))
                        } else {
                            Toast.makeText(this@ActivityMyCache, "❌ 图片加载失败，请重试", Toast.LENGTH_SHORT).show()
                        }
                    }
                    
                } catch (e: Exception) {
                    Log.e("Share", "分享过程失败: ${e.message}")
                }
            }.start()
        }
    }
    
    /**
     * Saves to the fixed name wallpaper_<index>.jpg, so each single share overwrites the previous
     * file (loadWallpapers always passes 1), then sends it with ACTION_SEND and a read grant for
     * the receiving app; any failure logs and shows a toast instead.
     */
    fun shareSingleImage(bitmap: Bitmap, index: Int) {
        try {
            val cacheDir = File(externalCacheDir, "wallpapers")
            cacheDir.mkdirs()
            val file = File(cacheDir, "wallpaper_${index}.jpg")
            
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            
            val authority = "${packageName}.fileprovider"
            val uri = FileProvider.getUriForFile(this, authority, file)
            
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/jpeg"
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(shareIntent, "分享壁纸"))
        } catch (e: Exception) {
            Log.e("Share", "分享失败: ${e.message}")
            Toast.makeText(this, "分享失败，请重试", Toast.LENGTH_SHORT).show()
        }
    }

    fun refreshAdapter() {
        // 刷新数据视图
        cacheAdapter.items = wallpapers.toList()
        cacheAdapter.notifyDataSetChanged()
    }

    /**
     * An empty list hides the grid and the textView action and shows the empty image; any item
     * reverses all three.
     */
    fun updateEmptyState() {
        val isEmpty = wallpapers.isEmpty()
        binding.recyclerView.isVisible = !isEmpty
        binding.imageView.isVisible = isEmpty
        binding.textView.isVisible = !isEmpty
    }

    override fun getBottomView(): View {
        return binding.llBottomOperate
    }
    
    override fun getTopView(): View {
        return binding.main
    }
    
    override fun onResume() {
        super.onResume()
    }
    
    /**
     * The ad shows only if initData set the flag before this runs; clearing it keeps later onStart
     * calls, e.g. on returning from the share chooser, from showing it again.
     */
    override fun onStart() {
        super.onStart()
        // 首次进入页面时展示一次半屏广告
        if (pendingAdShow) {
            AdManager.showHalfScreenAd("cache_page_banner_for_collection", this)
            pendingAdShow = false
        }
    }
}
