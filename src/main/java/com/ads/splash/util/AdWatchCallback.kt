package com.ads.splash.util

import android.app.AlertDialog
import android.content.Context
import android.widget.TextView
import android.widget.Toast
import com.dream.common.ads.AdCallback
import kotlin.jvm.internal.Ref

class AdWatchCallback(
    private val textColor: Int,
    private val grayColor: Int,
    private val dialog: AlertDialog,
    private val context: Context,
    private val bottomAdText: TextView,
    private val topAdText: TextView,
    private val onAdWatched: (Boolean) -> Unit,
    private val onDialogDismiss: (Boolean) -> Unit,
    private val isInstall: Ref.BooleanRef
) : AdCallback {
    override fun onAdReady() {

    }

    /**
     * The reward is granted first, and the dialog is closed 200 ms later on the view's handler.
     */
    override fun onAdDismissed() {
        onAdWatched(isInstall.element)
        bottomAdText.postDelayed(
            DismissRunnable(
                dialog,
                onDialogDismiss,
                isInstall,
                topAdText,
                textColor,
                bottomAdText,
                grayColor,
                1
            ), 200
        )
    }

    /**
     * When rewarded is false, the dialog stays open with only a toast, and the bottom label is
     * recolored so the user can try again.
     */
    override fun onRewardResult(rewarded: Boolean) {
        if (rewarded) {
            // The rewarded path does the same as onAdDismissed, except for the runnable type, which
            // does not change what runs.
            onAdWatched(isInstall.element)
            // 短暂延迟后关闭弹窗
            bottomAdText.postDelayed(
                DismissRunnable(
                    dialog,
                    onDialogDismiss,
                    isInstall,
                    topAdText,
                    textColor,
                    bottomAdText,
                    grayColor,
                    0
                ), 200
            )
        } else {
            Toast.makeText(context, "观看完整视频，领取奖励", Toast.LENGTH_SHORT).show()
            bottomAdText.setTextColor(textColor)
        }
    }
}
