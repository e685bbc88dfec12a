package com.dream.baselib.utils

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.GlideHelper
import com.bumptech.glide.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds the application context, the main-thread handler and one app-wide coroutine scope.
 */
object AppContextHolder {
    /**
     * Must be assigned before any getter or readChannelStr runs. Reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Application

    /**
     * The JvmName keeps this getter from clashing on the JVM with the getAppContext() function.
     */
    @get:JvmName("appContextValue")
    val appContext: Context
        get() = context

    fun appContext(): Context = context

    fun getAppContext(): Context = context

    fun getContext(): Context = context

    fun getApplicationContext(): Context = context

    /**
     * Created when the object first loads. handler returns this same instance.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    val handler: Lazy<Handler> = lazy { mainHandler }

    /**
     * SupervisorJob means one failing block does not cancel the others. The scope is never
     * cancelled, so its jobs outlive any screen.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Runs the block on the app scope, off the main thread. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /** Runs the block on the main thread; a failure is logged, not thrown. */
    fun runOnUiWithTips(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(Dispatchers.Main) {
        // Only Exceptions are caught; Errors still reach the scope.
        try {
            block()
        } catch (e: Exception) {
            AppUtils.e("runOnUiWithTips", e)
        }
    }

    /** Runs the block on the main thread when onMain is set, else off it; mask is unused. */
    fun startInit(onMain: Boolean, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(if (onMain) Dispatchers.Main else Dispatchers.IO, block = block)

    fun launchTask(onMain: Boolean, block: suspend CoroutineScope.() -> Unit, mask: Int): Job = startInit(onMain, block, mask)

    @JvmStatic
    fun report(onMain: Boolean, block: suspend CoroutineScope.() -> Unit, mask: Int): Job = startInit(onMain, block, mask)

    /** Runs the task after delayInSeconds, on the main thread when onMain is set. */
    fun runTask(onMain: Boolean, task: suspend CoroutineScope.() -> Unit, delayInSeconds: Int): Job =
        scope.launch(if (onMain) Dispatchers.Main else Dispatchers.IO) {
            // Seconds to milliseconds: 3 gives 3000 ms. Zero or a negative value runs the task at
            // once.
            delay(delayInSeconds * 1000L)
            task()
        }

    fun readChannelStr(): String = GlideHelper.getChannel(context)
}
