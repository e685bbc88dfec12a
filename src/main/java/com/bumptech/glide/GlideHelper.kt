package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import bitmap.BitmapEncoder
import bitmap.BitmapResourceDecoder
import bitmap.CompositeComponent
import bitmap.Downsampler
import bitmap.DownsamplerDecoder
import bitmap.ExifHeaderParser
import bitmap.GifFrameDecoder
import bitmap.HeaderParser
import bitmap.ImageDecoderBitmapDecoder
import bitmap.UnitDecoder
import bitmap.VideoDecoder

import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.bumptech.glide.load.data.InputStreamRewinderFactory
import com.bumptech.glide.load.data.RewinderFactory
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bytedance.sdk.component.utils.Logger
import com.dream.baselib.utils.AppContextHolder
import com.dream.baselib.utils.UrlCodec
import com.dradedor.sjmfztmh.splash.base.BaseActivityFontBeautify
import com.dradedor.sjmfztmh.splash.data.CollectedWallpaper
import com.dradedor.sjmfztmh.splash.data.WallpaperContents
import com.dradedor.sjmfztmh.splash.data.WallpaperType
import com.ads.splash.util.CollectionCache

import common.DefaultComponent
import crash.CrashConfig
import crash.CrashSource
import crash.ParamsProvider
import decode.ResourceDecoder
import device.BuildUtil
import drawable.AnimatedDecoder
import drawable.ResourceDrawableDecoder
import encode.EncodeComponent
import gif.ByteBufferGifDecoder
import gif.StreamGifDecoder
import gifdecoder.GifDecoder
import mediastore.MediaStoreLoaderFactory
import model.AssetLoaderFactory
import model.ContextLoaderFactory
import model.FileLoaderFactory
import model.ImageUrl
import model.ResourceLoaderFactory
import model.SimpleLoaderFactory
import model.StreamLoaderFactory
import model.UnitLoaderFactory
import model.UriLoaderFactory
import module.AppModule
import okhttp.OkHttpUrlLoaderFactory
import provider.BitmapBytesTranscoder
import report.CrashEvent
import report.CrashRequest
import resource.ResourceComponent
import strings.StringHelper

import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URL
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed
import kotlinx.coroutines.internal.PlatformExceptionHandlers
import kotlinx.coroutines.internal.UndeliveredElementException

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class GlideHelper : Experiment {
    companion object {
        @JvmField
        var flag = false

        @JvmField
        @Volatile
        var headerCache: JSONObject? = null

        @JvmField
        @Volatile
        var useAppCompatResources = true

        @JvmStatic
        fun getMetaData(context: Context, name: String): String {
            try {
                val metaData =
                    context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
                // A missing key, or null metaData, gives the string "null", not an empty string.
                // Only a thrown exception gives "".
                val result = metaData?.get(name).toString()
                AppLog.logDebugTagged("AppUtils", "getMetaData:$name  $result ")
                return result
            } catch (e: Exception) {
                AppLog.logError("AppUtils", "getMetaData:name $name  $e")
            }
            return ""
        }

        @JvmStatic
        fun getChannel(context: Context): String {
            // Same rules as getMetaData: "null" when the key is absent, "" on failure.
            return getMetaData(context, "UMENG_CHANNEL")
        }

        @JvmStatic
        fun require(message: String, test: Boolean) {
            // Throws IllegalArgumentException with the given message when the test is false.
            if (!test) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkNotNull(arg: Any?) {
            // Throws NullPointerException with a fixed message for a null argument.
            if (arg == null) {
                throw NullPointerException("Argument must not be null")
            }
        }

        /**
         * Builds the component registry: header parsers, decoders, encoders,
         * model loaders, rewinders and transcoders, then the given modules.
         */
        @JvmStatic
        fun buildRegistry(glide: Glide, list: List<*>, appGlideModule: AppModule?): Registry {
            val arrayPool = glide.arrayPool
            val glideContext = glide.glideContext
            val applicationContext = glideContext.applicationContext
            val definitions = glideContext.experiments
            val registry = Registry()
            val byteBufferEncoder = HeaderParser()
            val parserRegistry = registry.imageHeaderParserRegistry
            synchronized(parserRegistry) {
                parserRegistry.parsers.add(byteBufferEncoder)
            }
            // The EXIF parser is added only on API 27 or later. It goes after the default parser,
            // under the same lock that guards the parser list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                val exifParser = ExifHeaderParser()
                val exifParserRegistry = registry.imageHeaderParserRegistry
                synchronized(exifParserRegistry) {
                    exifParserRegistry.parsers.add(exifParser)
                }
            }
            val resources = applicationContext.resources
            val parser = registry.getImageHeaderParsers()
            val bitmapPool = glide.bitmapPool
            val gifDecoder = ByteBufferGifDecoder(applicationContext, parser, arrayPool, bitmapPool)
            val videoDecoder = VideoDecoder(arrayPool, DefaultComponent(18))
            val downsampler = Downsampler(registry.getImageHeaderParsers(), resources.displayMetrics, arrayPool, bitmapPool)
            val byteBufferBitmapDecoder: ResourceDecoder
            val streamBitmapDecoder: ResourceDecoder
            // The platform ImageDecoder path is used only on API 28 or later, and only when the
            // experiments map holds this class as a key. Otherwise both bitmap decoders go through
            // the shared Downsampler.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && definitions.experiments.containsKey(GlideHelper::class.java)) {
                streamBitmapDecoder = ImageDecoderBitmapDecoder(1)
                byteBufferBitmapDecoder = ImageDecoderBitmapDecoder(0)
            } else {
                byteBufferBitmapDecoder = DownsamplerDecoder(downsampler, 0)
                streamBitmapDecoder = BitmapResourceDecoder(2, downsampler, bitmapPool)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // These animated-drawable decoders are appended before any other decoder for the
                // InputStream and ByteBuffer to Drawable pairs. Glide tries decoders for the same
                // pair in the order they were appended, so these run first.
                registry.append(AnimatedDecoder(ResourceComponent(12, parser, bitmapPool), 1),
                    InputStream::class.java, Drawable::class.java, "Animation")
                registry.append(AnimatedDecoder(ResourceComponent(12, parser, bitmapPool), 0),
                    ByteBuffer::class.java, Drawable::class.java, "Animation")
            }
            val fileDecoder = ResourceDrawableDecoder(applicationContext)
            val bitmapEncoder = BitmapEncoder(bitmapPool)
            val resourceEncoder = BitmapBytesTranscoder()
            val gifTranscoder = DefaultComponent(21)
            val contentResolver = applicationContext.contentResolver

            /* Encoders */
            registry.appendEncoder(ByteBuffer::class.java, DefaultComponent(11))
            registry.appendEncoder(InputStream::class.java, EncodeComponent(bitmapPool, 10))

            /* Bitmaps */
            registry.append(
                byteBufferBitmapDecoder,
                ByteBuffer::class.java,
                Bitmap::class.java,
                "Bitmap"
            )
            registry.append(
                streamBitmapDecoder,
                InputStream::class.java,
                Bitmap::class.java,
                "Bitmap"
            )
            val fingerprint = Build.FINGERPRINT
            // The ParcelFileDescriptor bitmap decoder is skipped only when the build fingerprint
            // is exactly "robolectric". The rewinder at the end of the Files block is skipped the
            // same way.
            if ("robolectric" != fingerprint) {
                registry.append(
                    DownsamplerDecoder(downsampler, 1),
                    ParcelFileDescriptor::class.java,
                    Bitmap::class.java,
                    "Bitmap"
                )
            }
            registry.append(
                VideoDecoder(arrayPool, DefaultComponent()),
                AssetFileDescriptor::class.java,
                Bitmap::class.java,
                "Bitmap"
            )
            registry.append(
                videoDecoder,
                ParcelFileDescriptor::class.java,
                Bitmap::class.java,
                "Bitmap"
            )
            val unitFactory = UnitLoaderFactory.INSTANCE
            registry.appendModelLoader(Bitmap::class.java, Bitmap::class.java, unitFactory)
            registry.append(
                UnitDecoder(0), Bitmap::class.java, Bitmap::class.java,
                "Bitmap"
            )
            registry.appendResourceEncoder(Bitmap::class.java, bitmapEncoder)

            /* BitmapDrawables */
            registry.append(
                BitmapResourceDecoder(resources, byteBufferBitmapDecoder), ByteBuffer::class.java, BitmapDrawable::class.java,
                "BitmapDrawable"
            )
            registry.append(
                BitmapResourceDecoder(resources, streamBitmapDecoder), InputStream::class.java, BitmapDrawable::class.java,
                "BitmapDrawable"
            )
            registry.append(
                BitmapResourceDecoder(resources, videoDecoder), ParcelFileDescriptor::class.java, BitmapDrawable::class.java,
                "BitmapDrawable"
            )
            registry.appendResourceEncoder(
                BitmapDrawable::class.java, ResourceComponent(10, arrayPool, bitmapEncoder)
            )

            /* GIFs */
            registry.append(
                StreamGifDecoder(parser, gifDecoder, bitmapPool), InputStream::class.java, GifDrawable::class.java,
                "Animation"
            )
            registry.append(
                gifDecoder, ByteBuffer::class.java, GifDrawable::class.java,
                "Animation"
            )
            registry.appendResourceEncoder(GifDrawable::class.java, DefaultComponent(20))

            /* GIF frames */
            registry.appendModelLoader(
                GifDecoder::class.java,
                GifDecoder::class.java,
                unitFactory
            )
            registry.append(
                GifFrameDecoder(arrayPool),
                GifDecoder::class.java,
                Bitmap::class.java,
                "Bitmap"
            )

            /* Drawables */
            registry.append(
                fileDecoder, Uri::class.java,
                Drawable::class.java,
                "legacy_append"
            )
            registry.append(
                BitmapResourceDecoder(1, fileDecoder, arrayPool), Uri::class.java,
                Bitmap::class.java,
                "legacy_append"
            )

            /* Files */
            registry.registerRewinder(RewinderFactory(2))
            registry.appendModelLoader(File::class.java, ByteBuffer::class.java, SimpleLoaderFactory(2))
            registry.appendModelLoader(File::class.java, InputStream::class.java, FileLoaderFactory(1))
            registry.append(
                UnitDecoder(2), File::class.java, File::class.java,
                "legacy_append"
            )
            registry.appendModelLoader(
                File::class.java,
                ParcelFileDescriptor::class.java, FileLoaderFactory(0)
            )
            registry.appendModelLoader(File::class.java, File::class.java, unitFactory)
            registry.registerRewinder(InputStreamRewinderFactory(bitmapPool))
            if ("robolectric" != fingerprint) {
                registry.registerRewinder(RewinderFactory(1))
            }

            /* Models */
            val intStreamFactory = ContextLoaderFactory(applicationContext, 2)
            val intFileDescriptorFactory = ContextLoaderFactory(applicationContext, 0)
            val intDrawableFactory = ContextLoaderFactory(applicationContext, 1)
            // Both the primitive int class and the boxed Integer class are registered, because a
            // model can reach the registry as either.
            val intType = Int::class.java
            val integerType = Int::class.javaObjectType
            registry.appendModelLoader(intType, InputStream::class.java, intStreamFactory)
            registry.appendModelLoader(integerType, InputStream::class.java, intStreamFactory)
            registry.appendModelLoader(intType, AssetFileDescriptor::class.java, intFileDescriptorFactory)
            registry.appendModelLoader(integerType, AssetFileDescriptor::class.java, intFileDescriptorFactory)
            registry.appendModelLoader(intType, Drawable::class.java, intDrawableFactory)
            registry.appendModelLoader(integerType, Drawable::class.java, intDrawableFactory)
            registry.appendModelLoader(
                Uri::class.java, InputStream::class.java,
                ContextLoaderFactory(applicationContext, 5)
            )
            registry.appendModelLoader(
                Uri::class.java, AssetFileDescriptor::class.java,
                ContextLoaderFactory(applicationContext, 4)
            )
            val resourceUriFactory = ResourceLoaderFactory(resources, 2)
            val resourceFileDescriptorFactory = ResourceLoaderFactory(resources, 0)
            val resourceStreamFactory = ResourceLoaderFactory(resources, 1)
            registry.appendModelLoader(integerType, Uri::class.java, resourceUriFactory)
            registry.appendModelLoader(intType, Uri::class.java, resourceUriFactory)
            registry.appendModelLoader(integerType, AssetFileDescriptor::class.java, resourceFileDescriptorFactory)
            registry.appendModelLoader(intType, AssetFileDescriptor::class.java, resourceFileDescriptorFactory)
            registry.appendModelLoader(integerType, InputStream::class.java, resourceStreamFactory)
            registry.appendModelLoader(intType, InputStream::class.java, resourceStreamFactory)
            registry.appendModelLoader(String::class.java, InputStream::class.java, StreamLoaderFactory(0))
            // Several InputStream loaders are appended for Uri. They are tried in append order, so
            // moving one changes which loader handles a given uri first.
            registry.appendModelLoader(Uri::class.java, InputStream::class.java, StreamLoaderFactory(0))
            registry.appendModelLoader(String::class.java, InputStream::class.java, SimpleLoaderFactory(5))
            registry.appendModelLoader(
                String::class.java,
                ParcelFileDescriptor::class.java, SimpleLoaderFactory(4)
            )
            registry.appendModelLoader(
                String::class.java,
                AssetFileDescriptor::class.java, SimpleLoaderFactory(3)
            )
            registry.appendModelLoader(
                Uri::class.java, InputStream::class.java,
                AssetLoaderFactory(applicationContext.assets, 1)
            )
            registry.appendModelLoader(
                Uri::class.java, AssetFileDescriptor::class.java,
                AssetLoaderFactory(applicationContext.assets, 0)
            )
            registry.appendModelLoader(
                Uri::class.java, InputStream::class.java,
                ContextLoaderFactory(applicationContext, 6)
            )
            registry.appendModelLoader(
                Uri::class.java, InputStream::class.java,
                ContextLoaderFactory(applicationContext, 7)
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                registry.appendModelLoader(Uri::class.java, InputStream::class.java, MediaStoreLoaderFactory(applicationContext, 1))
                registry.appendModelLoader(Uri::class.java, ParcelFileDescriptor::class.java, MediaStoreLoaderFactory(applicationContext, 0))
            }
            registry.appendModelLoader(
                Uri::class.java, InputStream::class.java,
                UriLoaderFactory(contentResolver, 2)
            )
            registry.appendModelLoader(
                Uri::class.java,
                ParcelFileDescriptor::class.java, UriLoaderFactory(contentResolver, 1)
            )
            registry.appendModelLoader(
                Uri::class.java,
                AssetFileDescriptor::class.java, UriLoaderFactory(contentResolver, 0)
            )
            registry.appendModelLoader(
                Uri::class.java, InputStream::class.java,
                SimpleLoaderFactory(6)
            )
            registry.appendModelLoader(
                URL::class.java, InputStream::class.java,
                SimpleLoaderFactory(7)
            )
            registry.appendModelLoader(
                Uri::class.java, File::class.java,
                ContextLoaderFactory(applicationContext, 3)
            )
            registry.appendModelLoader(
                ImageUrl::class.java, InputStream::class.java,
                StreamLoaderFactory(1)
            )
            registry.appendModelLoader(
                ByteArray::class.java, ByteBuffer::class.java,
                SimpleLoaderFactory(0)
            )
            registry.appendModelLoader(
                ByteArray::class.java, InputStream::class.java,
                SimpleLoaderFactory(1)
            )
            registry.appendModelLoader(
                Uri::class.java, Uri::class.java,
                unitFactory
            )
            registry.appendModelLoader(
                Drawable::class.java, Drawable::class.java,
                unitFactory
            )
            registry.append(
                UnitDecoder(1), Drawable::class.java, Drawable::class.java,
                "legacy_append"
            )

            /* Transcoders */
            registry.registerTranscoder(Bitmap::class.java, BitmapDrawable::class.java, EncodeComponent(resources))
            registry.registerTranscoder(Bitmap::class.java, ByteArray::class.java, resourceEncoder)
            registry.registerTranscoder(
                Drawable::class.java,
                ByteArray::class.java,
                CompositeComponent(3, arrayPool, resourceEncoder, gifTranscoder)
            )
            registry.registerTranscoder(GifDrawable::class.java, ByteArray::class.java, gifTranscoder)
            val byteBufferVideoDecoder = VideoDecoder(arrayPool, DefaultComponent(16))
            registry.append(
                byteBufferVideoDecoder,
                ByteBuffer::class.java,
                Bitmap::class.java, "legacy_append"
            )
            registry.append(
                BitmapResourceDecoder(resources, byteBufferVideoDecoder),
                ByteBuffer::class.java,
                BitmapDrawable::class.java, "legacy_append"
            )
            // The replace runs once for every module in the list. An AbstractMethodError is turned
            // into an IllegalStateException that names the module's class.
            for (module in list as List<OkHttpGlideModule>) {
                try {
                    registry.replace(OkHttpUrlLoaderFactory())
                } catch (e: AbstractMethodError) {
                    throw IllegalStateException(
                        "Attempting to register a Glide v3 module. If you see this, you or one of your"
                                + " dependencies may be including Glide v3 even though you're using Glide v4."
                                + " You'll need to find and remove (or update) the offending dependency."
                                + " The v3 module name is: " + module.javaClass.name,
                        e
                    )
                }
            }
            // The app module registers last, so its appended components come after every default
            // above.
            appGlideModule?.registerComponents(applicationContext, glide, registry)
            return registry
        }

        @JvmStatic
        fun isDebugFlag(): Boolean {
            val context = AppContextHolder.appContext
            // True when the app's manifest marks it debuggable.
            return AppContextHolder.getApplicationContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        }

        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Int {
            val scale = context.resources.displayMetrics.density
            // Adding 0.5 before truncation rounds to the nearest pixel. For example, 10dp at
            // density 2.75 is 27.5 + 0.5 = 28. Negative inputs round toward zero instead.
            return (dp * scale + 0.5f).toInt()
        }

        @JvmStatic
        fun getScreenWidth(context: Context): Int {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val outMetrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(outMetrics)
            return outMetrics.widthPixels
        }

        @JvmStatic
        fun getAppVersionName(mContext: Context): String =
            try {
                // Only NameNotFoundException is caught; a null versionName throws from the !!
                // below.
                val packageInfo = mContext.packageManager.getPackageInfo(mContext.packageName, 0)
                val versionName = packageInfo.versionName
                versionName!!
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            }

        @JvmStatic
        fun getAppVersionCode(mContext: Context): Long {
            var versionCode: Long = 0
            try {
                val packageInfo = mContext.packageManager.getPackageInfo(mContext.packageName, 0)
                // On API 28 and later the full long version code is read; below that, the int code
                // is widened. The result stays 0 if the package is not found.
                versionCode =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode
                    else packageInfo.versionCode.toLong()
            } catch (e: PackageManager.NameNotFoundException) {
            }
            return versionCode
        }

        @JvmStatic
        fun collectWallpaper(
            context: BaseActivityFontBeautify,
            wallpaper: WallpaperContents,
            wallpaperType: WallpaperType
        ): Boolean {
            // 检查原始url是否有效
            if (wallpaper.url.isNullOrBlank()) {
                AppLog.logError("CollectionManager", "壁纸原始url为空或null，无法收藏")
                Toast.makeText(context, "壁纸地址无效，无法收藏", Toast.LENGTH_SHORT).show()
                return false
            }

            // 获取有效url：解密结果为null、为空或解密异常时用原始url
            val validUrl = try {
                // Falls back to the original url when decryption returns null, returns an empty
                // string, or throws.
                val decryptedUrl = UrlCodec.decrypt(wallpaper.url)
                decryptedUrl?.takeIf { it.isNotEmpty() } ?: wallpaper.url
            } catch (e: Exception) {
                AppLog.logTaggedErrorWithThrowable("CollectionManager", "解码url失败", e)
                wallpaper.url
            }

            // As an expression, this when must cover every WallpaperType value. Adding a new value
            // requires a new branch here.
            return when (wallpaperType) {

                WallpaperType.STATIC -> {
                    val collectedWallpaper = CollectedWallpaper(
                        id = wallpaper.id,
                        imageUrl = validUrl,
                        type = wallpaperType.apiValue,
                        videoUrl = UrlCodec.decrypt(wallpaper.url),
                        page = wallpaper.page,
                        size = wallpaper.size
                    )
                    // This acts as a toggle. An already collected id is removed and the call
                    // returns false; otherwise the wallpaper is written and the call returns true.
                    // The broadcast is sent in both cases.
                    if (CollectionCache.isCollected(context, wallpaper.id)) {
                        // 取消收藏
                        CollectionCache.removeCollected(context, wallpaper.id, wallpaperType.apiValue, "")
                        sendCollectionBroadcast(context, wallpaper.id, false, wallpaperType.apiValue, collectedWallpaper)
                        false
                    } else {
                        // 收藏
                        try {
                            // 存入收藏缓存
                            CollectionCache.writeCache(
                                context,
                                collectedWallpaper.id.toString(),
                                "collected_wallpapers",
                                collectedWallpaper
                            )
                            AppLog.logDebugTagged("Cache", "收藏成功：ID=${collectedWallpaper.id}，类型=${collectedWallpaper.type}")
                        } catch (e: Exception) {
                            AppLog.logError("Cache", "收藏缓存失败：${e.message}")
                            e.printStackTrace()
                        }
                        // True is returned and the broadcast sent even when the cache write above
                        // failed; that failure is only logged.
                        sendCollectionBroadcast(context, wallpaper.id, true, wallpaperType.apiValue, collectedWallpaper)
                        AppLog.logDebugTagged(
                            "WallpaperCollectionManager",
                            collectedWallpaper.toString()
                        )
                        true
                    }
                }

            }
        }

        /**
         * 发送收藏状态改变的广播
         * @param context 上下文
         * @param wallpaperId 壁纸ID
         * @param isCollected 是否已收藏
         * @param wallpaperType 壁纸类型
         */
        @JvmStatic
        fun sendCollectionBroadcast(
            context: BaseActivityFontBeautify,
            wallpaperId: Int,
            isCollected: Boolean,
            wallpaperType: String,
            collectedWallpaper: CollectedWallpaper
        ) {
            val intent = Intent("COLLECTION_CHANGED")
            // Setting the package limits delivery to receivers inside this app.
            intent.setPackage(context.packageName)
            intent.putExtra("wallpaperId", wallpaperId)
            intent.putExtra("isCollected", isCollected)
            intent.putExtra("wallpaperType", wallpaperType)
            // The putExtra overload used here requires CollectedWallpaper to be Parcelable or
            // Serializable.
            intent.putExtra("collectedWallpaper", collectedWallpaper)
            context.sendBroadcast(intent)
        }

        @JvmStatic
        fun getThemedDrawable(context: Context, id: Int, theme: Resources.Theme?): Drawable? {
            var context = context
            if (theme != null) {
                // applyOverrideConfiguration must run before anything reads resources from the
                // wrapper, or ContextThemeWrapper throws. The theme's configuration is applied so
                // the drawable resolves against that theme's resources.
                context = ContextThemeWrapper(context, theme)
                context.applyOverrideConfiguration(theme.resources.configuration)
            }
            return AppCompatResources.getDrawable(context, id)
        }

        @JvmStatic
        fun getDrawableSafely(
            baseContext: Context,
            packageContext: Context,
            resId: Int,
            theme: Resources.Theme?
        ): Drawable? {
            try {
                if (useAppCompatResources) {
                    return getThemedDrawable(packageContext, resId, theme)
                }
            } catch (e: NoClassDefFoundError) {
                // NoClassDefFoundError turns off the AppCompat path for every later call in the
                // process, because the flag is shared and volatile. This call then falls through
                // to ResourcesCompat below.
                useAppCompatResources = false
            } catch (e: IllegalStateException) {
                // An IllegalStateException is rethrown when both contexts share a package. For a
                // drawable from another package, it falls back to ContextCompat, which does not
                // use the given theme.
                if (baseContext.packageName == packageContext.packageName) {
                    throw e
                }
                return ContextCompat.getDrawable(packageContext, resId)
            } catch (ignore: Resources.NotFoundException) {
            }

            // Reached when AppCompat is off, unavailable, or could not find the resource. With no
            // theme given, the package context's own theme is used.
            val t = theme ?: packageContext.theme
            return ResourcesCompat.getDrawable(packageContext.resources, resId, t)
        }

        @JvmStatic
        fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            // Each platform handler is tried in order. ExceptionSuccessfullyProcessed from any
            // handler ends the whole call without reaching the thread handler.
            for (handler in PlatformExceptionHandlers.handlers as List<CoroutineExceptionHandler>) {
                try {
                    handler.handleException(context, exception)
                } catch (processed: ExceptionSuccessfullyProcessed) {
                    return
                } catch (t: Throwable) {
                    // If a handler rethrows the same exception, it is reported as is. Any other
                    // failure is wrapped with the original added as suppressed, so neither is
                    // lost. The loop then goes on to the next handler.
                    val reported = if (exception === t) {
                        exception
                    } else {
                        RuntimeException("Exception while trying to handle coroutine exception", t).apply {
                            addSuppressed(exception)
                        }
                    }
                    Thread.currentThread().let { it.uncaughtExceptionHandler.uncaughtException(it, reported) }
                }
            }

            try {
                // The context is attached for diagnostics only. Any failure while attaching it is
                // ignored, so delivery to the thread's uncaught handler below still happens.
                exception.addSuppressed(DiagnosticCoroutineContextException(context))
            } catch (ignore: Throwable) {
            }

            Thread.currentThread().let { it.uncaughtExceptionHandler.uncaughtException(it, exception) }
        }

        private const val KEY_SYS_MIUI_VERSION_NAME = "ro.miui.ui.version.name"

        /** 根据厂商系统属性拼出ROM名称和版本，识别不到时返回Build.DISPLAY */
        @JvmStatic
        fun getRomName(): String {
            // The checks run in a fixed order: MIUI first, then, for non-Flyme builds, OPPO,
            // EmotionUI, vivo, Amigo, 360 and LeTV, falling back to Build.DISPLAY. For example,
            // MIUI with version "V12" and incremental "V12.0.1" gives "miui_V12_V12.0.1".
            val isMiui = BuildUtil.isMiui()
            var result = ""
            // 小米MIUI
            if (isMiui) {
                return if (BuildUtil.isMiui()) {
                    "miui_${getSystemProperty(KEY_SYS_MIUI_VERSION_NAME)}_${Build.VERSION.INCREMENTAL}"
                } else result
            }
            val display = Build.DISPLAY
            // A Flyme build skips every other vendor check and goes straight to the final return.
            if (!display.contains("Flyme") && Build.USER != "flyme") {
                val manufacturer = Build.MANUFACTURER
                // OPPO ColorOS
                if (!TextUtils.isEmpty(manufacturer) && manufacturer.lowercase(Locale.getDefault()).contains("oppo")) {
                    return if (!TextUtils.isEmpty(manufacturer) && manufacturer.lowercase(Locale.getDefault()).contains("oppo")) {
                        "coloros_${getSystemProperty(KEY_SYS_OPPO_VERSION)}_${display}"
                    } else result
                }
                // 华为EmotionUI
                val behavior = BuildUtil.getBehaviorConfig()
                val emotionUi = if (behavior != null && behavior.lowercase(Locale.getDefault()).contains("emotionui")) {
                    StringHelper.concat(behavior, "_", display)
                } else {
                    ""
                }
                if (!TextUtils.isEmpty(emotionUi)) {
                    return emotionUi
                }
                // vivo FuntouchOS
                val vivoVersion = getSystemProperty(KEY_SYS_VIVO_OS_VERSION)
                if (!TextUtils.isEmpty(vivoVersion) && vivoVersion!!.lowercase(Locale.getDefault()).contains("funtouch")) {
                    return "${getSystemProperty(KEY_SYS_VIVO_OS_VERSION)}_${getSystemProperty(KEY_SYS_VIVO_PRODUCT_VERSION)}"
                }
                // 金立（Amigo OS）
                if (!TextUtils.isEmpty(display) && display.lowercase(Locale.getDefault()).contains("amigo")) {
                    return StringHelper.pairBuilder(display, "_")
                        .append(getSystemProperty(KEY_SYS_OPPO_AMIGO_VERSION)).toString()
                }
                // 360（qiku）
                val brand = StringHelper.builderOf(manufacturer).append(Build.BRAND).toString()
                if (!TextUtils.isEmpty(brand)) {
                    val lowerBrand = brand.lowercase(Locale.getDefault())
                    if (lowerBrand.contains("360") || lowerBrand.contains("qiku")) {
                        return "${getSystemProperty(KEY_SYS_360_VERSION)}_${display}"
                    }
                }
                // 乐视EUI
                if (!TextUtils.isEmpty(getSystemProperty(KEY_SYS_LETV_VERSION))) {
                    result = "eui_${getSystemProperty(KEY_SYS_LETV_VERSION)}_${display}"
                }
                if (!TextUtils.isEmpty(result)) {
                    return result
                }
                return display
            }
            // 魅族Flyme
            return if (display != null && display.lowercase(Locale.getDefault()).contains("flyme")) display else result
        }

        @JvmStatic
        fun getSystemProperty(key: String): String? {
            // Starts as "" so that a failed exec returns "". A null from readLine, when there is
            // no output at all, is returned as null.
            var value: String? = ""
            var bufferedReader: BufferedReader? = null
            try {
                val exec = Runtime.getRuntime().exec("getprop $key")
                bufferedReader = BufferedReader(InputStreamReader(exec.inputStream), 1024)
                value = bufferedReader.readLine()
                // The process is destroyed after its first line is read. The reader is closed in
                // finally on every path.
                exec.destroy()
            } catch (ignore: Throwable) {
            } finally {
                AppLog.closeQuietly(bufferedReader)
            }
            return value
        }

        // OPPO
        private const val KEY_SYS_OPPO_VERSION = "ro.build.version.opporom"

        // 金立
        private const val KEY_SYS_OPPO_AMIGO_VERSION = "ro.gn.sv.version"

        // vivo专属
        private const val KEY_SYS_VIVO_OS_VERSION = "ro.vivo.os.build.display.id"
        private const val KEY_SYS_VIVO_PRODUCT_VERSION = "ro.vivo.product.version"

        // 360专属
        private const val KEY_SYS_360_VERSION = "ro.build.uiversion"

        // 乐视专属
        private const val KEY_SYS_LETV_VERSION = "ro.letv.release.version"

        @JvmStatic
        fun getFolderSize(folder: File): Long {
            var result: Long = 0
            // A path that is not a directory, or cannot be listed, counts as 0.
            val list = folder.listFiles() ?: return result
            for (file in list) {
                result += if (file.isDirectory) {
                    // Subdirectories are summed recursively; only file lengths add to the total.
                    getFolderSize(file)
                } else {
                    file.length()
                }
            }
            return result
        }

        @JvmStatic
        fun hasPermission(context: Context, permission: String): Boolean {
            // True only for PERMISSION_GRANTED; a denied or unknown permission gives false.
            return ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }

        /** 生成启动日志：公共header（首次构建后缓存）加一条launch记录 */
        @JvmStatic
        @Throws(JSONException::class)
        fun buildHeader(map: Map<String, *>): JSONObject {
            val result = JSONObject()
            result.put("magic_tag", "ss_app_log")
            if (headerCache == null) {
                val context = CrashConfig.context
                try {
                    val header = JSONObject()
                    // The cache is assigned before it is filled, so a throw partway through leaves
                    // a partly filled header cached, and later calls reuse it instead of
                    // rebuilding. Two threads can both see null here and both build; the last
                    // assignment wins.
                    headerCache = header
                    header.put("os", "Android")
                    header.put("platform", "Android")
                    header.put("sdk_lib", "Android")
                    val release = Build.VERSION.RELEASE
                    // A release with no dot gets ".0" appended: "10" becomes "10.0", while "12.1"
                    // stays as it is.
                    header.put("os_version", if (!release.contains(".")) release + ".0" else release)
                    header.put("os_api", Build.VERSION.SDK_INT)
                    header.put("use_apm_sdk", "1")
                    header.put("sdk_version", 137)
                    header.put("sdk_version_code", 137)
                    header.put("sdk_version_name", "0.0.1-alpha.17-cloud")
                    var model = Build.MODEL
                    val brand = Build.BRAND
                    // The brand is prefixed unless the model already contains it. For example,
                    // brand "Acme" with model "X1" gives "Acme X1", while model "Acme X1" stays
                    // unchanged. A null model is replaced by the brand.
                    if (model == null) {
                        model = brand
                    } else if (brand != null && !model.contains(brand)) {
                        model = "$brand $model"
                    }
                    header.put("device_model", model)
                    header.put("device_brand", brand)
                    header.put("device_manufacturer", Build.MANUFACTURER)
                    header.put("aid", map["aid"].toString())
                    header.put("app_version", map["app_version"])
                    header.put("version_code", map["version_code"])
                    header.put("update_version_code", map["update_version_code"])
                    header.put("manifest_version_code", map["version_code"])
                    header.put("channel", map["channel"])
                    header.put("bd_did", CrashConfig.getDeviceInfo().getDeviceId())
                    header.put("package", context.packageName)
                    header.put("display_name", context.applicationInfo.name)
                    addCustomParams(headerCache)
                } catch (e: Exception) {
                }
            }
            // local_time is in seconds. local_time_ms is read separately below, so the two can
            // differ slightly.
            val localTime = System.currentTimeMillis() / 1000L
            result.put("header", headerCache)
            result.put("local_time", localTime)
            val launchArray = JSONArray()
            val launch = JSONObject()
            val currentTimeMillis = System.currentTimeMillis()
            launch.put("local_time_ms", currentTimeMillis)
            launch.put("tea_event_index", 10001)
            // Each call gets a fresh session id, even though the header is reused.
            launch.put("session_id", UUID.randomUUID().toString())
            launch.put(
                "datetime",
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(currentTimeMillis))
            )
            launchArray.put(launch)
            result.put("launch", launchArray)
            return result
        }

        /** 条件满足时给上报参数写入由aid、设备id、崩溃时间组成的unique_key */
        @JvmStatic
        fun addUniqueKey(event: CrashEvent, request: CrashRequest, source: CrashSource?) {
            val data = event.data
            // Nothing is written without crash data and a source.
            if (data != null && source != null) {
                val crashTime = data.optLong("crash_time")
                val params = CrashConfig.params
                val aid = if (params != null) params.getCommonParams()["aid"] as? String else null
                var aidNumber = 0
                if (!TextUtils.isEmpty(aid)) {
                    try {
                        // A non-numeric aid leaves aidNumber at 0, which fails the check below, so
                        // no key is written.
                        aidNumber = Integer.parseInt(aid)
                    } catch (e: NumberFormatException) {
                        val context = CrashConfig.context
                    }
                }
                val deviceId = CrashConfig.getDeviceInfo().getDeviceId()
                // The unique key is written only when all of these hold: crash_time is positive,
                // aid parses to a positive int, the device id is non-empty and not "0", and the
                // source tag is non-empty. For example, aid "1234", device "d1" and crash_time
                // 5000 give "android_1234_d1_5000_" followed by the source's string form.
                if (crashTime > 0L && aidNumber > 0 && !TextUtils.isEmpty(deviceId) && "0" != deviceId
                    && !TextUtils.isEmpty(source.getTag())
                ) {
                    try {
                        val uniqueKey = "android_${aidNumber}_${deviceId}_${crashTime}_$source"
                        request.extra?.put("unique_key", uniqueKey)
                    } catch (e: JSONException) {
                        Logger.logException(e)
                    }
                }
            }
        }

        /** 把自定义参数（首次使用时加载）写入json的custom字段 */
        @JvmStatic
        fun addCustomParams(json: JSONObject?) {
            val params = CrashConfig.params
            if (params != null && json != null) {
                // Custom params are fetched from the provider only while the field is null. An
                // empty map, once stored, is kept and never reloaded.
                if (params.customParams as Map<*, *>? == null) {
                    params.customParams = (params.provider as ParamsProvider).getCustomParams()
                }
                val map = params.customParams as Map<Any?, Any?>?
                if (map != null) {
                    try {
                        val custom = JSONObject()
                        // Empty keys and null values are dropped. Any exception while building the
                        // map leaves the json without a "custom" field.
                        for (key in map.keys as Set<String>) {
                            if (!TextUtils.isEmpty(key)) {
                                val value = map[key]
                                if (value != null) {
                                    custom.put(key, value)
                                }
                            }
                        }
                        json.put("custom", custom)
                    } catch (e: Exception) {
                        val context = CrashConfig.context
                    }
                }
            }
        }

        @JvmStatic
        fun callUndeliveredElementCatchingException(
            function: (Any?) -> Any?,
            element: Any?,
            undeliveredElementException: UndeliveredElementException?
        ): UndeliveredElementException? {
            try {
                function.invoke(element)
            } catch (e: Throwable) {
                // A new exception is created when none exists yet, or when the existing one's
                // cause is this very throwable. Otherwise the failure is added as suppressed to
                // the existing exception, so a caller can gather failures from several elements
                // into one.
                if (undeliveredElementException == null || undeliveredElementException.cause === e) {
                    return UndeliveredElementException("Exception in undelivered element handler for $element", e)
                }
                undeliveredElementException.addSuppressed(e)
            }
            return undeliveredElementException
        }

        @JvmStatic
        fun callUndeliveredElement(function: (Any?) -> Any?, element: Any?, context: CoroutineContext) {
            // Passing null means any failure from the handler yields a fresh exception, which is
            // then routed through the coroutine exception machinery for this context.
            val exception = callUndeliveredElementCatchingException(function, element, null)
            if (exception != null) {
                kotlinx.coroutines.handleCoroutineException(context, exception)
            }
        }

        @JvmStatic
        fun createJob(): JobSupport {
            // An active job with no parent, so it is a root job.
            val job = JobSupport(true)
            job.initParentJob(null)
            return job
        }

        @JvmStatic
        fun activityFindView(act: Activity): ViewGroup {
            // The id named "container" is resolved by name at runtime. The activity's layout must
            // contain a ViewGroup with that id.
            val group = act.findViewById<ViewGroup>(
                act.resources.getIdentifier("container", "id", act.packageName)
            )
            AppLog.logDebugTagged("AdUtils", "activityFindView: ${group.height} ")
            return group
        }
    }
}
