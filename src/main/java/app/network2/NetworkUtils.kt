package app.network2

import config.InitConfig

import work.WorkTask

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.widget.Toast

import com.bytedance.embedapplog.util.TTEncryptUtils
import com.dream.baselib.utils.AppContextHolder

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.util.HashSet
import java.util.LinkedList
import java.util.zip.Deflater
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import appinit.AppInitHelper
import emoticon.EmoticonManager
import app.logger.LogPrinter

import response.ApiResponse
import text.TextTableEntries
import crashreport.CrashReporter
import crash.CrashHandler
import crash.UsbEventTask

import org.json.JSONException
import org.json.JSONObject

object NetworkUtils {

    @JvmField
    var initialized = false
    @JvmField
    var started = false

    @JvmStatic
    fun isVpnConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, or when capabilities are unavailable, this reports false rather
        // than throwing.
        val activeNetwork = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    @JvmStatic
    fun getFontDataDir(context: Context): File {
        val file = File(context.cacheDir, "font_data")
        // The result of mkdirs is not checked. The returned directory may not exist if creation
        // failed.
        if (!file.exists()) file.mkdirs()
        return file
    }

    @JvmField
    var debugLog = false

    @JvmStatic
    fun logDebug(text: String) {
        // Logging is off unless debugLog is set.
        if (debugLog) Log.i("GDT_ADN", "Thread name is：" + Thread.currentThread().name + "\nContent is：" + text)
    }

    @JvmStatic
    @Throws(IOException::class, JSONException::class)
    fun requestAttribution(data: ByteArray?): ByteArray? {
        val url = "https://attribution.example/service/2/attribution_data"
        LogPrinter.getInstance().logInfo("Start attribution request http url: {}", url)
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.doOutput = true
        conn.requestMethod = "POST"
        conn.connectTimeout = 60 * 1000
        conn.readTimeout = 60 * 1000
        conn.setRequestProperty("Accept-Encoding", "gzip")
        var result: ByteArray? = null

        // send
        if (data != null) {
            DataOutputStream(conn.outputStream).use { dos ->
                dos.write(data)
                dos.flush()
            }
        }
        val responseCode = conn.responseCode
        LogPrinter.getInstance().logInfo("attribution http response:{} message:{}", responseCode, conn.responseMessage)
        // Only status 200 reads a body. Other codes return a small JSON holding the code and
        // message instead of throwing.
        if (responseCode == 200) {
            val len = conn.contentLength
            // responses of 10 KB or more are not read
            if (len < 10240) {
                val isGzip = "gzip".equals(conn.contentEncoding, ignoreCase = true)
                val br = BufferedReader(InputStreamReader(if (isGzip) GZIPInputStream(conn.inputStream) else conn.inputStream))
                val responseBody = br.use {
                    val text = it.readText()
                    LogPrinter.getInstance().logInfo("attribution http responseBody: {}", text.length)
                    text
                }
                // The body is parsed and then re-serialized, so a response that is not JSON throws
                // JSONException to the caller. Valid JSON is returned in compact form.
                val json = JSONObject(responseBody)
                result = json.toString().toByteArray(charset("UTF-8"))
            } else {
                LogPrinter.getInstance().logWarn(null, "attribution contentLength large than max", null)
            }
        } else {
            LogPrinter.getInstance().log(
                11, null,
                "attribution http response:{} message:{}",
                responseCode, conn.responseMessage
            )
            val json = JSONObject()
            json.put("ResponseCode", conn.responseCode)
            json.put("ResponseMsg", conn.responseMessage)
            result = json.toString().toByteArray()
        }
        return result
    }

    @JvmField
    var toast : Toast? = null

    @JvmStatic
    fun showToast(context: Context,duration: Int, text: String) {
        AppContextHolder.handler.value.post(androidx.profileinstaller.oOooOu119oOooOu1051u119(context, text, duration, 1))
    }

    @JvmStatic
    fun showMessage(message: String) {
        AppContextHolder.handler.value.post(androidx.core.content.res.oOooOu119oOooOu1051u119(message, 1, 1))
    }

    @JvmStatic
    fun parseResponse(bytes: ByteArray?): ApiResponse   {
        // A null or empty body gives 203. Non-JSON or an empty JSON object gives 204 with the raw
        // text. Any non-empty object gives a success result, and its content is not kept.
        if (bytes == null || bytes.size == 0) {
            return ApiResponse(203)
        }
        val str = String(bytes, Charset.forName("utf-8"))
        try{
            val json = JSONObject(str)
            if (json.length() > 0) {
                return ApiResponse(0, 0).apply {
                    state = 0
                }
            } else {
                return ApiResponse(204,str)
            }
        }catch(e:JSONException) {
            return ApiResponse(204,str)
        }
    }

    @JvmField
    var usbReceiver: BroadcastReceiver? = null
    @JvmField
    var usbReceiverRegistered = false

    @JvmStatic
    fun  unregisterUsbReceiver(context: Context) {
        // The receiver is unregistered only while registered. If unregisterReceiver throws, the
        // flag stays true.
        if (!usbReceiverRegistered || usbReceiver == null) return

        try {
            context.unregisterReceiver(usbReceiver)
            usbReceiverRegistered = false
            com.bumptech.glide.oOOoou15foOOooucb5u15f_2.O0OOoŨO0OOoચŨ("UsbUtils", "USB广播接收器注销成功")
        } catch (e: Exception) {
            com.bumptech.glide.oOOoou15foOOooucb5u15f_2.`O0o00ŬO0o00̹Ŭ`("UsbUtils", "注销USB广播接收器失败: $e")
        }
    }

    @JvmStatic
     fun postJson(url: String?, jsonData: String?, encrypt: Boolean): ApiResponse   {
         try{
             // A null or empty URL or body gives 201 before any work is done. The body is encoded
             // with the platform default charset, which is UTF-8 on Android.
             if (TextUtils.isEmpty(jsonData) || TextUtils.isEmpty(url)) {
                 return ApiResponse(201)
             } else {
                 val data = compressAndPost(url, jsonData!!.toByteArray(),com.bytedance.zw.wc.dw.oOooou11aoOooou44eu11a.GZIP,encrypt)
                return data
            }
        }catch(e:Throwable){
            return ApiResponse(e)
        }
    }

    @JvmStatic
    @Throws(IOException::class)
     fun compressAndPost(url: String?, data: ByteArray?,
                        compression: com.bytedance.zw.wc.dw.oOooou11aoOooou44eu11a, encrypt: Boolean): ApiResponse {
        if (url == null) {
            return ApiResponse(201)
        }
        val rawBytes = data ?: ByteArray(0)
        var content: ByteArray? = rawBytes
        val len = rawBytes.size
        var content_encoding: String? = null
        // Bodies of 128 bytes or less are sent uncompressed with no Content-Encoding, since
        // compressing them gains little. The same limit applies to the deflate branch.
        if (compression == com.bytedance.zw.wc.dw.oOooou11aoOooou44eu11a.GZIP && len > 128) {
            val bos = ByteArrayOutputStream(8 * 1024)
            val dfe = GZIPOutputStream(bos)
            // If writing to the gzip stream throws, content becomes null and the caller gets
            // ApiResponse(202) without any request being made.
            try {
                dfe.write(rawBytes)
            } catch (error: Throwable) {
                // compression failed, nothing is sent
                dfe.close()
                content = null
            }
            if (content != null) {
                dfe.close()
                content = bos.toByteArray()
            }
            // The encoding header is set even when compression failed. This is harmless because a
            // null content returns before any send.
            content_encoding = "gzip"
        } else if (com.bytedance.zw.wc.dw.oOooou11aoOooou44eu11a.DEFLATER == compression && len > 128) {
            val bos = ByteArrayOutputStream(8 * 1024)
            val deflater = Deflater()
            deflater.setInput(rawBytes)
            deflater.finish()
            val compressBuffer = ByteArray(8 * 1024)
            // finish() was called before the loop, so deflate() drains everything. Each pass
            // writes at most 8 KB, so a 20 KB output takes at least three passes.
            while (!deflater.finished()) {
                // 持续压缩 直到finish
                val curLen = deflater.deflate(compressBuffer)
                bos.write(compressBuffer, 0, curLen)
            }
            // end() frees the native zlib memory. Without it that memory lingers until
            // finalization.
            deflater.end()
            content = bos.toByteArray()
            content_encoding = "deflate"
        }
        if (content == null) {
            return ApiResponse(202)
        } else {
            if (encrypt) {
                var contentType = "application/json; charset=utf-8"
                var postBytes: ByteArray = content
                // When encryption returns null, the plain body is still posted, but with the JSON
                // content type and no encrypt flag in the query.
                val encrypted = TTEncryptUtils.a(content,content.size)
                // url参数
                var url1: String = url
                if (encrypted != null) {
                    val uri = URL(url1)
                    // A separator is added before the flag. "/a?x=1" becomes "/a?x=1&" and "/a"
                    // becomes "/a?", so the new parameter is appended after a valid delimiter.
                    if (!TextUtils.isEmpty(uri.query)) {
                        if (!url1.endsWith("&")) {
                            url1 += "&"
                        }
                    } else if (!url1.endsWith("?")) {
                        url1 += "?"
                    }
                    url1 = TextTableEntries.appendQueryParam(url1,"encrypt=true")
                    contentType = "application/octet-stream;tt-data=a"
                    postBytes = encrypted
                }

                // The encrypt argument is true even when encryption returned null. It only gates
                // the header list, which is empty.
                return sendHttpPost(url1, postBytes, contentType, content_encoding, true)
            } else {
                return sendHttpPost(url, content, "application/json; charset=utf-8", content_encoding, false)
            }
        }
    }

    @JvmStatic
     fun sendHttpPost(url: String?, content: ByteArray, contentType: String?,
                     content_encoding: String?, encrypt: Boolean): ApiResponse   {
        var conn: HttpURLConnection? = null
        var raw: InputStream? = null
        try {
            // extra request headers, currently none are added
            val headers = LinkedList<Pair<String, String>?>()
            if (encrypt) {
                TextUtils.isEmpty(url)
            }
            val urlObj = URL(url)
            conn = urlObj.openConnection() as HttpURLConnection
            if (encrypt && !headers.isEmpty()) {
                for (pair in headers) {
                    if (pair != null) {
                        conn.setRequestProperty(pair.first, pair.second)
                    }
                }
            }
            conn.doOutput = true
            if (contentType != null) {
                conn.setRequestProperty("Content-Type", contentType)
            }

            if (content_encoding != null) {
                conn.setRequestProperty("Content-Encoding", content_encoding)
            }

            conn.setRequestProperty("Accept-Encoding", "gzip")
            conn.requestMethod = "POST"
            // An empty body skips the output stream entirely. The request is then sent when
            // responseCode is read.
            if (content.size > 0) {
                var dos: DataOutputStream? = null
                try {
                    dos = DataOutputStream(conn.outputStream)
                    dos.write(content)
                    dos.flush()
                } finally {
                    com.bumptech.glide.oOOoou15foOOooucb5u15f_2.`o000OƢo000OཱƢ`(dos)
                }
            }
            val respCode = conn.responseCode
            // Any status other than 200, including other 2xx codes, maps to ApiResponse(206)
            // carrying the code as text.
            if (respCode != 200) {
                return ApiResponse(206,"http response code " + respCode)
            } else {
                raw = conn.inputStream

                // Gzip is decoded only when the server declares it. Accept-Encoding gzip is always
                // requested above.
                val responseData: ByteArray? = if ("gzip".equals(conn.contentEncoding, ignoreCase = true)) {
                    var isr: GZIPInputStream? = null
                    try {
                        isr = GZIPInputStream(raw!!)
                        readStream(isr)
                    } finally {
                        com.bumptech.glide.oOOoou15foOOooucb5u15f_2.`o000OƢo000OཱƢ`(isr)
                    }
                } else {
                    readStream(raw!!)
                }
                val data = parseResponse(responseData)
                return data
            }
        } catch (ex: Throwable) {
            return ApiResponse(ex)
        } finally {
            // The connection is disconnected after each call, so nothing is reused between
            // requests. Exceptions from disconnect are ignored so they cannot replace the
            // response.
            if (conn != null) {
                try {
                    conn.disconnect()
                } catch (ignored: Exception) {
                }
            }
            com.bumptech.glide.oOOoou15foOOooucb5u15f_2.`o000OƢo000OཱƢ`(raw)
        }
    }

    @JvmStatic
    @Throws(IOException::class)
     fun readStream(stream: InputStream): ByteArray   {
        val bos = ByteArrayOutputStream()
        val buffer = ByteArray(8 * 1024)
        try {
            var len = 0
            while (-1 != stream.read(buffer).also { len = it }) {
                bos.write(buffer, 0, len)
            }
            // The caller's stream is closed here, and closed again by the callers' finally blocks,
            // which is a no-op for these streams.
            stream.close()
            return bos.toByteArray()
        }
        finally {
            com.bumptech.glide.oOOoou15foOOooucb5u15f_2.`o000OƢo000OཱƢ`(bos)
        }
    }

    @JvmStatic
    @Synchronized
    fun init(context: Context?, errorLogger: ErrorLogger?, checkAda:Boolean, handleException:Boolean, useAdv:Boolean) {
        // The call is synchronized and returns early once initialized, so repeated calls do not
        // install a second crash handler. The flag is set only after setup succeeds, so a throw
        // here allows a retry.
        if (initialized) return
        context ?: throw IllegalArgumentException("context must be not null.")
        // The application context is kept so that no Activity is held in static state.
        val appContext = if (context is Application) context else context.applicationContext

        SdkState.initTime = System.currentTimeMillis()
        SdkState.appContext = appContext
        SdkState.sdk = InitConfig(appContext, errorLogger)
        AppInitHelper.setAppContext(appContext)

        if(checkAda || handleException){
            //处理安卓开发者和异常
            if (CrashHandler.instance == null) {
                val newHandler = CrashHandler()
                val otherHandlers = HashSet<Thread.UncaughtExceptionHandler?>()
                newHandler.otherHandlers = otherHandlers
                newHandler.lastCrashTime = -1L
                val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                // The previous default handler is saved so the new one can delegate to it. Since
                // newHandler was just created, defaultHandler starts out null and the first branch
                // is taken.
                if (defaultHandler !== newHandler) {
                    Thread.setDefaultUncaughtExceptionHandler(newHandler)
                    if (newHandler.defaultHandler == null) {
                        newHandler.defaultHandler = defaultHandler
                    } else {
                        otherHandlers.add(defaultHandler)
                    }
                }
                CrashHandler.instance = newHandler
            }
            val handler = CrashHandler.instance
            // A reporter is attached only when checkAda is set. With handleException alone, the
            // handler is installed without one.
            if(checkAda) {
                val reporter = CrashReporter(appContext)
                handler.reporter = reporter
            }
        }

        initialized = true
        // Background work runs on the EmoticonManager handler rather than on the calling thread,
        // so init returns quickly.
        worker(appContext,useAdv)
    }

    private fun worker(context: Context,useAdv:Boolean){
        val task = WorkTask(2,context,useAdv)
        val handler = EmoticonManager.handler
        handler.post(task)
    }

    @JvmStatic
    fun reportEvent(json : String?){
        if (json != null) {
            // Double-checked creation under the class lock, so concurrent callers build only one
            // instance.
            if (com.bytedance.zw.u.zw.wc.oOOoou15foOOooucb5u15f_2.oOooOęoOooOၑę == null) {
                synchronized(com.bytedance.zw.u.zw.wc.oOOoou15foOOooucb5u15f_2::class.java) {
                    if (com.bytedance.zw.u.zw.wc.oOOoou15foOOooucb5u15f_2.oOooOęoOooOၑę == null) {
                        com.bytedance.zw.u.zw.wc.oOOoou15foOOooucb5u15f_2.oOooOęoOooOၑę = com.bytedance.zw.u.zw.wc.oOOoou15foOOooucb5u15f_2()
                    }
                }
            }
            val task = UsbEventTask(json)
            // If that field is null, the safe call skips execution and the event is silently
            // dropped.
            com.bytedance.zw.u.zw.wc.oOOoou15foOOooucb5u15f_2.oOoooĚoOoooюĚ?.execute(task)
        }
    }

    @JvmStatic
    fun getMtpMode() : String {
        var string = ""
        try {
            // SystemProperties is not public API, so it is reached by reflection. Any failure is
            // logged and an empty string is returned.
            var spected = Class.forName("android.os.SystemProperties");
            var newM = spected.getDeclaredMethod("get",String::class.java);
            string  = newM.invoke(spected, "sys.usb.config") as String;
            com.bumptech.glide.oOOoou15foOOooucb5u15f_2.O0OOoŨO0OOoચŨ("UsbUtils", "getMtpMode: "+string+" ");

        } catch (e : Exception) {
            e.printStackTrace();
            com.bumptech.glide.oOOoou15foOOooucb5u15f_2.O0OOoŨO0OOoચŨ("UsbUtils", "getMtpMode:  $e");
        }
        return string;
    }

}
