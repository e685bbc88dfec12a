/*
 * Previews the font that FontManager currently holds on seven sample text views and lets the user
 * remove it. initData sets either that typeface or Typeface.DEFAULT on those views, and loadAd
 * shows the remove button only when a typeface exists. removeFont disables the button first. Then,
 * on the UI thread, it clears the font cache and the registry flags, resets FontManager, and
 * restores the default typeface here and in the registered fragments' views. A long press on the
 * button runs only the fragment reset.
 */
package com.prisanex.splash.ui

import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dream.common.ads.AdManager
import com.dradedor.sjmfztmh.databinding.ActivityFontDetailsRemoveBinding
import com.dradedor.sjmfztmh.splash.base.BaseFragmentAndActivity
import com.ads.splash.util.FontManager
import com.ads.splash.util.FontStateRegistry
import java.io.File

class ActivityFontDetailsRemove : BaseFragmentAndActivity<ActivityFontDetailsRemoveBinding>() {
    private var typeface: Typeface? = null
    private lateinit var displayName: String
    private var showAdOnStart = false
    private val fontManager = FontManager
    /**
     * Filled from the file_name extra and empty when that extra is absent. clearFontCache clears
     * both registry flags under this key.
     */
    private lateinit var fileName: String

    companion object {


        // 删除缓存字体文件并更新注册表中的字体状态
        @JvmStatic
        fun clearFontCache(activity: ActivityFontDetailsRemove) {
            // Any exception here is logged and swallowed, so the steps after the failing one are
            // skipped while the caller goes on with the view reset.
            try {
                // 删除缓存目录下的字体文件
                val fontsDir = File(activity.filesDir, "font_cache")
                // Only plain files directly inside font_cache are deleted, and subfolders are left
                // alone. A null listFiles result deletes nothing, and a failed single delete is
                // not logged.
                if (fontsDir.exists() && fontsDir.isDirectory) {
                    fontsDir.listFiles()?.forEach { file ->
                        if (file.isFile && file.delete()) {
                            Log.d("FontRemove", "删除字体文件: ${file.name}")
                        }
                    }
                }

                // 更新FontStateRegistry中的字体状态
                FontStateRegistry.setFileFlag(activity.fileName, false)
                // With both the applied and pending flags false, a later install screen for this
                // file starts back at INSTALL.
                FontStateRegistry.pendingFlags[activity.fileName] = false
                // The removed font is no longer the app's font, also after a restart.
                FontManager.resetFonts(activity)
            } catch (e: Exception) {
                Log.e("FontRemove", "清除缓存文件失败", e)
            }
        }


        // 应用默认字体到所有TextView的静态方法
        @JvmStatic
        fun applyDefaultTypeface(activity: ActivityFontDetailsRemove) {
            val defaultFont = Typeface.DEFAULT
            with(activity.binding) {
                textView6.setTypeface(defaultFont)
                textView7.setTypeface(defaultFont)
                textView8.setTypeface(defaultFont)
                textView9.setTypeface(defaultFont)
                textView3.setTypeface(defaultFont)
                textView4.setTypeface(defaultFont)
                textView5.setTypeface(defaultFont)
                // Hiding the remove button keeps it from being tapped again for a font that is
                // already gone.
                textView1.visibility = View.GONE
            }
        }

        // 递归应用默认字体到所有TextView的辅助方法
        fun applyDefaultTypefaceRecursively(viewGroup: ViewGroup) {
            // Walks the subtree depth-first. Every TextView gets the default typeface, including
            // subclasses such as Button and EditText, and nested ViewGroups are walked in turn.
            for (i in 0 until viewGroup.childCount) {
                when (val child = viewGroup.getChildAt(i)) {
                    is TextView -> child.typeface = Typeface.DEFAULT
                    is ViewGroup -> applyDefaultTypefaceRecursively(child)
                }
            }
        }

    }


    override fun initClickListeners() {

        binding.textView1.setOnClickListener(FontRemoveClickListener(this, 0))
        binding.imageButton.setOnClickListener { finish() }
        // The long press does not touch the cache, the registry or this screen's text views.
        // Returning true consumes the press, so no click follows.
        binding.textView1.setOnLongClickListener {
            resetRegisteredFragments()
            true
        }


    }

    override fun loadAd() {
        // The remove button is shown only when FontManager holds a current typeface, and hidden
        // otherwise.
        if (typeface != null) {
            binding.textView1.visibility = View.VISIBLE
        } else {
            binding.textView1.visibility = View.GONE
        }
        // 广告加载
        AdManager.showInforStreamAd("global_information_flow", this, binding.adContainer)
    }


    override fun initData() {
        showAdOnStart = true

        // 获取FontManager中的字体
        typeface = fontManager.currentTypeface

        // 获取标题文本
        displayName = intent.getStringExtra("display_name") ?: kotlin.run {
            finish(); return
        }
        binding.textView2.text = displayName
        // Unlike display_name, a missing file_name does not close the screen.
        fileName = intent.getStringExtra("file_name").orEmpty()

        // 应用字体
        if (typeface != null) {
            // These are the same seven views that applyDefaultTypeface resets later.
            with(binding) {
                textView6.typeface = typeface
                textView7.typeface = typeface
                textView8.typeface = typeface
                textView9.typeface = typeface
                textView3.typeface = typeface
                textView4.typeface = typeface
                textView5.typeface = typeface
            }
        } else {
            // 应用默认字体
            with(binding) {
                val defaultFont = Typeface.DEFAULT
                textView6.typeface = defaultFont
                textView7.typeface = defaultFont
                textView8.typeface = defaultFont
                textView9.typeface = defaultFont
                textView3.typeface = defaultFont
                textView4.typeface = defaultFont
                textView5.typeface = defaultFont
            }
        }
    }

    override fun initListeners() {
    }


    override fun initExtra() {


    }

    // 将已注册的Fragment中的文字恢复为默认字体
    fun resetRegisteredFragments() {
        // The fragments are copied to a list so the loop works on a snapshot. Fragments whose view
        // is null or not a ViewGroup are skipped.
        val fragments = this.fragments.toList()
        Log.d("FontRemove", "找到 ${fragments.size} 个已注册Fragment")
        runOnUiThread {
            fragments.forEach { fragment ->
                (fragment.view as? ViewGroup)?.let { applyDefaultTypefaceRecursively(it) }
            }
        }
    }

    /** Shows the loading view and disables the remove button while the font is being reset. */
    fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
        binding.textView1.isEnabled = false
    }

    // 显示加载状态并移除当前字体
    fun removeFont() {
        // These are the same two steps as showLoading, done before the reset starts.
        binding.loadingView.visibility = View.VISIBLE
        binding.textView1.isEnabled = false
        runOnUiThread {
            // The cache and registry are cleared first, then this screen's views, then the
            // fragment views. clearFontCache catches its own errors, so the view reset runs even
            // if clearing fails.
            clearFontCache(this)
            applyDefaultTypeface(this)
            resetRegisteredFragments()
        }
    }

    override fun onStart() {
        super.onStart()
        // Set in initData and cleared here, so the interstitial appears only on the first start.
        if (showAdOnStart) {
            AdManager.showHalfScreenAd("Interstitial_screen_on_font_detail_page", this)
            showAdOnStart = false
        }
    }


}
