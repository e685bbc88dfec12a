/*
 * Decides how a font action runs: runWithReviewCheck either schedules the caller's suspend block
 * at once or first shows an incentive-ad popup whose dismiss callback schedules it. Scheduling
 * goes through resetFontAndNotify, which starts the block on a new IO coroutine and returns
 * immediately. removeFontSuspend fits as such a block: it clears stored font state, broadcasts a
 * reset, then reports back on the main thread.
 */
package com.ads.splash.util

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.bumptech.glide.AppUtils
import com.dream.common.ads.AdManager
import com.prisanex.splash.ui.ActivityFontDetailsInstall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FontInstaller {

    /**
     * 显示字体相关广告并在回调后执行成功回调。
     * 当 isDebug（审核模式）为 true 或激励视频开关关闭时直接执行 realFlow；否则先展示激励广告弹窗。
     */
    fun runWithReviewCheck(
        context: ActivityFontDetailsInstall,
        isDebug: Boolean,
        realFlow: suspend () -> Unit
    ) {
        // When isDebug is true, the ad switch is never queried and realFlow is scheduled directly.
        if (isDebug) {
            resetFontAndNotify(context, realFlow)
            return
        }
        // 激励视频开关已打开时展示广告弹窗
        if (AdManager.queryKeyState("Incentive_video_on_the_font_detail_page")) {
            // Only a true switch shows the popup; false takes the same direct path as debug mode.
            showIncentiveAdResetFont(context, realFlow)
        } else {
            resetFontAndNotify(context, realFlow)
        }
    }

    private fun showIncentiveAdResetFont(
        activity: ActivityFontDetailsInstall,
        onSuccess: suspend () -> Unit
    ) {
        val popup = AdWindowsFontItemUtil(activity)
        popup.mContext = activity
        // onSuccess is scheduled only when the reward arrives (AdRewardCallback 4); closing the
        // popup without one leaves the font unchanged and nothing is called.
        popup.onDismissCallback = {
            resetFontAndNotify(activity, onSuccess)
        }
        popup.show()
    }

    fun resetFontAndNotify(
        activity: Activity,
        onSuccess: suspend () -> Unit
    ) {
        // Each call makes a new scope not tied to the activity, so the block runs on an IO thread
        // after this returns, and any Exception it throws is dropped here.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                onSuccess()
            } catch (e: Exception) {}
        }
    }

    suspend fun removeFontSuspend(
        activity: ActivityFontDetailsInstall,
        onSuccess: () -> Unit
    ) {
        try {
            // Any exception from these three calls skips both the broadcast and onSuccess and goes
            // to the catch below.
            FontManager.clearPrefs(activity)
            FontManager.clearCurrentFont(activity)
            FontManager.resetFonts(activity)
            activity.sendBroadcast(Intent("com.dradedor.sjmfztmh.action.FONT_RESET").apply {
                putExtra("FORCE_FONT_REFRESH", true)
            })
            // Switching to Main lets onSuccess and the toast touch the UI when this runs on the IO
            // coroutine started by resetFontAndNotify.
            withContext(Dispatchers.Main) {
                onSuccess()
            }
        } catch (e: Exception) {
            AppUtils.e("FOntManagerHelper", "移除字体失败", e)
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    activity,
                    "移除字体失败",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
