/*
 * Handles clicks on the cache page, with each listener bound to one action code. It works directly
 * on the page's shared state: the isEditing flag, the isSelected flags of the wallpapers list, and
 * the adapter's selectionMode. The edit toggle and select-all only change those flags and then
 * call refreshAdapter to redraw. Delete opens a confirmation dialog whose confirm button passes
 * the selected list to DeleteCacheConfirmListener, while cancel goes to DialogDismissListener.
 * Unlisted codes post "4" on "toFragment" and finish the page.
 */
package com.prisanex.splash.ui

import android.app.Dialog
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import android.widget.Toast
import com.chad.library.adapter.base.DeleteCacheConfirmListener
import com.dream.common.ads.AdManager
import com.dradedor.sjmfztmh.R
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 缓存页面点击监听器
 * 作用：处理缓存页面的各种操作（编辑/全选/激励视频/删除/返回）
 */
class CacheActionClickListener(
    private val cache: ActivityMyCache,  // 缓存页面实例
    private val action: Int           // 操作类型（0=切换编辑，1=全选/取消全选，2=激励视频广告，3=删除，其他=返回）
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // 切换编辑模式（进入/退出多选）
                cache.isEditing = !cache.isEditing  // 切换编辑状态
                // The adapter mode is read from isEditing after the toggle, so the adapter and the
                // page always agree.
                cache.cacheAdapter.selectionMode = cache.isEditing  // 同步适配器多选模式

                // 更新操作按钮文字
                cache.binding.textView.text = if (cache.isEditing) "完成" else "管理"

                // 显示/隐藏操作栏
                cache.binding.firstLayout.visibility = if (cache.isEditing) VISIBLE else GONE

                // 退出编辑模式时，取消所有选中项
                if (!cache.isEditing) {
                    // Only leaving edit mode clears selections; entering it keeps whatever flags
                    // are already set.
                    for (wallpaper in cache.wallpapers) {
                        wallpaper.isSelected = false
                    }
                    cache.refreshAdapter()  // 刷新适配器
                }
            }
            1 -> {
                // 全选/取消全选（切换）
                val allSelected = cache.wallpapers.all { it.isSelected }
                for (wallpaper in cache.wallpapers) {
                    wallpaper.isSelected = !allSelected  // 取反（全选→取消全选，取消全选→全选）
                }
                cache.refreshAdapter()  // 刷新适配器
            }
            2 -> {
                // 启动激励视频广告
                AdManager.showMotivationalVideoAd("", cache, AdRewardCallback(cache, 2))
            }
            3 -> {
                // 删除选中的壁纸缓存（先确认）
                val selectedItems = cache.wallpapers.filter { it.isSelected }  // 筛选选中项
                if (selectedItems.isNotEmpty()) {
                    // 创建删除确认对话框
                    val dialog = Dialog(cache).apply {
                        setContentView(R.layout.dialog_cache)
                        findViewById<TextView>(R.id.confirm).setOnClickListener(
                            DeleteCacheConfirmListener(5, this,cache,selectedItems))  // 确认删除
                        findViewById<TextView>(R.id.cancel).setOnClickListener(
                            DialogDismissListener(this, 1))  // 取消删除
                    }
                    // Styling is applied before show() and is skipped if the dialog has no window.
                    dialog.window?.apply {
                        setBackgroundDrawableResource(android.R.color.transparent)  // 透明背景
                        setLayout(WRAP_CONTENT, WRAP_CONTENT)  // 自适应大小
                    }
                    dialog.show()
                } else {
                    // 未选择壁纸时提示
                    Toast.makeText(cache, "请先选择要删除的壁纸缓存",Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // 默认操作（通知切换页面并关闭当前页面）
                LiveEventBus.get<String>("toFragment").post("4")
                cache.finish()
            }
        }
    }
}
