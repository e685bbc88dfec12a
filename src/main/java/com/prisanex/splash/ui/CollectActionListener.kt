/*
 * Handles the buttons of the collection screen. Each instance is bound to one ActivityCollect and
 * a mode, and each click branches on that mode: toggle edit mode, toggle select-all, share the
 * selected wallpapers, delete them after confirmation, or post to LiveEventBus and close the
 * screen. The branches read and change the activity's shared collectedWallpapers list and its
 * isSelected flags, then call refreshAdapter. Sharing downloads images through Glide and hands
 * them out as FileProvider URIs. Sharing several images downloads them on a thread pool and waits
 * on a latch before returning to the main thread.
 */
package com.prisanex.splash.ui

import com.bumptech.glide.GlideHelper

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dradedor.sjmfztmh.R
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch
import com.ads.splash.util.WallpaperCache
import com.dradedor.sjmfztmh.splash.data.CollectedWallpaper
import com.dradedor.sjmfztmh.splash.data.WallpaperType
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

class CollectActionListener(val collect: ActivityCollect, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                collect.apply {
                    // isLoading serves as the edit-mode flag; the adapter's selectionMode, the
                    // button text and the bottom bar visibility all follow its new value.
                    isLoading = !isLoading
                    collectAdapter.selectionMode = isLoading // 更新适配器选择模式
                    binding.textView.text = if (isLoading) "完成" else "管理"
                    binding.linearLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
                    // 退出编辑模式时清空选择
                    if (!isLoading) {
                        collectedWallpapers.forEach { it.isSelected = false }
                        // Redraws the list so the cleared selections appear on screen.
                        refreshAdapter()
                    }

                }
            }

            1 -> {
                collect.apply {
                    // Acts as a select-all toggle. With 3 items of which 2 are selected,
                    // allSelected is false and all 3 become selected; a second click finds all
                    // selected and clears them. On an empty list all() returns true and the loop
                    // has nothing to change.
                    val allSelected = collectedWallpapers.all { it.isSelected }
                    collectedWallpapers.forEach { it.isSelected = !allSelected }
                    refreshAdapter()
                }
            }

            2 -> {
                collect.apply {

                    // Only selected items are shared; they are ordered with
                    // CollectedWallpaperIdComparator(0) before the size check picks single or
                    // multiple sharing.
                    val selectedWallpapers = collectedWallpapers.filter { it.isSelected }
                        .sortedWith(CollectedWallpaperIdComparator(0) as Comparator<CollectedWallpaper>)
                    if (selectedWallpapers.isEmpty()) {
                        Toast.makeText(collect, "请先选中要分享的壁纸", Toast.LENGTH_SHORT).show()
                    } else {
                        if (selectedWallpapers.isNotEmpty()) {

                             // 如果只有一张图片，直接分享
                            if (selectedWallpapers.size == 1) {
                                val singleWallpaper = selectedWallpapers[0]
                                try {
                                    val imageUrl = singleWallpaper.url
                                    // The single image is fetched asynchronously with
                                    // downloadOnly, which yields a File rather than a decoded
                                    // image. The share intent is built only in onResourceReady, so
                                    // nothing is shown if the load fails. The try around this
                                    // covers only the call that starts the request; the callback
                                    // runs later, outside it.
                                    Glide.with(collect)
                                        .downloadOnly()
                                        .load(imageUrl)
                                        .into(object : CustomTarget<File>() {
                                            override fun onResourceReady(
                                                resultFile: File,
                                                transition: Transition<in File>?
                                            ) {
                                                // 创建分享意图
                                                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                                                    type = "image/jpeg"

                                                    // The authority must match the FileProvider declared
                                                    // as packageName plus ".fileprovider", or
                                                    // getUriForFile throws.
                                                    val imageUri = FileProvider.getUriForFile(
                                                        collect,
                                                        "${collect.packageName}.fileprovider",
                                                        resultFile
                                                    )

                                                    putExtra(Intent.EXTRA_STREAM, imageUri)
                                                    // Grants the receiving app read access to the
                                                    // content URI, so it can open the file.
                                                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                                }

                                                // createChooser shows the app picker every time
                                                // instead of going straight to a default app.
                                                collect.startActivity(
                                                    Intent.createChooser(shareIntent, "分享壁纸")
                                                )
                                            }

                                            // No reference to the resource is kept, so there is
                                            // nothing to release when the load is cleared.
                                            override fun onLoadCleared(placeholder: Drawable?) {}
                                        })
                                } catch (e: Exception) {
                                    com.bumptech.glide.AppUtils.e("Share", "分享图片失败：${e.message}")
                                }
                            } else {
                                val imageUris = mutableListOf<Uri>()
                                // The latch starts at the number of selected images, and each task
                                // counts it down once in its finally block, whether it succeeds or
                                // fails.
                                val latch = CountDownLatch(selectedWallpapers.size)
                                // The pool has one thread per image, so all downloads run at once;
                                // it is shut down once every download is queued.
                                val executor = Executors.newFixedThreadPool(selectedWallpapers.size)
                                // Results are posted through this handler because the chooser and
                                // toasts must be started on the main thread, while the waiting
                                // happens on a background thread.
                                val mainHandler = Handler(Looper.getMainLooper())

                                // 显示加载提示
                                Toast.makeText(
                                    collect,
                                    "正在准备分享${selectedWallpapers.size}张图片...",
                                    Toast.LENGTH_SHORT
                                ).show()

                                // 异步下载所有图片
                                selectedWallpapers.forEach { wallpaper ->
                                    executor.execute {
                                        // submit().get() below blocks this pool thread until the
                                        // file is ready, so each image holds one pool thread for
                                        // its whole download.
                                        try {
                                            // A null url ends the task without a URI; the finally
                                            // block still counts the latch down.
                                            val imageUrl = wallpaper.url ?: return@execute

                                            // 同步下载图片（在后台线程执行）
                                            val uri = Glide.with(collect)
                                                .downloadOnly()
                                                .load(imageUrl)
                                                .submit()
                                                .get()?.let { file ->
                                                    FileProvider.getUriForFile(
                                                        collect,
                                                        "${collect.packageName}.fileprovider",
                                                        file
                                                    )
                                                }

                                            if (uri != null) {
                                                // Pool threads add results at the same time, so the
                                                // list is locked. URIs land in completion order, not
                                                // in the sorted selection order.
                                                synchronized(imageUris) {
                                                    imageUris.add(uri)
                                                }
                                            }
                                        } catch (e: Exception) {
                                            // A failed download is logged and skipped; the
                                            // remaining images are still shared.
                                            com.bumptech.glide.AppUtils.e("Share", "下载图片失败：${e.message}")
                                        } finally {
                                            latch.countDown()
                                        }
                                    }
                                }
                                // 任务都已提交，执行完后线程池的线程随之结束
                                executor.shutdown()

                                // 启动后台线程等待所有下载任务完成
                                Thread {
                                    // await runs on this extra thread, so neither the main thread
                                    // nor the pool is blocked while waiting.
                                    try {
                                        // 最多等待30秒
                                        val completed = latch.await(30, java.util.concurrent.TimeUnit.SECONDS)

                                        mainHandler.post {
                                            // Sharing needs every task to finish within 30 seconds
                                            // and at least one URI. Example: with 3 selected and
                                            // one download failing, the latch still reaches zero,
                                            // so 2 images are shared and the toast reports 2 while
                                            // EXTRA_TEXT names 3. If the wait times out, the
                                            // failure toast shows even when some URIs are ready.
                                            if (completed && imageUris.isNotEmpty()) {
                                                // 创建多图分享意图
                                                val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                                                    type = "image/jpeg"
                                                    putParcelableArrayListExtra(
                                                        Intent.EXTRA_STREAM,
                                                        ArrayList(imageUris)
                                                    )
                                                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                                                    // 添加分享文本
                                                    putExtra(
                                                        Intent.EXTRA_TEXT,
                                                        "分享了${selectedWallpapers.size}张壁纸给你"
                                                    )
                                                }

                                                collect.startActivity(
                                                    Intent.createChooser(shareIntent, "分享壁纸")
                                                )

                                                // 显示成功提示
                                                Toast.makeText(
                                                    collect,
                                                    "已准备好${imageUris.size}张图片",
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            } else {
                                                Toast.makeText(
                                                    collect,
                                                    "图片准备失败，请重试",
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                        }
                                    } catch (e: Exception) {
                                        // Catches an interrupted await. Code inside the posted
                                        // blocks runs later on the main thread and is outside this
                                        // catch.
                                        mainHandler.post {
                                            Toast.makeText(
                                                collect,
                                                "分享失败：${e.message}",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                }.start()
                            }

                        } else {
                            Toast.makeText(collect, "请先选中要分享的壁纸", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

            3 -> {
                collect.apply {
                    // 获取选中的壁纸
                    val selectedWallpapers = this.collectedWallpapers.filter { it.isSelected }

                    // The selection is captured at this click; the confirm handler deletes these
                    // items. With nothing selected, no dialog is created.
                    if (selectedWallpapers.isNotEmpty()) {

                        val dialog = Dialog(this)
                        // The content view must be set before the findViewById calls below, which
                        // search this layout; otherwise the buttons would be null.
                        dialog.setContentView(R.layout.popup_delete)
                        // A transparent window background and a wrap-content size let the popup
                        // layout's own shape and size show.
                        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                        dialog.window?.setLayout(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        // The confirm handler dismisses the dialog first and then starts the
                        // delete, so the dialog is gone before the result toast appears.
                        val yesBtn = dialog.findViewById<TextView>(R.id.sure)
                        yesBtn.setOnClickListener { // 启动协程处理删除操作
                            dialog.dismiss()
                            // lifecycleScope ties the work to the activity, so it is cancelled if
                            // the activity is destroyed. It runs on the main thread, which lets
                            // the list and view updates below run directly.
                            lifecycleScope.launch {
                                try {
                                    // 创建需要删除的ID列表
                                    val ids = selectedWallpapers.map { it.id }

                                    // 删除收藏缓存中的记录，并通知其它页面
                                    selectedWallpapers.forEach {
                                        WallpaperCache.removeCollected(this@apply, it.id, "", WallpaperType.STATIC.apiValue)
                                        GlideHelper.sendCollectionBroadcast(this@apply, it.id, false, WallpaperType.STATIC.apiValue, it)
                                    }
                                    // The local list is filtered by the captured ids, so every
                                    // entry that shares an id with a deleted item is removed too.
                                    // updateEmptyState and refreshAdapter then bring the empty
                                    // view and the list in line with the shorter list.
                                    collectedWallpapers.removeAll { it.id in ids }
                                    updateEmptyState()

                                    refreshAdapter()

                                    // 显示删除成功的提示
                                    Toast.makeText(
                                        collect,
                                        "已删除${selectedWallpapers.size}个壁纸",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } catch (e: Exception) {
                                    // 处理删除失败的情况
                                    Toast.makeText(
                                        collect,
                                        "删除失败: ${e.message}",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }


                        }
                        val noBtn = dialog.findViewById<TextView>(R.id.cancel)
                        // Cancel only closes the dialog; the selection stays as it was.
                        noBtn.setOnClickListener {
                            dialog.dismiss()


                        }

                        dialog.show()


                    } else {
                        Toast.makeText(collect, "请先选择要删除的壁纸", Toast.LENGTH_SHORT).show()
                    }

                }
            }

            else -> {
                collect.apply {
                    // Every mode other than 0 to 3 ends here. Any observer of the toFragment key
                    // receives the value 4, and finish then closes this screen.
                    LiveEventBus.get<String>("toFragment").post("4")
                    finish()
                }
            }
        }
    }
}
