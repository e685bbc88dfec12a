/*
 * Removes each selected wallpaper from stored collections and from the activity's in-memory list.
 * Once every item is handled, it refreshes the empty-state view and the adapter, then shows a
 * toast with the number of items removed.
 */
package com.prisanex.splash.ui

import android.widget.Toast
import com.dradedor.sjmfztmh.splash.data.CollectedWallpaper
import com.ads.splash.util.CollectManager

class DeleteSelectedWallpapersLambda(
    private val selectedItems: List<CollectedWallpaper>,
    private val collect: ActivityCollect
)  {
    fun run() {
        selectedItems.forEach { wallpaper ->
            CollectManager.removeCollected(
                collect,
                wallpaper.id,
                wallpaper.url,
                wallpaper.type
            )
            // Matching is by id, so every in-memory entry with this wallpaper's id is dropped, not
            // only the first.
            collect.collectedWallpapers.removeAll { it.id == wallpaper.id }
        }

        ActivityCollect.updateEmptyState(collect)
        collect.refreshAdapter()
        Toast.makeText(collect, "已删除${selectedItems.size}项收藏", Toast.LENGTH_SHORT).show()

    }
}
