package com.dream.baselib.base

import android.widget.Toast
import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar
import app.network2.NetworkUtils

/**
 * What a screen does with its view model's state: action 0 shows or hides the loading dialog for
 * a Boolean, action 1 shows an error message.
 */
class ActivityCallback(private val activity: Activity, private val action: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Action 0 treats anything but true, including null, as hide.
        if (action == 0) {
            LoadingDialogs.show(activity, value == true)
        } else if (value is String && value.isNotEmpty()) {
            NetworkUtils.showToast(activity, Toast.LENGTH_SHORT, value)
        }
    }
}

/** One loading dialog per activity, shown while its view model loads. */
internal object LoadingDialogs {
    /**
     * Weak keys, so a destroyed activity and its dialog can be collected together.
     */
    private val dialogs = java.util.WeakHashMap<Activity, Dialog>()

    fun show(activity: Activity, visible: Boolean) {
        // A finishing or destroyed activity has no usable window for a dialog.
        if (activity.isFinishing || activity.isDestroyed) return
        // The dialog is made on first use and reused for every later show or hide.
        val dialog = dialogs.getOrPut(activity) {
            Dialog(activity).apply {
                setContentView(ProgressBar(activity))
                // The user cannot dismiss it; only a false state hides it.
                setCancelable(false)
            }
        }
        if (visible) dialog.show() else dialog.dismiss()
    }
}
