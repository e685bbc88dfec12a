/*
 * Collects Java crash reports to disk and later uploads them. onJavaCrash builds a JSON event with
 * OOM detection, process, memory and other-thread stack data, then writes it as
 * java_<nanoTime>.npth under a CrashLogJava directory. uploadCrashLogs first prunes a
 * crash_history file once a day, then, when forced, scans CrashLogJava newest-name-first, posts
 * each report and records paths in a cache table so already-sent files are deleted on the next
 * scan. SdkUtils.helper must be set before onJavaCrash runs, or it throws. The companion also
 * loads a Glide module reflectively by class name.
 */
package crashreport

import adcallbacks.FullScreenAdCallback
import android.app.Activity
import android.app.ActivityManager
import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import com.bumptech.glide.AppUtils
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.bytedance.sdk.component.utils.k
import com.bytedance.sdk.openadsdk.api.plugin.wc_2
import com.ads.splash.util.MediaScanCompletionListener
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.OoooOu19fOoooOu2e1u19f_2
import app.network2.NetworkUtils
import app.network2.CrashType
import crashsdk.CrashGlobals
import app.crashreport.payload.SdkUtils
import crashdb.AdRequestBuilder
import crashdata.JsonBuilder
import crashrecord.CacheRecord
import crashthreads.IgnoredThreads
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds the context used for preferences, directory lookup, process-name checks and memory
 * queries.
 */
class CrashReporter(@JvmField val context: Context) : Callback {

    fun uploadCrashLogs(force: Boolean) {
        try {
            // The "npth" store keeps history_time; the first call only records it, and a later
            // call more than 24h after it, such as T+25h after T, deletes crash_history and
            // restarts the clock.
            val sp = wc_2.wc(context, "npth", 0)
            val lastTime = sp.getLong("history_time", -1L)
            if (lastTime < 0) {
                sp.edit().putLong("history_time", System.currentTimeMillis()).apply()
            } else if (System.currentTimeMillis() - lastTime > 86400000L) { // 24h
                val historyFile = File(OoooOu19fOoooOu2e1u19f_2.O0oO0űO0oO0ƙű(context), "crash_history")
                if (historyFile.exists()) {
                    historyFile.delete()
                }
                sp.edit().putLong("history_time", System.currentTimeMillis()).apply()
            }
        } catch (e: Exception) {
            // Exceptions from the history pruning are swallowed, so the scan below still runs.
            k.zw(e)
        }

        // Without force, only the daily pruning above happens.
        if (!force) return

        val dir = File(OoooOu19fOoooOu2e1u19f_2.O0oO0űO0oO0ƙű(context), "CrashLogJava")
        val files = if (!dir.exists()) {
            null
        } else if (TextUtils.isEmpty(".npth")) {
            dir.listFiles()
        } else {
            dir.listFiles(FullScreenAdCallback(this, 1))
        }
        
        if (files == null) return

        // File ordering compares pathnames, so this sorts by name descending, and only the first
        // 50 after sorting are sent per call.
        Arrays.sort(files, Collections.reverseOrder())
        val subList = files.take(50)

        for (file in subList) {
            try {
                val crashDao = AdRequestBuilder.getInstance()
                val path = file.absolutePath
                // A null helper gives null here, which the == true check below treats as not yet
                // sent.
                val isUploaded = synchronized(crashDao) {
                    crashDao.helper?.query(crashDao.db, path)
                }

                if (isUploaded == true) {
                    // A path already in the cache table was sent before, so the leftover file is
                    // removed instead of posted again.
                    if (file.exists()) file.delete()
                    continue
                }

                val internalRecord = AppUtils.OoOoOƓOoOoOಢƓ(file.absolutePath) ?: continue
                val jsonObj = internalRecord.O00ooťO00ooӂť ?: continue

                adjustEventFields(file.name, jsonObj)
                // Marks the event as sent from this launch-time scan, as opposed to at crash time.
                internalRecord.O00ooťO00ooӂť.put("upload_scene", "launch_scan")

                val respCode = NetworkUtils.postJson(internalRecord.`O000oŠO000o͗Š`, jsonObj.toString(), internalRecord.oOOooşoOOooವş)
                // On state 0, the path is stored in the cache table when the file is already gone
                // or cannot be deleted, so a later scan deletes it at the query step rather than
                // re-sending it.
                if (respCode.state == 0 && (!file.exists() || !file.delete())) {
                    val crashDao2 = AdRequestBuilder.getInstance()
                    val dbObj = CacheRecord().apply {
                        this.path = file.absolutePath
                        time = System.currentTimeMillis()
                    }
                    synchronized(crashDao2) {
                        if (crashDao2.helper != null) {
                            crashDao2.helper.insert(crashDao2.db, dbObj)
                        }
                    }
                }
            } catch (consume: Exception) {
                CrashGlobals.context
            }
        }
    }

    fun onJavaCrash(crashTime: Long, thread: Thread?, th: Throwable?) {
        var time = crashTime
        // A crashTime of 0 means the caller had none, so the current time is used.
        if (time == 0L) {
            time = System.currentTimeMillis()
        }
        val jSONBuilder = JsonBuilder()
        jSONBuilder.put("isJava", 1)
        jSONBuilder.put("event_type", "java_crash")
        jSONBuilder.put("timestamp", System.currentTimeMillis())
        jSONBuilder.put("data", OoooOu19fOoooOu2e1u19f_2.O0oooŷO0oooـŷ(th))
        var isInOom = false
        var index = 0
        var isOomException = false
        // Walks the cause chain looking for an OutOfMemoryError, checking at most 22 throwables
        // (index 0 through 21), which also bounds a chain whose causes loop; for example, an OOM
        // that is the cause of the top throwable sets isOOM true.
        JSONException@ while (true) {
            try {
                var tt = th
                while (tt != null) {
                    if (tt is OutOfMemoryError) {
                        isOomException = true
                        break@JSONException
                    }
                    if (index > 20) break@JSONException
                    index++
                    tt = tt.cause
                }
                break
            } catch (th2: Throwable) {
                break
            }
        }
        isInOom = isOomException
        jSONBuilder.put("isOOM", isInOom)
        jSONBuilder.put("crash_time", time)
        jSONBuilder.put("process_name", AppUtils.getCurrentProcessName())
        val processName = AppUtils.getCurrentProcessName()
        // Flags remote_process when the name has a colon, for example "com.app:push", or when it
        // is null or matches neither the package name nor the application's configured process
        // name.
        if ((processName != null && processName.contains(":")) || ((processName == null || processName != context.packageName) && (processName == null || processName != context.applicationInfo.processName))) {
            jSONBuilder.put("remote_process", 1)
        }
        val json3 = jSONBuilder.json
        // Memory details are optional, so any failure while collecting them leaves the event
        // without them.
        try {
            AppUtils.putMemoryInfo(json3)
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            if (am != null) {
                AppUtils.putSysMemoryInfo(json3, am)
            }
            AppUtils.putAppMemoryInfo(json3, am)
        } catch (unused: Throwable) {
        }

        val threadName = thread?.name
        if (threadName != null) {
            jSONBuilder.put("crash_thread_name", threadName)
        }
        var jSONObject2: JSONObject? = null
        try {
            val map = Thread.getAllStackTraces()
            jSONObject2 = JSONObject()
            if (map != null) {
                jSONObject2.put("thread_all_count", map.size)
                val jSONArray = JSONArray()
                // Builds the stacks of other threads; a thread is skipped when its name is in
                // IgnoredThreads or starts with any of its entries, or when it equals, starts with
                // or ends with the crashing thread's name.
                outer@ for ((key, value) in map) {
                    val jSONObject3 = JSONObject()
                    val name = key.name
                    val ignored = IgnoredThreads.names
                    if (ignored.contains(name)) continue
                    
                    for (prefix in ignored) {
                        if (!TextUtils.isEmpty(name) && name.startsWith(prefix)) {
                            continue@outer
                        }
                    }
                    if (threadName != null && (threadName == name || name.startsWith(threadName) || name.endsWith(threadName))) {
                        continue
                    }
                    jSONObject3.put("thread_name", key.name + "(" + key.id + ")")
                    if (value != null) {
                        val jSONArray2 = JSONArray()
                        for (stackTraceElement in value) {
                            // Each frame becomes "Class.method(line)", with the line number as
                            // reported, which may be negative for unknown or native frames.
                            jSONArray2.put("${stackTraceElement.className}.${stackTraceElement.methodName}(${stackTraceElement.lineNumber})")
                        }
                        jSONObject3.put("thread_stack", jSONArray2)
                        // A thread with an empty stack is dropped after its entry is built, while
                        // a null stack still adds the entry with no thread_stack.
                        if (jSONArray2.length() <= 0) continue
                    }
                    jSONArray.put(jSONObject3)
                }
                jSONObject2.put("thread_stacks", jSONArray)
            } else {
                jSONObject2 = null
            }
        } catch (unused2: Throwable) {
            // Any failure while dumping threads stores null for all_thread_stacks rather than a
            // partial object.
            jSONObject2 = null
        }
        jSONBuilder.put("all_thread_stacks", jSONObject2)
        AppUtils.`o000ơo000ࠦơ`(context, CrashType.JAVA.label(), Thread.currentThread().name)
        if (SdkUtils.helper != null) {
            SdkUtils.helper.assemble(CrashType.JAVA, jSONBuilder)
            val crashWriter = com.bytedance.zw.wc.dw.oOoOu15eoOoOue53u15e.oOoooĚoOoooюĚ()
            val jSONObject4 = jSONBuilder.json
            if (jSONObject4 != null && jSONObject4.length() > 0) {
                try {
                    CrashGlobals.sdk.init()
                    // The java_ prefix and CrashLogJava directory are what uploadCrashLogs scans
                    // and adjustEventFields checks; write errors are swallowed so the crash path
                    // does not fail.
                    AppUtils.writeCrashFile(File(OoooOu19fOoooOu2e1u19f_2.O0oO0űO0oO0ƙű(crashWriter.oOooOęoOooOၑę), "CrashLogJava"), String.format("java_%s.npth", System.nanoTime().toString()), jSONObject4)
                } catch (unused3: Throwable) {
                }
            }
        } else {
            throw IllegalArgumentException("CrashContextAssembly not init")
        }
    }

    companion object {
        @JvmStatic
        fun instantiateGlideModule(className: String): OkHttpGlideModule {
            // Loads the class by name and requires a public-or-accessible no-argument constructor;
            // a missing class becomes IllegalArgumentException.
            val clazz = try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }

            val module = try {
                clazz.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                // throwModuleError returns Nothing, so each reflective failure is rethrown as a
                // RuntimeException that carries the class and the cause.
                throwModuleError(clazz, e)
            } catch (e: IllegalAccessException) {
                throwModuleError(clazz, e)
            } catch (e: NoSuchMethodException) {
                throwModuleError(clazz, e)
            } catch (e: InvocationTargetException) {
                throwModuleError(clazz, e)
            }

            if (module !is OkHttpGlideModule) {
                // A class that loads and constructs but is not an OkHttpGlideModule is rejected
                // here.
                throw RuntimeException("Expected instanceof GlideModule, but found: $module")
            }
            return module
        }

        @JvmStatic
        fun throwModuleError(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
        }

        // Only inspects the file name prefix and flags; nothing is changed.
        @JvmStatic
        fun adjustEventFields(fullPath: String, json: JSONObject?) {
            // Returns early only when both inputs are missing; an empty name with a JSON object
            // reaches the checks below and matches no prefix.
            if (json == null && TextUtils.isEmpty(fullPath)) {
                return
            }

            if (fullPath.startsWith("launch_")) {
                return
            }

            if (fullPath.startsWith("anr_")) {
                return
            }

            if (fullPath.startsWith("java_")) {
                // Reports flagged is_dart = 1 return here; otherwise isJava is read and the result
                // discarded.
                if (json!!.optInt("is_dart") == 1) return
                json.optInt("isJava")
            }
        }
    }
}
