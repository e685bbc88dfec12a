/*
 * Static helpers, exposed to Java callers as plain static members, for network, file, logging,
 * toast, USB-receiver and system-property tasks. Shared state lives in public mutable fields:
 * debugLog gates logDebug, and callers must set usbReceiver and usbReceiverRegistered before
 * unregisterUsbReceiver does anything.
 */
package app.network2

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.widget.Toast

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
        // A missing active network or missing capabilities both yield false, so having no
        // connection reads the same as having no VPN.
        val activeNetwork = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    @JvmStatic
    fun getFontDataDir(context: Context): File {
        val file = File(context.cacheDir, "font_data")
        if (!file.exists()) file.mkdirs()
        return file
    }

    @JvmField
    var debugLog = false

    @JvmStatic
    fun logDebug(text: String) {
        // Nothing is logged, and no message string is built, unless debugLog was set to true
        // beforehand.
        if (debugLog) Log.i("GDT_ADN", "Thread name is：" + Thread.currentThread().name + "\nContent is：" + text)
    }

    @JvmField
    var toast : Toast? = null

    @JvmStatic
    fun showToast(context: Context,duration: Int, text: String) {
        // Posting to the shared handler means the toast runnable runs later on that handler's
        // thread, not inside this call.
        AppContextHolder.handler.value.post(androidx.profileinstaller.ToastRunnable(context, text, duration, 1))
    }

    @JvmStatic
    fun showMessage(message: String) {
        AppContextHolder.handler.value.post(androidx.core.content.res.AppToastRunnable(message, Toast.LENGTH_LONG, 1))
    }

    @JvmField
    var usbReceiver: BroadcastReceiver? = null
    @JvmField
    var usbReceiverRegistered = false

    @JvmStatic
    fun  unregisterUsbReceiver(context: Context) {
        // Unregistering happens only when a receiver is stored and flagged as registered, so a
        // second call returns at once.
        if (!usbReceiverRegistered || usbReceiver == null) return

        try {
            // If this throws, the catch below logs the error and usbReceiverRegistered stays true.
            context.unregisterReceiver(usbReceiver)
            usbReceiverRegistered = false
            com.bumptech.glide.AppUtils.d("UsbUtils", "USB广播接收器注销成功")
        } catch (e: Exception) {
            com.bumptech.glide.AppUtils.e("UsbUtils", "注销USB广播接收器失败: $e")
        }
    }

    @JvmStatic
    @Throws(IOException::class)
     fun readStream(stream: InputStream): ByteArray   {
        val bos = ByteArrayOutputStream()
        val buffer = ByteArray(8 * 1024)
        try {
            var len = 0
            // read returns a byte count or -1 at end of stream; a 20,000-byte stream read in full
            // chunks gives writes of 8192, 8192 and 3616 bytes.
            while (-1 != stream.read(buffer).also { len = it }) {
                bos.write(buffer, 0, len)
            }
            // The input stream is closed only after a full read; if read throws, the IOException
            // propagates and the stream stays open.
            stream.close()
            return bos.toByteArray()
        }
        finally {
            com.bumptech.glide.AppUtils.closeQuietly(bos)
        }
    }

    @JvmStatic
    fun getMtpMode() : String {
        var string = ""
        try {
            // SystemProperties.get is a static method, so the first argument to invoke is ignored
            // as the receiver.
            var spected = Class.forName("android.os.SystemProperties");
            var newM = spected.getDeclaredMethod("get",String::class.java);
            string  = newM.invoke(spected, "sys.usb.config") as String;
            com.bumptech.glide.AppUtils.d("UsbUtils", "getMtpMode: "+string+" ");

        } catch (e : Exception) {
            e.printStackTrace();
            com.bumptech.glide.AppUtils.d("UsbUtils", "getMtpMode:  $e");
        }
        return string;
    }

}
