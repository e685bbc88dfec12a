/*
 * Runs one of several small jobs on whatever thread executes it, picking the job from an integer
 * code and casting the stored target to the type that job needs. The jobs include queue-draining
 * loops for messages and log lines, posting session parameters as JSON, recording network
 * availability, popup animations, visibility updates for the loading popup, process exit and
 * releasing ad objects. Nothing is shared between jobs except the target and code fixed at
 * construction. A target of the wrong type for its code fails with ClassCastException when run.
 */
package com.bumptech.glide

import android.view.animation.LinearInterpolator
import api.ApiResponse
import connectivity.Checker
import emoticon.Emoticon
import app.network2.NetworkUtils
import errorlogger.Settings
import messaging.Message
import messaging.MessageWorker
import poster.HandlerPoster
import rewardvideo.MotivationalVideoAdCallback

/**
 * Pairs a target with a job code; the same code must be passed with a matching target, as run()
 * checks neither.
 */
class OOOou17aOOOou585u17a_2(
    @JvmField val target: Any?,
    @JvmField val taskType: Int
) : Runnable {
    override fun run() {
        // Codes 0 to 18 have their own branch; any other value, including negatives, falls into
        // the reward-ad release branch.
        when (taskType) {
            0 -> {
                val task = target as OOoOu17dOOoOu8d7u17d_2
                task.owner.execute(task)
            }
            1 -> {
                val worker = target as MessageWorker
                while (true) {
                    try {
                        // The message branch never leaves this loop: an interruption only restores
                        // the thread's interrupt flag and the loop carries on.
                        val msg = worker.queue.remove() as Message
                        worker.handle(msg)
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            2 -> (target as Function0<*>).invoke()
            3 -> {
                val params = Settings.sdk.getParams()
                try {
                    // The parameter map is turned into JSON text and then bytes, and its "aid"
                    // entry is also copied into the query string below.
                    val jsonStr = oOoOu15eoOoOue53u15e.toJson(params).toString()
                    val jsonBytes = jsonStr.toByteArray()
                    val url =
                        "https://apmplus.volces.com/monitor/collect/c/session?device_platform=android&version_code=137&iid=iid&aid=${params["aid"]}"
                    try {
                        // A failed post is wrapped in an ApiResponse, and any failure while
                        // building the body is dropped by the outer catch, so this job never
                        // throws.
                        NetworkUtils.postBytes(url, jsonBytes, com.bytedance.zw.wc.dw.oOooou11aoOooou44eu11a.GZIP, true)
                    } catch (e: Throwable) {
                        Settings.appContext.let { ApiResponse(e) }
                    }
                } catch (e: Throwable) {
                    // 忽略异常
                }
            }
            4 -> {
                try {
                    val context = target as android.content.Context
                    val checker = Checker(context)
                    // 检查当前网络是否可用
                    val isConnected = try {
                        val cm =
                            context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as? android.net.ConnectivityManager
                        val networkInfo = cm?.activeNetworkInfo
                        networkInfo?.isAvailable == true
                    } catch (e: Exception) {
                        false
                    }
                    checker.setConnected(isConnected)
                } catch (e: Throwable) {
                    Settings.appContext
                } finally {
                    // Sits in finally so the handler post happens whether the check succeeded or
                    // threw.
                    HandlerPoster.of(Emoticon.getHandler()).post()
                }
            }

            5 -> (target as ads.AdCountdown).running = false
            6 -> {
                val logger = target as com.dream.baselib.utils.AppLogger
                while (true) {
                    try {
                        // take() blocks while the queue is empty, so this thread waits for the
                        // next log line instead of spinning.
                        val text = logger.queue.take() as String
                        com.dream.baselib.utils.AppLogger.write(logger, text)
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        // Leaves the loop on interruption, ending the logger thread, whereas a
                        // failed write is only logged and the next line is taken.
                        break
                    } catch (e: Exception) {
                        // 写入失败时记录日志后继续
                        android.util.Log.e("LocalFileLogger", "Write to file failed", e)
                    }
                }
            }

            7 -> {
                val holder = target as banner.BannerHolder
                // The cpm value is cut to an Int before reporting, so 12.9 is sent as 12.
                holder.ad.sendWinNotification(holder.cpm.toInt())
            }
            8 -> {
                val popup = (target as app.ads.AdCallbackHandler).popup as com.lxj.xpopup.core.BasePopupView
                // Position, attach and bubble-attach popups are excluded; every other popup gets
                // its content view slid back to translationY 0 over 100 ms at constant speed.
                if (popup !is com.lxj.xpopup.core.PositionPopupView && popup !is com.lxj.xpopup.core.AttachPopupView && popup !is com.lxj.xpopup.core.BubbleAttachPopupView) {
                    if (popup is com.lxj.xpopup.impl.FullScreenPopupView) {
                        // A full-screen popup whose content view has transient state is left as it
                        // is, skipping the animation.
                        if (popup.popupContentView.hasTransientState()) return
                    }
                    popup.popupContentView
                        .animate()
                        .translationY(0f)
                        .setInterpolator(LinearInterpolator())
                        .setDuration(100L)
                        .start()
                }
            }
            9 -> {
                val view = target as android.view.View?
                if (view != null) {
                    com.lxj.xpopup.util.oOoOu15eoOoOue53u15e.`oOoOŞoOoO๓Ş`(view)
                }
            }
            10 -> {
                val popup = target as com.lxj.xpopup.impl.LoadingPopupView
                // When this flag is false, the next layout change in that container is animated
                // with a fade plus bounds change lasting the popup's animation duration.
                if (!popup.`Oo0o0ƄOo0o0కƄ`) {
                    androidx.transition.TransitionManager.beginDelayedTransition(
                        popup.`OOo0ŻOOo0૭Ż`,
                        androidx.transition.TransitionSet()
                            .setDuration(popup.getAnimationDuration().toLong())
                            .addTransition(com.google.android.material.transition.MaterialFade())
                            .addTransition(androidx.transition.ChangeBounds())
                    )
                }
                com.lxj.xpopup.util.oOooOu119oOooOu1051u119.`O0oOOŲO0oOOࢲŲ`(popup.`Oo00oƀOo00oરƀ`, false)
                // Exactly one of the two views gets true: with no Spinner set the second view is
                // chosen, otherwise the first.
                if (MotivationalVideoAdCallback.Spinner == null) {
                    com.lxj.xpopup.util.oOooOu119oOooOu1051u119.`O0oOOŲO0oOOࢲŲ`(popup.`Oo0OOƂOo0OOஐƂ`, false)
                    com.lxj.xpopup.util.oOooOu119oOooOu1051u119.`O0oOOŲO0oOOࢲŲ`(popup.`Oo0OoƃOo0Oo෦ƃ`, true)
                } else {
                    com.lxj.xpopup.util.oOooOu119oOooOu1051u119.`O0oOOŲO0oOOࢲŲ`(popup.`Oo0OOƂOo0OOஐƂ`, true)
                    com.lxj.xpopup.util.oOooOu119oOooOu1051u119.`O0oOOŲO0oOOࢲŲ`(popup.`Oo0OoƃOo0Oo෦ƃ`, false)
                }
            }
            // Ends the whole process with status 0, so no later work in the app runs.
            11 -> System.exit(0)
            12 -> {
                val holder = target as ksadapter.DrawViewHolder
                val drawer = holder.drawer
                // Rendering needs both a drawer and a context still held by contextRef; if either
                // is missing nothing is drawn and no success is reported.
                if (drawer != null) {
                    val ctx = holder.contextRef.get()
                    if (ctx != null) {
                        holder.drawView = drawer.getDrawView(ctx)
                        // Reports the size the view currently has, which may be 0 by 0 if it has
                        // not been laid out yet.
                        holder.notifyRenderSuccess(holder.view.width,
                            holder.view.height)
                    }
                }
            }
            13 -> {
                val handler = target as ksadapter.AdHandler
                handler.close()
            }
            14 -> {
                val config = target as ksadapter.InitConfig
                config.flush()
            }
            15 -> {
                val holder = target as ksadapter.SplashHolder
                holder.release()
            }
            16 -> {
                val holder = target as ksadapter.FullScreenAdHolder
                com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog.i(
                    "TMe",
                    "ks_KsFullVideoLoader onDestroy")
                val ad = holder.ad
                // Removing the listener and clearing the field makes a second run of this job do
                // nothing.
                if (ad != null) {
                    ad.setFullScreenVideoAdInteractionListener(null)
                    holder.ad = null
                }
            }
            17 -> {
                val holder = target as ksadapter.ExpressHolder
                holder.destroy()
            }
            18 -> {
                val holder = target as ksadapter.InterstitialVideoHolder
                val ad = holder.ad
                if (ad != null) {
                    ad.setAdInteractionListener(null)
                    holder.ad = null
                }
            }
            else -> {
                // Same release pattern as codes 16 and 18: detach the listener, then null the ad.
                val holder = target as ksadapter.RewardAdHolder
                val ad = holder.ad
                if (ad != null) {
                    ad.setRewardAdInteractionListener(null)
                    holder.ad = null
                }
            }
        }
    }
}
