package androidx.constraintlayout.helper.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.Fragment
import androidx.paging.LivePagedList
import androidx.room.RoomTrackingLiveData
import androidx.room.`RoomTrackingLiveData$observer$1`
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.prisanex.splash.ui.ActivityFontDetailsInstall
import com.prisanex.splash.ui.FontAction
import com.dradedor.sjmfztmh.splash.ui.fragment.FontFragment
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.tencent.cos.xml.CosTrackSonarService
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.HashMap
import tasks.CounterHolder
import tasks.TaskRunner
import theme.ThemeColors
import events.EventLogger
import cache.CacheFileNames

/**
 * Runs one of several deferred actions on the given target, selected by the type code.
 */
class oOooOu119oOooOu1051u119(val `O000oŠO000o͗Š`: Any?, val `oOOooşoOOooವş`: Int) : Runnable {

    override fun run() {
        // Each branch casts the target to the type its code expects, so a mismatched code and
        // target throws ClassCastException. Any code not listed here, including 9, 14 and 16,
        // falls to the else branch and needs an EventLogger.
        when (`oOOooşoOOooವş`) {
            0 -> Carousel.`oOooOęoOooOၑę`(`O000oŠO000o͗Š` as Carousel)
            1 -> DefaultSpecialEffectsController.`O0O0oŦO0O0oࢼŦ`(`O000oŠO000o͗Š` as ArrayList<*>)
            2 -> Fragment.`oOoooĚoOoooюĚ`(`O000oŠO000o͗Š` as Fragment)
            3 -> LivePagedList.`oOooOęoOooOၑę`(`O000oŠO000o͗Š` as LivePagedList<*>)
            4 -> `RoomTrackingLiveData$observer$1`.`oOooOęoOooOၑę`(`O000oŠO000o͗Š` as RoomTrackingLiveData<*>)
            5 -> BaseLoadMoreModule.`oOooOęoOooOၑę`(`O000oŠO000o͗Š` as BaseLoadMoreModule)
            6 -> DefaultAnalyticsCollector.`O00ooťO00ooӂť`(`O000oŠO000o͗Š` as DefaultAnalyticsCollector)
            7 -> SsMediaSource.`oOooOęoOooOၑę`(`O000oŠO000o͗Š` as SsMediaSource)
            8 -> CarouselLayoutManager.`oOooOęoOooOၑę`(`O000oŠO000o͗Š` as CarouselLayoutManager)

            10 -> (`O000oŠO000o͗Š` as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            11 -> {
                `O000oŠO000o͗Š` as ActivityFontDetailsInstall
                `O000oŠO000o͗Š`.currentAction = FontAction.REMOVE
                `O000oŠO000o͗Š`.updateButtons()
            }

            12 -> {
                `O000oŠO000o͗Š` as FontFragment
                `O000oŠO000o͗Š`.notifyAdapterChanged()
            }

            13 -> {
                `O000oŠO000o͗Š` as Context
                Toast.makeText(`O000oŠO000o͗Š`, "下载内容为空", Toast.LENGTH_SHORT).show()
            }

            15 -> (`O000oŠO000o͗Š` as TaskRunner).execute()
            17 -> (`O000oŠO000o͗Š` as CounterHolder).count ++
            18 -> {
                `O000oŠO000o͗Š` as InputConfirmPopupView
                // The underline drawables are sized from the measured width, so nothing is set
                // while the view is still unmeasured at width 0.
                if (`O000oŠO000o͗Š`.`Oo0oOƆOo0oOࡂƆ`.measuredWidth > 0) {
                    val normalDrawable = com.lxj.xpopup.util.oOooOu119oOooOu1051u119.`oOoooĚoOoooюĚ`(
                        `O000oŠO000o͗Š`.context,
                        `O000oŠO000o͗Š`.`Oo0oOƆOo0oOࡂƆ`.measuredWidth,
                        Color.parseColor("#888888")
                    )
                    val focusedDrawable = com.lxj.xpopup.util.oOooOu119oOooOu1051u119.`oOoooĚoOoooюĚ`(
                        `O000oŠO000o͗Š`.context,
                        `O000oŠO000o͗Š`.`Oo0oOƆOo0oOࡂƆ`.measuredWidth,
                        ThemeColors.primaryColor
                    )
                    // Focused state uses the theme color, every other state the grey line
                    val stateDrawable = StateListDrawable()
                    // StateListDrawable uses the first state set that matches, so the focused
                    // entry must come before the empty catch-all set or it would never be chosen.
                    stateDrawable.addState(intArrayOf(android.R.attr.state_focused), focusedDrawable)
                    stateDrawable.addState(IntArray(0), normalDrawable)
                    `O000oŠO000o͗Š`.`Oo0oOƆOo0oOࡂƆ`.setBackgroundDrawable(stateDrawable)
                }
            }
            // A null target is tolerated here and nothing runs.
            19 -> {
                (`O000oŠO000o͗Š` as Runnable?)?.run()
            }
            // Unlike code 19, a null target is not tolerated: the cast to a function type throws.
            20 -> {
                `O000oŠO000o͗Š`.let { handler ->
                    (handler as () -> Unit).invoke()
                }
            }
            21 -> CosTrackSonarService.`oOooOęoOooOၑę`(`O000oŠO000o͗Š` as CosTrackSonarService)
            else -> {
                // Replays the events cached in the log file, then deletes the file
                `O000oŠO000o͗Š` as EventLogger

                val eventCodes = ArrayList<String>()
                val eventParams = ArrayList<MutableMap<String?, String?>>()
                val context = `O000oŠO000o͗Š`.context
                if (null != context) {
                    // A missing file raises FileNotFoundException, an IOException, which is only
                    // logged, so nothing is replayed.
                    val file = File("${context.externalCacheDir}${File.separator}${CacheFileNames.EVENT_LOG}")
                    var bufferedReader: BufferedReader? = null
                    try {
                        bufferedReader = BufferedReader(InputStreamReader(FileInputStream(file)))
                        // Param lines that come before the first event code are not dropped. They
                        // stay in params and are attached to the first event.
                        var eventCode = ""
                        var params: MutableMap<String?, String?> = HashMap()
                        var line: String?
                        while (bufferedReader.readLine().also { line = it } != null) {
                            line?.let {
                                // A new code line closes the previous event. The empty check skips
                                // the flush before the first code is seen.
                                if (it.startsWith("Event code: ")) {
                                    if (eventCode.isNotEmpty()) {
                                        eventCodes.add(eventCode)
                                        eventParams.add(params)
                                        params = HashMap()
                                    }
                                    // 12 is the length of "Event code: ", so "Event code: open"
                                    // yields "open".
                                    eventCode = it.substring(12)
                                } else if (it.contains(": ")) {
                                    // With limit 2 only the first ": " splits, so "k: a: b" maps k
                                    // to "a: b". A repeated key keeps the last value.
                                    val paramPair = it.split(": ", limit = 2)
                                    params[paramPair[0]] = paramPair[1]
                                }
                            }
                        }
                        // The last event has no following code line to close it, so it is flushed
                        // here.
                        if (eventCode.isNotEmpty()) {
                            eventCodes.add(eventCode)
                            eventParams.add(params)
                        }
                    } catch (e: IOException) {
                        // Events parsed before a read error are kept and still replayed below.
                        Log.e("FileUtils", "Error reading event from file", e)
                    } finally {
                        bufferedReader?.let {
                            try {
                                it.close()
                            } catch (e: IOException) {
                                Log.e("FileUtils", "Error closing BufferedReader", e)
                            }
                        }
                        // The file is deleted even after a read error, so unread events are lost
                        // rather than replayed twice.
                        if (file.exists() && !file.delete()) {
                            Log.e("FileUtils", "Error deleting file")
                        }
                    }
                }
                // Events are delivered only after the reader is closed and the file is gone, in
                // file order, so events that onEvent logs again are not read back in this pass.
                for (i in eventCodes.indices) {
                    `O000oŠO000o͗Š`.onEvent(eventCodes[i], eventParams[i])
                }
            }
        }
    }
}
