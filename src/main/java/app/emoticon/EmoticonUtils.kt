/*
 * Groups app-wide helpers: JSON caching under a cache subdirectory, parsing of stored config
 * strings, reflective class lookup and construction, AES-CBC encryption to Base64, a lazily
 * started background handler thread, and device vendor checks. Failures are swallowed and turned
 * into null, false or an empty string. The thread and its handler are created once under a lock
 * and read through volatile fields.
 */
package app.emoticon

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import app.network2.NetworkUtils
import com.dream.baselib.utils.JsonUtils
import com.dream.common.api.model.BehaviorResponse
import com.dream.common.api.model.PolicyLinksResponse
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.lang.reflect.Constructor
import java.nio.charset.Charset
import java.util.Base64
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Returns null when the file is missing or empty, or when reading or parsing throws. The directory
 * is created on demand, even by a read.
 */
fun <T> readEmoticonData(context: Context, key: String, clazz: Class<T>): T? {
	return try {
		val dir =
			File(context.cacheDir, "emoticon_data").apply { if (!exists()) mkdirs() }
		val file = File(dir, key)

		if (file.exists() && file.length() > 0) {
			JsonUtils.fromJson(file.readText(), clazz)
		} else null
	} catch (e: Exception) {
		e.printStackTrace()
		null
	}
}

/**
 * Overwrites any existing file for the key, writing UTF-8 bytes to match what readText expects.
 */
fun writeEmoticonData(context: Context, key: String, data: Any?) {
	try {
		val dir =
			File(context.cacheDir, "emoticon_data").apply { if (!exists()) mkdirs() }
		val file = File(dir, key)

		val json = JsonUtils.toJson(data)
		FileOutputStream(file).use {
			it.write(json.toByteArray())
		}
	} catch (e: Exception) {
		e.printStackTrace()
	}
}

fun getBehaviorConfig(): BehaviorResponse? {
	val json = com.bumptech.glide.AppUtils.getString("BEHAVIOR")
	var result: BehaviorResponse? = null
	// An empty stored string skips parsing and yields null. A parse failure is logged rather than
	// thrown and also yields null.
	if (json.length > 0) {
		try {
			result = JsonUtils.fromJson(json, BehaviorResponse::class.java) as BehaviorResponse?
		} catch (e: Exception) {
			com.bumptech.glide.AppUtils.e("解析对象失败: BEHAVIOR", e)
		}
	}
	return result
}

fun getPrivacyPolicy(): PolicyLinksResponse? {
	val json = com.bumptech.glide.AppUtils.getString("PRIVACY_POLICY")
	var result: PolicyLinksResponse? = null
	// Same flow as getBehaviorConfig, for the privacy-policy entry.
	if (json.length > 0) {
		try {
			result = JsonUtils.fromJson(json, PolicyLinksResponse::class.java) as PolicyLinksResponse?
		} catch (e: Exception) {
			com.bumptech.glide.AppUtils.e("解析对象失败: PRIVACY_POLICY", e)
		}
	}
	return result
}

/**
 * Needs a no-argument constructor, and isAccessible lets a private one be used. A missing class or
 * a throwing constructor is logged and gives null.
 */
fun createInstance(path: String): Any? {
	return runCatching {
		val clazz = Class.forName(path)
		val ctor: Constructor<*> = clazz.getDeclaredConstructor()
		ctor.isAccessible = true
		ctor.newInstance()
	}.onFailure {
		com.bumptech.glide.AppUtils.d("ReflectUtils", "reflecConstructorObj: 类 $path 失败 $it ")
	}.getOrNull()
}

/**
 * Class.forName also initializes the class, so a successful check runs its static initializers.
 */
fun classExists(path: String): Boolean {
	return runCatching {
		Class.forName(path)
	}.isSuccess
}

/**
 * The key must be 16, 24 or 32 UTF-8 bytes and the IV 16 bytes, or init throws and the empty
 * string is returned. Both Base64 branches give one unwrapped line.
 */
fun encryptAesCbc(strToEncrypt: String, secret: String, iv: String): String {
	return try {
		val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
		val keySpec = SecretKeySpec(secret.toByteArray(Charset.forName("UTF-8")), "AES")
		cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(iv.toByteArray()))
		val encryptedBytes = cipher.doFinal(strToEncrypt.toByteArray(Charset.forName("UTF-8")))
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			Base64.getEncoder().encodeToString(encryptedBytes)
		} else {
			android.util.Base64.encodeToString(encryptedBytes, android.util.Base64.NO_WRAP)
		}
	} catch (e: Exception) {
		println("Error while encrypting (CBC compatible): $e")
		""
	}
}

private val lock = Any()

@Volatile
@JvmField
var defaultThread: HandlerThread? = null

@Volatile
var defaultHandler: Handler? = null

/**
 * Reading this starts the shared thread on first use, so callers get a handler on its looper.
 */
val handler: Handler?
	get() {
		if (defaultHandler == null) {
			getDefaultThread()
		}
		return defaultHandler
	}

fun getDefaultThread(): HandlerThread? {
	// Double-checked locking: the outer check skips the lock once the thread is set, and the inner
	// one stops two racing callers from starting two threads.
	if (defaultThread == null) {
		synchronized(lock) {
			if (defaultThread == null) {
				val thread = HandlerThread("default_npth_thread")
				thread.start()
				// The handler is set after start so the looper exists, and before the thread is
				// published, so a reader seeing the thread non-null also sees the handler.
				defaultHandler = Handler(thread.looper)
				defaultThread = thread
			}
		}
	}
	return defaultThread
}

var isMiuiChecked = false

// The MIUI lookup runs once; the result is cached in NetworkUtils.started
fun isMiui(): Boolean {
	if (!isMiuiChecked) {
		try {
			Class.forName("miui.os.Build")
			NetworkUtils.started = true
			isMiuiChecked = true
			return true
		} catch (ignore: Exception) {
			isMiuiChecked = true
		}
	}
	// After the first call, the result is read back from NetworkUtils.started rather than
	// recomputed.
	return NetworkUtils.started
}

/**
 * Tries a version-string prefix first, reading the system property when none is passed. It then
 * falls back to prefix checks on Build.BRAND or Build.MANUFACTURER, lowercased in the default
 * locale.
 */
fun isHuaweiDevice(emui: String?): Boolean {
	var emuiLocal = emui
	if (TextUtils.isEmpty(emuiLocal)) {
		emuiLocal = readEmuiVersion();
	}
	if (!TextUtils.isEmpty(emuiLocal) && emuiLocal!!.lowercase(Locale.getDefault()).startsWith("emotionui")) {
		return true;
	}
	return try {
		(!TextUtils.isEmpty(Build.BRAND) && Build.BRAND.lowercase(Locale.getDefault()).startsWith("huawei")) || (
				!TextUtils.isEmpty(Build.MANUFACTURER) && Build.MANUFACTURER.lowercase(Locale.getDefault()).startsWith("huawei")
				)
	} catch (e: Throwable) {
		false
	}
}

// Reads the EMUI version system property through getprop
fun readEmuiVersion(): String? {
	var emui: String? = null
	var fis: BufferedReader? = null
	try {
		val process = Runtime.getRuntime().exec("getprop ro.build.version.emui")
		fis = BufferedReader(
			InputStreamReader(process.inputStream), 1024
		)
		emui = fis.readLine()
		fis.close()
	} catch (ignore: Throwable) {
	}
	// Closing again here also releases the reader when readLine throws before the inner close.
	com.bumptech.glide.AppUtils.closeQuietly(fis)
	return emui
}

var isDebugApp = false

var isAppInitialized = false
