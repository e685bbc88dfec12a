/*
 * Keeps the chosen font in memory and in the font_prefs SharedPreferences, and pushes it onto
 * registered activities and fragments. setCurrentFont and enableGlobalFont update this state, then
 * refresh every target in weakTargets and empty the list, so a target gets no later change unless
 * it is registered again. applySystemTypeface and resetFonts swap the static DEFAULT, SERIF,
 * SANS_SERIF and MONOSPACE fields of Typeface by reflection. Font files live under
 * filesDir/font_cache, and loaded typefaces are kept in fontCache by file name.
 */
package com.ads.splash.util

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.util.Log
import androidx.core.content.edit
import com.dradedor.sjmfztmh.splash.base.BaseActivityFontBeautify
import com.dradedor.sjmfztmh.splash.base.BaseFragmentFontBeautify
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.lang.ref.WeakReference
import com.dradedor.sjmfztmh.splash.data.FontPair

object FontManager {
    /**
     * Targets are held weakly so a destroyed activity or fragment can be collected; a cleared
     * reference yields null, which refreshTarget ignores.
     */
    val weakTargets = mutableListOf<WeakReference<Any>>()
    var currentFontName: String? = null
    var currentTypeface: Typeface? = null
    /**
     * This is only the in-memory half of the flag: isGlobalFontEnabled also reads the saved
     * preference, so after a process restart this is false while the preference may still be true.
     */
    var globalFontEnabled = false

    fun isGlobalFontEnabled(context: Context): Boolean {
        // 内存状态优先，否则读取SharedPreferences
        return globalFontEnabled || context.getSharedPreferences("font_prefs", Context.MODE_PRIVATE).getBoolean("global_font_enabled", false)
    }

    fun setCurrentFont(context: Activity, fileName: String, fontUrl: String, typeface: Typeface) {
        // Memory is updated before the targets are refreshed because refreshTarget reads
        // currentTypeface.
        currentFontName = fileName
        currentTypeface = typeface

        // 保存到偏好
        context.getSharedPreferences("font_prefs", Context.MODE_PRIVATE)
            .edit {
                putString("current_font", fileName)
                putString("current_font_url", fontUrl)
                // This path is where getFontCacheFile places the file, and the call also creates
                // the font_cache directory when it is missing.
                putString("current_font_path", getFontCacheFile(context, fileName).absolutePath)
            }

        // 刷新注册目标
        val iterator = weakTargets.iterator()
        while (iterator.hasNext()) {
            val ref = iterator.next()
            refreshTarget(ref.get())
            iterator.remove()
        }
    }

    /**
     * 清除当前选择的字体
     */
    fun clearCurrentFont(context: BaseActivityFontBeautify<*>) {
        currentFontName = null
        currentTypeface = null
        // global_font_enabled is left as it is here, unlike in resetFonts, which also removes it.
        context.getSharedPreferences("font_prefs", Context.MODE_PRIVATE).edit()
            .remove("current_font")
            .remove("current_font_url")
            .remove("current_font_path")
            .apply()
    }

    /**
     * 通过反射将系统默认字体替换为指定字体
     */
    fun applySystemTypeface(context: Activity, typeface: Typeface) {
        try {
            // 反射替换系统默认字体
            val defaultField = Typeface::class.java.getDeclaredField("DEFAULT")
            defaultField.isAccessible = true
            defaultField.set(null, typeface)

            val serifField = Typeface::class.java.getDeclaredField("SERIF")
            serifField.isAccessible = true
            serifField.set(null, typeface)

            val sansSerifField = Typeface::class.java.getDeclaredField("SANS_SERIF")
            sansSerifField.isAccessible = true
            sansSerifField.set(null, typeface)

            val monospaceField = Typeface::class.java.getDeclaredField("MONOSPACE")
            monospaceField.isAccessible = true
            monospaceField.set(null, typeface)

            Log.d("FontManager", "已设置全局字体")
        } catch (e: Exception) {
            Log.e("FontManager", "设置全局字体失败", e)
        }
    }

    /**
     * 启用全局字体
     */
    fun enableGlobalFont(context: Activity) {
        globalFontEnabled = true
        val prefs = context.getSharedPreferences("font_prefs", Context.MODE_PRIVATE)
        prefs.edit {
            putBoolean("global_font_enabled", true)
        }

        // 刷新所有注册目标
        val iterator = weakTargets.iterator()
        while (iterator.hasNext()) {
            val ref = iterator.next()
            // refreshTarget returns at once when no currentTypeface is set, yet the reference is
            // still removed here.
            refreshTarget(ref.get())
            iterator.remove()
        }
    }

    /**
     * 清除所有保存的字体
     */
    fun clearPrefs(context: BaseActivityFontBeautify<*>) {
        context.getSharedPreferences("font_prefs", Context.MODE_PRIVATE).edit()
            .clear()
            .apply()
        context.getSharedPreferences("font_prefs", Context.MODE_PRIVATE).edit()
            .clear()
            .apply()
    }

    /**
     * Filled by loadFontAsync under the font's file name, and a later load of the same name
     * replaces the entry.
     */
    val fontCache = mutableMapOf<String, Typeface>()

    /** Applies the current font to a registered activity or fragment that still exists. */
    fun refreshTarget(target: Any?) {
        val typeface = currentTypeface ?: return
        // A fragment applies its own current typeface, while an activity has the font pushed down
        // from its window's decor view.
        when (target) {
            is BaseFragmentFontBeautify<*> -> target.applyCurrentTypeface()
            is Activity -> BaseActivityFontBeautify.applyTypeface(target.window.decorView, typeface)
        }
    }

    /** The font file from the cache, downloaded first when missing; null when it cannot be had. */
    suspend fun loadFontAsync(fontUrl: String, fileName: String): Typeface? {
        val context = com.dream.baselib.utils.AppContextHolder.appContext
        val file = getFontFile(context, fileName, fontUrl) ?: return null
        return try {
            // Any exception while building the typeface, such as an unreadable file, yields null
            // and leaves fontCache unchanged.
            Typeface.createFromFile(file).also { fontCache[fileName] = it }
        } catch (e: Exception) {
            null
        }
    }

    fun getFontCacheFile(context: Context, fileName: String): File {
        val fontsDir = File(context.filesDir, "font_cache")
        // The directory is created on demand, so callers get a File inside an existing folder,
        // though the font file itself may not exist yet.
        if (!fontsDir.exists()) fontsDir.mkdirs()
        return File(fontsDir, fileName)
    }

    fun downloadFontPairs(context: Context, fontPairs: List<FontPair>, prefix: String){
        // Preloading runs on the IO dispatcher and this call returns at once without waiting for
        // it.
        CoroutineScope(Dispatchers.IO).launch {
            preloadFonts(fontPairs, context, prefix)
        }
    }
    /**
     * 重置所有字体到默认状态
     */
    fun resetFonts(context: BaseActivityFontBeautify<*>) {
        // 1. 重置内存状态
        currentTypeface = null
        currentFontName = null
        globalFontEnabled = false

        // 2. 清除所有保存的字体信息
        context.getSharedPreferences("font_prefs", Context.MODE_PRIVATE).edit()
            .remove("current_font")
            .remove("current_font_url")
            .remove("global_font_enabled")
            .remove("current_font_path")
            .apply()

        // 3. 重置系统默认字体
        try {
            // 重置所有系统字体
            val defaultTypeface = Typeface.create("sans-serif", Typeface.NORMAL)

            // Each field gets a NORMAL-style typeface built from the system family's name, not from
            // the value it currently holds, so fonts swapped in earlier are undone by this step.
            val defaultField = Typeface::class.java.getDeclaredField("DEFAULT")
            defaultField.isAccessible = true
            defaultField.set(null, defaultTypeface)

            val serifField = Typeface::class.java.getDeclaredField("SERIF")
            serifField.isAccessible = true
            serifField.set(null, Typeface.create("serif", Typeface.NORMAL))

            val sansSerifField = Typeface::class.java.getDeclaredField("SANS_SERIF")
            sansSerifField.isAccessible = true
            sansSerifField.set(null, Typeface.create("sans-serif", Typeface.NORMAL))

            val monospaceField = Typeface::class.java.getDeclaredField("MONOSPACE")
            monospaceField.isAccessible = true
            monospaceField.set(null, Typeface.create("monospace", Typeface.NORMAL))

            Log.d("FontManager", "已重置所有默认字体")
        } catch (e: Exception) {
            Log.e("FontManager", "重置默认字体失败", e)
        }
    }
}
