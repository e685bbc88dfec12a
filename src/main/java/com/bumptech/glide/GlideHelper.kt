/*
 * Companion-level Android helpers for reading manifest and package data, converting sizes,
 * resolving drawables and toggling wallpaper collection. The wallpaper path runs from
 * collectWallpaper, which resolves a usable URL, checks WallpaperCache and then either removes or
 * writes the entry, into sendCollectionBroadcast, which announces the new state. Drawable lookup
 * runs from getDrawableSafely into getThemedDrawable, and falls back to the compat loaders. The
 * only mutable state is the volatile useAppCompatResources switch, which once cleared keeps every
 * later drawable lookup off the AppCompat path.
 */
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


import com.dream.baselib.utils.AppContextHolder
import com.dream.baselib.utils.EncryptUtils
import com.ads.splash.util.WallpaperCache
import com.dradedor.sjmfztmh.splash.base.BaseActivityFontBeautify
import com.dradedor.sjmfztmh.splash.data.CollectedWallpaper
import com.dradedor.sjmfztmh.splash.data.WallpaperContents
import com.dradedor.sjmfztmh.splash.data.WallpaperType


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


import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class GlideHelper {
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
                // When the application has no meta-data or the key is absent, the safe call yields
                // null and toString turns it into the text "null". An empty string comes back only
                // when the lookup throws.
                val result = metaData?.get(name).toString()
                com.bumptech.glide.AppUtils.d("AppUtils", "getMetaData:$name  $result ")
                return result
            } catch (e: Exception) {
                com.bumptech.glide.AppUtils.e("AppUtils", "getMetaData:name $name  $e")
            }
            return ""
        }

        @JvmStatic
        fun getChannel(context: Context): String {
            // The channel is simply the manifest meta-data value under this fixed key, so it
            // carries getMetaData's "null" and empty-string results.
            return getMetaData(context, "UMENG_CHANNEL")
        }

        @JvmStatic
        fun require(message: String, test: Boolean) {
            // Signals a failed precondition as IllegalArgumentException with the caller's message.
            if (!test) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkNotNull(arg: Any?) {
            if (arg == null) {
                throw NullPointerException("Argument must not be null")
            }
        }

        @JvmStatic
        fun isDebugFlag(): Boolean {
            val context = AppContextHolder.appContext
            // In Kotlin the infix and binds tighter than !=, so this masks the flags first and
            // then tests the debuggable bit.
            return AppContextHolder.getApplicationContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        }

        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Int {
            val scale = context.resources.displayMetrics.density
            // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10 dp at
            // density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
            return (dp * scale + 0.5f).toInt()
        }

        @JvmStatic
        fun getScreenWidth(context: Context): Int {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val outMetrics = DisplayMetrics()
            // Fills the metrics from the default display of the window manager reached through the
            // given context.
            wm.defaultDisplay.getMetrics(outMetrics)
            return outMetrics.widthPixels
        }

        @JvmStatic
        fun getAppVersionName(mContext: Context): String =
            try {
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
                // From API 28 longVersionCode is read; older releases only expose the int
                // versionCode, widened to Long. The result stays 0 if the package lookup fails.
                versionCode =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode
                    else packageInfo.versionCode.toLong()
            } catch (e: PackageManager.NameNotFoundException) {
            }
            return versionCode
        }

        @JvmStatic
        fun collectWallpaper(
            context: BaseActivityFontBeautify<*>,
            wallpaper: WallpaperContents,
            wallpaperType: WallpaperType
        ): Boolean {
            // 检查原始url是否有效
            if (wallpaper.url.isNullOrBlank()) {
                com.bumptech.glide.AppUtils.e("CollectionManager", "壁纸原始url为空或null，无法收藏")
                Toast.makeText(context, "壁纸地址无效，无法收藏", Toast.LENGTH_SHORT).show()
                return false
            }

            // 获取有效url：解密结果为null、为空或解密异常时用原始url
            val validUrl = try {
                // A decrypted result that is null or empty, or a thrown exception, falls back to
                // the stored URL. validUrl is therefore never blank, because the blank case
                // returned above.
                val decryptedUrl = EncryptUtils.ds(wallpaper.url)
                decryptedUrl?.takeIf { it.isNotEmpty() } ?: wallpaper.url
            } catch (e: Exception) {
                com.bumptech.glide.AppUtils.e("CollectionManager", "解码url失败", e)
                wallpaper.url
            }

            return when (wallpaperType) {

                WallpaperType.STATIC -> {
                    val collectedWallpaper = CollectedWallpaper(
                        id = wallpaper.id,
                        url = validUrl,
                        type = wallpaperType.apiValue,
                        screenshotUrl = validUrl,
                        page = wallpaper.page,
                        size = wallpaper.size
                    )
                    // Acts as a toggle. The Boolean returned is the new state: false after
                    // removing an existing entry, true after adding one.
                    if (WallpaperCache.isCollected(context, wallpaper.id)) {
                        // 取消收藏
                        WallpaperCache.removeCollected(context, wallpaper.id, "", wallpaperType.apiValue)
                        sendCollectionBroadcast(context, wallpaper.id, false, wallpaperType.apiValue, collectedWallpaper)
                        false
                    } else {
                        // 收藏
                        try {
                            // 存入收藏缓存
                            WallpaperCache.writeCache(
                                context,
                                collectedWallpaper.id.toString(),
                                "collected_wallpapers",
                                collectedWallpaper
                            )
                            com.bumptech.glide.AppUtils.d("Cache", "收藏成功：ID=${collectedWallpaper.id}，类型=${collectedWallpaper.type}")
                        } catch (e: Exception) {
                            // A failed cache write is only logged. The method still broadcasts
                            // isCollected=true and returns true below.
                            com.bumptech.glide.AppUtils.e("Cache", "收藏缓存失败：${e.message}")
                            e.printStackTrace()
                        }
                        sendCollectionBroadcast(context, wallpaper.id, true, wallpaperType.apiValue, collectedWallpaper)
                        com.bumptech.glide.AppUtils.d(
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
            context: BaseActivityFontBeautify<*>,
            wallpaperId: Int,
            isCollected: Boolean,
            wallpaperType: String,
            collectedWallpaper: CollectedWallpaper
        ) {
            val intent = Intent("COLLECTION_CHANGED")
            // Restricting the intent to this app's package means only receivers inside the same
            // app get the broadcast.
            intent.setPackage(context.packageName)
            intent.putExtra("wallpaperId", wallpaperId)
            intent.putExtra("isCollected", isCollected)
            intent.putExtra("wallpaperType", wallpaperType)
            // This putExtra overload only compiles if CollectedWallpaper is Parcelable or
            // Serializable, so the whole object travels with the intent.
            intent.putExtra("collectedWallpaper", collectedWallpaper)
            context.sendBroadcast(intent)
        }

        @JvmStatic
        fun getThemedDrawable(context: Context, id: Int, theme: Resources.Theme?): Drawable? {
            var context = context
            if (theme != null) {
                context = ContextThemeWrapper(context, theme)
                // The override configuration has to be applied before the wrapper's resources are
                // first touched, or the wrapper throws IllegalStateException. Doing it here keeps
                // the drawable resolved under the theme's own configuration.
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
                // A missing AppCompat class permanently turns off the AppCompat path. This call
                // then falls through to ResourcesCompat below.
                useAppCompatResources = false
            } catch (e: IllegalStateException) {
                // An IllegalStateException from this app's own context is rethrown. For another
                // package's context the drawable is loaded without theming through ContextCompat.
                if (baseContext.packageName == packageContext.packageName) {
                    throw e
                }
                return ContextCompat.getDrawable(packageContext, resId)
            } catch (ignore: Resources.NotFoundException) {
            }

            // Reached when AppCompat is disabled or the resource was not found. Without an
            // explicit theme, the package context's own theme is used.
            val t = theme ?: packageContext.theme
            return ResourcesCompat.getDrawable(packageContext.resources, resId, t)
        }

        private const val KEY_SYS_MIUI_VERSION_NAME = "ro.miui.ui.version.name"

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
            // listFiles returns null for a non-directory or an unreadable folder, and that case
            // counts as 0 bytes.
            val list = folder.listFiles() ?: return result
            for (file in list) {
                // Recurses into subdirectories and adds file lengths. For example, a 100-byte file
                // plus a subfolder holding a 50-byte file totals 150.
                result += if (file.isDirectory) {
                    getFolderSize(file)
                } else {
                    file.length()
                }
            }
            return result
        }

        @JvmStatic
        fun hasPermission(context: Context, permission: String): Boolean {
            // True only when the permission is currently granted to this app. A denied permission,
            // or one that was never requested, yields false.
            return ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        fun activityFindView(act: Activity): ViewGroup {
            // The view is looked up by the resource name "container" in the activity's own
            // package. If no such id is in the current layout, the result is null and the height
            // read below throws, so callers need that view to be present.
            val group = act.findViewById<ViewGroup>(
                act.resources.getIdentifier("container", "id", act.packageName)
            )
            com.bumptech.glide.AppUtils.d("AdUtils", "activityFindView: ${group.height} ")
            return group
        }
    }
}
