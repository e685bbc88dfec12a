/*
 * Deletes the chosen cached wallpapers. File clearing runs on the IO dispatcher. Then, back on the
 * caller's context, the ids are marked false in ThemeRegistry.cache, the items leave the list, and
 * edit mode is reset.
 */
package com.prisanex.splash.ui

import android.view.View.GONE
import android.widget.Toast
import com.dradedor.sjmfztmh.splash.data.CollectedWallpaper
import com.ads.splash.util.clearCachedWallpapers
import com.ads.splash.util.ThemeRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ActivityMyCache.deleteSelected(selectedItems: List<CollectedWallpaper>) {
    withContext(Dispatchers.IO) {
        clearCachedWallpapers(selectedItems, this@deleteSelected)
    }

    for (wallpaper in selectedItems) {
        ThemeRegistry.cache[wallpaper.id] = false
    }

    for (wallpaper in selectedItems) {
        // Removal is by id, so every entry sharing a selected id is dropped, not only the same
        // object.
        wallpapers.removeAll { it.id == wallpaper.id }
    }

    isEditing = false
    cacheAdapter.selectionMode = false
    binding.textView.text = "管理"
    binding.firstLayout.visibility = GONE

    for (wallpaper in wallpapers) {
        wallpaper.isSelected = false
    }
    refreshAdapter()
    updateEmptyState()

    Toast.makeText(this, "已删除${selectedItems.size}项收藏及对应缓存", Toast.LENGTH_SHORT).show()
}
