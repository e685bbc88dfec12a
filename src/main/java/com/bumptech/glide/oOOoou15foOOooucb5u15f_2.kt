/*
 * Gathers small static helpers behind one companion object: gated log calls, a shared-preferences
 * read and JSON write, system-property and process-name lookups with fallbacks, file reading and
 * writing, coroutine launch shims, and builders that put memory figures and the main-thread stack
 * into JSONObject instances. State lives in companion fields. logEnabled gates every log helper,
 * and sharedPreferences must be assigned before getString or putJson run. Two caches keep the
 * BuildConfig class and the process name after their first lookup. The crash path chains these
 * helpers: writeCrashFile wraps a JSON body and hands it to writeFile, which closes its stream
 * through closeQuietly.
 */
package com.bumptech.glide

import com.dradedor.sjmfztmh.R
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Debug
import android.os.Environment
import android.os.Looper
import android.text.TextUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.dream.baselib.utils.JsonUtils
import com.orhanobut.logger.Logger
import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.util.Properties
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.lang.reflect.Field
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

/**
 * Static helpers shared app-wide: logging, preferences, file and process utilities.
 */
abstract class AppUtils {
    companion object {
        /**
         * Holds the result of the one-time BuildConfig lookup in getBuildConfigClass; it stays
         * null if the class was not found.
         */
        @JvmField
        var buildConfigClass: Class<*>? = null

        @JvmField
        var `O00ooťO00ooӂť`: Field? = null

        @JvmField
        var `O0O0oŦO0O0oࢼŦ`: Field? = null

        /**
         * Set after the first lookup attempt, found or not, so a missing BuildConfig class is
         * never searched for again.
         */
        @JvmField
        var buildConfigSearched: Boolean = false

        /**
         * Cache read by getCurrentProcessName; it is kept apart from cachedProcessName, which
         * readProcessName fills.
         */
        @JvmField
        var currentProcessName: String? = null

        /**
         * Backing store for getString and putJson; both throw UninitializedPropertyAccessException
         * while it is null, so it must be assigned before either is called.
         */
        @JvmField
        var sharedPreferences: SharedPreferences? = null

        /**
         * Process-name cache filled by readProcessName; a non-empty value short-circuits every later
         * lookup.
         */
        @JvmField
        var cachedProcessName: String? = null

        /**
         * Gates every d, e and w overload; when it is false those calls return without touching
         * Logger.
         */
        @JvmField
        var logEnabled: Boolean = true

        /**
         * Logs at debug level under Logger's default tag, passing an empty argument array so the
         * message goes through with no format arguments.
         */
        @JvmStatic
        fun d(message: String): Unit {
            if (logEnabled) {
                Logger.d(message, *arrayOfNulls<Any>(0))
            }
        }

        /**
         * Works like d(message) but routes through Logger.t(tag), so the entry carries the given
         * tag.
         */
        @JvmStatic
        fun d(tag: String, message: String): Unit {
            if (logEnabled) {
                Logger.t(tag).d(message, *arrayOfNulls<Any>(0))
            }
        }

        /**
         * Resolves <packageName>.BuildConfig by reflection on the first call only, so context must
         * be non-null then. Later calls return the cached class or null without using context.
         */
        @JvmStatic
        fun getBuildConfigClass(context: Context?): Class<*>? {
            if (buildConfigClass == null && !buildConfigSearched) {
                try {
                    buildConfigClass = Class.forName(context!!.packageName + ".BuildConfig")
                } catch (e: ClassNotFoundException) {
                }
                buildConfigSearched = true
            }
            return buildConfigClass
        }

        /**
         * Error-level counterparts of d; the overloads that take a Throwable pass it to Logger
         * ahead of the message.
         */
        @JvmStatic
        fun e(message: String): Unit {
            if (logEnabled) {
                Logger.e(message, *arrayOfNulls<Any>(0))
            }
        }

        @JvmStatic
        fun e(tag: String, message: String): Unit {
            if (logEnabled) {
                Logger.t(tag).e(message, *arrayOfNulls<Any>(0))
            }
        }

        @JvmStatic
        fun e(tag: String, message: String, throwable: Throwable): Unit {
            if (logEnabled) {
                Logger.t(tag).e(throwable, message, *arrayOfNulls<Any>(0))
            }
        }

        @JvmStatic
        fun e(message: String, throwable: Throwable): Unit {
            if (logEnabled) {
                Logger.e(throwable, message, *arrayOfNulls<Any>(0))
            }
        }

        /**
         * Returns the stored string for key, or an empty string when the key is absent or stored
         * as null.
         */
        @JvmStatic
        fun getString(key: String): String {
            val defaultValue = ""
            val preferences = sharedPreferences
                ?: throw UninitializedPropertyAccessException("lateinit property sharedPreferences has not been initialized")
            val value = preferences.getString(key, defaultValue)
            return value ?: defaultValue
        }

        // Reads a system property via SystemProperties, then getprop, then /system/build.prop.
        @JvmStatic
        fun getSystemProperty(key: String?): String {
            // First tier: the hidden SystemProperties.get(key, "") reached by reflection. Any
            // failure or empty result falls through to the next tier.
            try {
                val systemProperties = Class.forName("android.os.SystemProperties")
                val value = systemProperties.getMethod("get", String::class.java, String::class.java)
                    .invoke(systemProperties, key, "") as String?
                if (value != null && value.isNotEmpty()) {
                    return value
                }
            } catch (e: Exception) {
            }
            // Second tier: the first output line of the getprop command. An IOException from
            // starting or reading it falls through.
            try {
                val value = getprop(key)
                if (value != null && value.isNotEmpty()) {
                    return value
                }
            } catch (e: IOException) {
            }
            // Last tier: loads build.prop under the system root directory as a Properties file and
            // looks the key up, defaulting to an empty string.
            var stream: FileInputStream? = null
            val property: String? = try {
                val properties = Properties()
                val file = File(Environment.getRootDirectory(), "build.prop")
                stream = FileInputStream(file)
                properties.load(stream)
                properties.getProperty(key, "")
            } catch (e: Throwable) {
                // On failure the stream is closed here. An IOException yields an empty result,
                // while any other Throwable is rethrown after closing.
                if (stream != null) {
                    try {
                        stream.close()
                    } catch (closeError: IOException) {
                    }
                }
                if (e is IOException) {
                    return ""
                }
                throw e
            }
            // On success the stream is closed after the lookup, and a close failure is ignored.
            try {
                stream?.close()
            } catch (e: IOException) {
            }
            // An empty result at every tier means the property is unknown, so callers get ""
            // rather than null.
            if (property != null && property.isNotEmpty()) {
                return property
            }
            return ""
        }

        /**
         * Runs getprop with the key as its argument and returns only the first line of output, or
         * null when the command printed nothing. The reader is closed on both paths, and read
         * failures are rethrown.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getprop(key: String?): String? {
            var reader: BufferedReader? = null
            val line: String?
            try {
                val process = Runtime.getRuntime().exec("getprop $key")
                reader = BufferedReader(InputStreamReader(process.inputStream), 1024)
                line = reader.readLine()
            } catch (e: Throwable) {
                if (reader != null) {
                    try {
                        reader.close()
                    } catch (closeError: IOException) {
                    }
                }
                throw e
            }
            try {
                reader?.close()
            } catch (e: IOException) {
            }
            return line
        }

        /**
         * Treats a null activity like a destroyed or finishing one, so callers can skip UI work
         * with a single check.
         */
        @JvmStatic
        fun isActivityGone(activity: Activity?): Boolean {
            return activity == null || activity.isDestroyed || activity.isFinishing
        }

        @JvmStatic
        fun isMediaUri(uri: Uri?): Boolean {
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        /**
         * Forwards to CoroutineScope.launch, so Java callers can pass every argument explicitly.
         */
        @JvmStatic
        fun launch(
            scope: CoroutineScope,
            context: CoroutineContext,
            start: CoroutineStart,
            block: suspend CoroutineScope.() -> Unit
        ): Job {
            return scope.launch(context, start, block)
        }

        /**
         * The mask selects defaults. Bit 1 replaces context with EmptyCoroutineContext, and bit 2
         * replaces start with CoroutineStart.DEFAULT. With mask 3 both may be null; with mask 0
         * both must be non-null or the !! throws; with mask 1 context is ignored and start is used
         * as given.
         */
        @JvmStatic
        fun launchDefault(
            scope: CoroutineScope,
            context: CoroutineContext?,
            start: CoroutineStart?,
            block: suspend CoroutineScope.() -> Unit,
            mask: Int
        ): Job {
            return launch(
                scope,
                if ((mask and 1) != 0) EmptyCoroutineContext else context!!,
                if ((mask and 2) != 0) CoroutineStart.DEFAULT else start!!,
                block
            )
        }

        /**
         * Formats every field of the eCPM info into one labelled multi-line block and logs it at
         * debug level under tag, so nothing is produced when logEnabled is false.
         */
        @JvmStatic
        fun logEcpmInfo(tag: String, info: MediationAdEcpmInfo) {
            val sdkName = info.sdkName
            val customSdkName = info.customSdkName
            val slotId = info.slotId
            val levelTag = info.levelTag
            val ecpm = info.ecpm
            val reqBiddingType = info.reqBiddingType
            val errorMsg = info.errorMsg
            val requestId = info.requestId
            val ritType = info.ritType
            val segmentId = info.segmentId
            val channel = info.channel
            val subChannel = info.subChannel
            val abTestId = info.abTestId
            val scenarioId = info.scenarioId
            val customData = info.customData
            // The helper calls take label and value arguments in alternating order, so each label
            // string sits directly before its value. Adding a field means keeping that
            // alternation.
            val builder = androidx.constraintlayout.core.motion.utils.TextAndFontUtils.newBuilder(
                "\n            SDK\u540d\u79f0(getSdkName): ",
                sdkName, "\n            \u81ea\u5b9a\u4e49XADN\u540d\u79f0(getCustomSdkName): ", customSdkName,
                "\n            \u4ee3\u7801\u4f4dID(getSlotId): "
            )
            androidx.constraintlayout.core.motion.utils.TextAndFontUtils.appendPair(
                builder, slotId,
                "\n            \u591a\u9636\u5e95\u4ef7\u6807\u7b7e(getLevelTag): ", levelTag,
                "\n            \u4ef7\u683c(getEcpm): "
            )
            // The numeric fields ecpm and reqBiddingType are appended directly rather than through
            // the helpers.
            builder.append(ecpm)
            builder.append("//\u5355\u4f4d\u5206\n            bidding\u7c7b\u578b(getReqBiddingType): ")
            builder.append(reqBiddingType)
            builder.append("\n            \u9519\u8bef\u4fe1\u606f(getErrorMsg): ")
            androidx.constraintlayout.core.motion.utils.TextAndFontUtils.appendPair(
                builder, errorMsg,
                "\n            \u8bf7\u6c42\u6807\u8bc6(getRequestId): ", requestId,
                "\n            \u4ee3\u7801\u4f4d\u7c7b\u578b(getRitType): "
            )
            androidx.constraintlayout.core.motion.utils.TextAndFontUtils.appendPair(
                builder, ritType,
                "\n            \u6d41\u91cf\u5206\u7ec4ID(getSegmentId): ", segmentId,
                "\n            \u6e20\u9053(getChannel): "
            )
            androidx.constraintlayout.core.motion.utils.TextAndFontUtils.appendPair(
                builder, channel,
                "\n            \u5b50\u6e20\u9053(getSubChannel): ", subChannel,
                "\n            AB\u6d4b\u8bd5ID(getAbTestId): "
            )
            androidx.constraintlayout.core.motion.utils.TextAndFontUtils.appendPair(
                builder, abTestId,
                "\n            \u573a\u666fID(getScenarioId): ", scenarioId,
                "\n            \u81ea\u5b9a\u4e49\u53c2\u6570(getCustomData): "
            )
            // trimIndent applies to the builder text before the prefix is added. It drops the
            // blank first line left by the leading newline and the blank trailing line, then
            // strips the shared twelve-space indent, leaving one unindented label and value per
            // line.
            d(
                tag,
                "logEcpmInfo:  " + builder.append(customData).append("\n        ").toString().trimIndent()
            )
        }

        /**
         * Grows a slot that holds nothing, one item, or an ArrayList of items. Null becomes
         * element itself; an ArrayList gets element appended in place; a single item becomes a new
         * list of both. E.g. adding A, B and C to null gives A, then [A, B], then [A, B, C]. A
         * single item that is itself an ArrayList is taken as the list and appended to.
         */
        @JvmStatic
        fun addToSlot(list: Any?, element: Any?): Any? {
            var result = list
            if (result == null) {
                result = element
            } else if (result is ArrayList<*>) {
                @Suppress("UNCHECKED_CAST")
                (result as ArrayList<Any?>).add(element)
            } else {
                val items = ArrayList<Any?>(4)
                items.add(result)
                items.add(element)
                result = items
            }
            return result
        }

        /**
         * Returns the cached name when it is non-empty. Otherwise it asks readProcessName,
         * swallowing any Throwable, and maps a null result to an empty string. A null or empty
         * lookup is retried on the next call.
         */
        @JvmStatic
        fun getCurrentProcessName(): String {
            val cached = currentProcessName
            if (!TextUtils.isEmpty(cached)) {
                return cached!!
            }
            try {
                currentProcessName = readProcessName()
            } catch (e: Throwable) {
            }
            return currentProcessName ?: ""
        }

        /**
         * Serialises value with JsonUtils and stores the text under key. apply updates the
         * in-memory preferences at once and writes to disk asynchronously, so a later getString
         * sees the new value. Requires sharedPreferences to be assigned.
         */
        @JvmStatic
        fun putJson(value: Any?, key: String) {
            val json: String = JsonUtils.toJson(value)
            val preferences = sharedPreferences
                ?: throw UninitializedPropertyAccessException("lateinit property sharedPreferences has not been initialized")
            val editor = preferences.edit()
            editor.putString(key, json)
            editor.apply()
        }

        /**
         * Null on either side, including both, gives false. Hash codes are compared first as a
         * quick reject, e.g. "ab" and "ba" differ in hash and return false without a character
         * scan. Equal hashes still require equal length and every character to match.
         */
        @JvmStatic
        fun stringsEqual(a: String?, b: String?): Boolean {
            if (a != null && b != null) {
                if (a.hashCode() != b.hashCode()) {
                    return false
                }
                // If the two objects don't have the same size, they cannot be equal.
                val count = a.length
                if (count != b.length) {
                    return false
                }
                // Now just check for the inequality, starting from the end.
                var index = count - 1
                while (index >= 0) {
                    if (a[index] != b[index]) {
                        return false
                    }
                    index--
                }
                return true
            }
            return false
        }

        /**
         * Always sets the same icon and tints it with the on or off colour, so the state shows
         * only through the colour filter.
         */
        @JvmStatic
        fun updateFavoriteIcon(context: Context, isFavorite: Boolean, ivFavorite: ImageView) {
            ivFavorite.setImageResource(R.mipmap.ic_favorite)
            ivFavorite.setColorFilter(
                if (isFavorite) ContextCompat.getColor(context, R.color.favorite_on)
                else ContextCompat.getColor(context, R.color.favorite_off)
            )
        }

        // Runs the block on the current thread, parking it until the coroutine completes.
        @JvmStatic
        fun awaitBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? {
            // The block's value is returned as is, and any exception it throws is rethrown to the
            // caller.
            return runBlocking(context, block)
        }

        /**
         * Warning-level counterparts of d, gated the same way by logEnabled.
         */
        @JvmStatic
        fun w(message: String): Unit {
            if (logEnabled) {
                Logger.w(message, *arrayOfNulls<Any>(0))
            }
        }

        @JvmStatic
        fun w(tag: String, message: String): Unit {
            if (logEnabled) {
                Logger.t(tag).w(message, *arrayOfNulls<Any>(0))
            }
        }

        /**
         * Returns null for a null or empty path. Otherwise it reads the file line by line and
         * joins the lines with no separator, so a file holding a, a newline and b yields "ab". A
         * missing or unreadable file throws IOException after the reader is closed.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readFile(path: String?): String? {
            val empty = TextUtils.isEmpty(path)
            var content: String? = null
            var reader: BufferedReader? = null
            if (!empty) {
                val file = File(path)
                val builder = StringBuilder()
                try {
                    reader = BufferedReader(FileReader(file))
                    while (true) {
                        val line = reader.readLine() ?: break
                        builder.append(line)
                    }
                } finally {
                    closeQuietly(reader)
                }
                content = builder.toString()
            }
            return content
        }

        /**
         * Copies the device-wide ActivityManager.MemoryInfo figures, which the platform reports in
         * bytes, into a nested object stored under sys_memory_info, replacing any earlier value
         * there.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun putSysMemoryInfo(json: JSONObject, manager: ActivityManager) {
            val memoryJson = JSONObject()
            val info = ActivityManager.MemoryInfo()
            manager.getMemoryInfo(info)
            memoryJson.put("availMem", info.availMem)
            memoryJson.put("lowMemory", info.lowMemory)
            memoryJson.put("threshold", info.threshold)
            memoryJson.put("totalMem", info.totalMem)
            json.put("sys_memory_info", memoryJson)
        }

        /**
         * Creates dir if needed and wraps body in an envelope with a fixed url, the body, an empty
         * dump_file and the encrypt flag. It writes this to dir/fileName, replacing any existing
         * file. JSON and IO errors are swallowed, so the returned absolute path may name a file
         * that was never written.
         */
        @JvmStatic
        fun writeCrashFile(dir: File, fileName: String?, body: JSONObject?): String {
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val target = File(dir, fileName)
            val json = JSONObject()
            try {
                json.put("url", "https://apmplus.volces.com/apm/collect/crash")
                json.put("body", body)
                json.put("dump_file", "")
                json.put("encrypt", true)
                writeFile(json.toString(), target, false)
            } catch (e: JSONException) {
            } catch (e: IOException) {
            }
            return target.absolutePath
        }

        // Tries Application.getProcessName, then ActivityThread, then /proc/<pid>/cmdline.
        @JvmStatic
        fun readProcessName(): String? {
            // Each tier overwrites cachedProcessName with its result, even null, so a failed tier
            // clears the cache before the next one runs. Only a non-empty final value lets later
            // calls return early.
            if (!TextUtils.isEmpty(cachedProcessName)) {
                return cachedProcessName
            }
            var result: String? = null
            // Application.getProcessName exists from API 28; older devices go straight to the next
            // tier.
            val processName: String? = if (Build.VERSION.SDK_INT >= 28) {
                try {
                    Application.getProcessName()
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            cachedProcessName = processName
            if (!TextUtils.isEmpty(processName)) {
                return cachedProcessName
            }
            // Second tier: the hidden static ActivityThread.currentProcessName, loaded without
            // initialising the class. Any failure or a non-String result yields null.
            val currentName: String? = try {
                val declaredMethod: Method = Class.forName(
                    "android.app.ActivityThread", false,
                    Application::class.java.classLoader
                ).getDeclaredMethod("currentProcessName")
                declaredMethod.isAccessible = true
                val value = declaredMethod.invoke(null)
                value as? String
            } catch (e: Throwable) {
                null
            }
            cachedProcessName = currentName
            if (!TextUtils.isEmpty(currentName)) {
                return cachedProcessName
            }
            var reader: BufferedReader? = null
            try {
                // Last tier: the process command-line file, read one byte at a time through
                // ISO-8859-1 so each byte maps to one char. Reading stops at the first zero byte
                // or at end of file, so only the first NUL-terminated argument is kept.
                reader = BufferedReader(
                    InputStreamReader(
                        FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"),
                        "iso-8859-1"
                    )
                )
                val builder = StringBuilder()
                while (true) {
                    val read = reader.read()
                    if (read <= 0) {
                        break
                    }
                    builder.append(read.toChar())
                }
                result = builder.toString()
            } catch (e: Throwable) {
                // If the file could not be opened, the null result is cached and returned. If
                // reading failed after opening, result stays null and the reader is still closed
                // below.
                if (reader == null) {
                    cachedProcessName = result
                    return result
                }
            }
            try {
                reader?.close()
            } catch (e: IOException) {
            }
            cachedProcessName = result
            return result
        }

        /**
         * Negative sizes clamp to 0. Multiplying by the Long 1024L keeps the product in Long, so
         * large counts do not overflow Int, e.g. 3000000 kB gives 3072000000 bytes.
         */
        @JvmStatic
        fun kbToBytes(value: Int): Long {
            if (value < 0) {
                return 0L
            }
            return value * 1024L
        }

        /**
         * Snapshots the main thread's stack from whichever thread calls it, one line per frame,
         * newest first, in the form "  at Class.method(File:line)", stored under
         * mainStackFromTrace. A frame without source info prints null for the file and a negative
         * line number. thread_number is always 1 because only the main thread is included.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun mainStackJson(): JSONObject {
            val stackTrace = Looper.getMainLooper().thread.stackTrace
            val json = JSONObject()
            json.put("thread_number", 1)
            val builder = StringBuilder()
            for (element in stackTrace) {
                val className = element.className
                builder.append("  at ")
                builder.append(className)
                builder.append(".")
                builder.append(element.methodName)
                builder.append("(")
                builder.append(element.fileName)
                builder.append(":")
                builder.append(element.lineNumber)
                builder.append(")\n")
            }
            json.put("mainStackFromTrace", builder.toString())
            return json
        }

        /**
         * Null is ignored and any Throwable from close is swallowed, so it can run in finally
         * blocks without masking the original exception.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: Throwable) {
                }
            }
        }

        /**
         * Null or empty content returns before anything is created, so no empty file appears.
         * Otherwise parent directories are made and the content, encoded in the platform default
         * charset, is written. It is appended when append is true and replaces the file otherwise.
         * Open or write failures propagate after the stream is closed.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeFile(content: String?, file: File, append: Boolean) {
            if (TextUtils.isEmpty(content)) {
                return
            }
            file.parentFile.mkdirs()
            var stream: FileOutputStream? = null
            try {
                stream = FileOutputStream(file, append)
                stream.write(content!!.toByteArray(Charset.defaultCharset()))
                stream.flush()
            } finally {
                closeQuietly(stream)
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun putMemoryInfo(json: JSONObject) {
            // Debug.MemoryInfo reports in kB; the fields passed through kbToBytes are stored in
            // bytes.
            val info = Debug.MemoryInfo()
            Debug.getMemoryInfo(info)
            val memoryJson = JSONObject()
            memoryJson.put("dalvikPrivateDirty", kbToBytes(info.dalvikPrivateDirty))
            memoryJson.put("dalvikPss", kbToBytes(info.dalvikPss))
            memoryJson.put("dalvikSharedDirty", kbToBytes(info.dalvikSharedDirty))
            memoryJson.put("nativePrivateDirty", kbToBytes(info.nativePrivateDirty))
            memoryJson.put("nativePss", kbToBytes(info.nativePss))
            memoryJson.put("nativeSharedDirty", kbToBytes(info.nativeSharedDirty))
            memoryJson.put("otherPrivateDirty", kbToBytes(info.otherPrivateDirty))
            memoryJson.put("otherPss", kbToBytes(info.otherPss))
            memoryJson.put("otherSharedDirty", info.otherSharedDirty)
            memoryJson.put("totalPrivateClean", info.totalPrivateClean)
            memoryJson.put("totalPrivateDirty", info.totalPrivateDirty)
            memoryJson.put("totalPss", kbToBytes(info.totalPss))
            memoryJson.put("totalSharedClean", info.totalSharedClean)
            memoryJson.put("totalSharedDirty", kbToBytes(info.totalSharedDirty))
            memoryJson.put("totalSwappablePss", kbToBytes(info.totalSwappablePss))
            // Stored under memory_info, replacing any earlier entry with that key.
            json.put("memory_info", memoryJson)
        }

        /**
         * Native heap figures come from Debug and Java heap figures from Runtime, all in bytes.
         * memory_class and large_memory_class, in megabytes, are added only when manager is
         * non-null.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun putAppMemoryInfo(json: JSONObject, manager: ActivityManager?) {
            val memoryJson = JSONObject()
            memoryJson.put("native_heap_size", Debug.getNativeHeapSize())
            memoryJson.put("native_heap_alloc_size", Debug.getNativeHeapAllocatedSize())
            memoryJson.put("native_heap_free_size", Debug.getNativeHeapFreeSize())
            val runtime = Runtime.getRuntime()
            memoryJson.put("max_memory", runtime.maxMemory())
            memoryJson.put("free_memory", runtime.freeMemory())
            memoryJson.put("total_memory", runtime.totalMemory())
            if (manager != null) {
                memoryJson.put("memory_class", manager.memoryClass)
                memoryJson.put("large_memory_class", manager.largeMemoryClass)
            }
            json.put("app_memory_info", memoryJson)
        }

    }
}
