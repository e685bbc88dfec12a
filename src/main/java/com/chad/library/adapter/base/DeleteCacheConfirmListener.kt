package com.chad.library.adapter.base

import android.app.Dialog
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dradedor.sjmfztmh.splash.data.CollectedWallpaper
import com.prisanex.splash.ui.ActivityMyCache
import com.prisanex.splash.ui.deleteSelected
import kotlinx.coroutines.launch

/** Confirm click of the my-cache delete dialog (type 5): closes the dialog, then deletes the selection. */
class DeleteCacheConfirmListener(
    private val type: Int,
    private val dialog: Dialog,
    private val cache: ActivityMyCache,
    private val selected: List<CollectedWallpaper>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The dialog closes before the deletion starts, so it does not stay open while the
        // deletion runs.
        dialog.dismiss()
        // lifecycleScope cancels the deletion if the activity is destroyed before it finishes.
        cache.lifecycleScope.launch {
            cache.deleteSelected(selected)
        }
    }
}
