/*
 * Shows one font's name and a preview of it, and offers one next step: install, apply or remove.
 * initData reads three extras and picks the step from the FontStateRegistry flags. It then calls
 * updateButtons to show the matching button, and loads the typeface on an IO coroutine. The public
 * currentAction and updateButtons let the step change later, and a change to apply or remove shows
 * an interstitial.
 */
package com.prisanex.splash.ui

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import com.dream.common.ads.AdManager
import com.dradedor.sjmfztmh.databinding.ActivityFontDetailsInstallBinding
import com.dradedor.sjmfztmh.splash.base.BaseActivityFontBeautify
import com.ads.splash.util.FontManager
import com.ads.splash.util.FontStateRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActivityFontDetailsInstall : BaseActivityFontBeautify<ActivityFontDetailsInstallBinding>() {
    var typeface: Typeface? = null
    lateinit var fileName: String
    lateinit var fontUrl: String
    lateinit var displayName: String
    private var showAdOnStart = false

    @JvmField
    var currentAction: FontAction = FontAction.INSTALL
    /**
     * Null until the first updateButtons call, so that first call never shows an ad.
     */
    private var lastAction: FontAction? = null

    override fun initClickListeners() {
        // Install, apply and remove each go through InstallClickListener and its reward gate.
        binding.textView2.setOnClickListener(InstallClickListener(this, 0))

        binding.textView1.setOnClickListener(InstallClickListener(this, 1))

        binding.textView3.setOnClickListener(InstallClickListener(this, 2))
        binding.imageButton.setOnClickListener { finish() }
    }

    override fun loadAd() {
        // 广告加载
        AdManager.showInforStreamAd("global_information_flow", this, binding.adContainer)
    }


    override fun getTopView(): View {
        return binding.main
    }

    override fun initData() {
        // Set here and cleared in onStart, so the interstitial shows only on the first start and
        // not when the user comes back to this screen.
        showAdOnStart = true
        // All three extras are required: a missing one finishes the activity and returns before
        // any view or registry state is touched.
        fileName = intent.getStringExtra("file_name") ?: kotlin.run {
            finish(); return
        }
        fontUrl = intent.getStringExtra("font_url") ?: kotlin.run {
            finish(); return
        }
        displayName = intent.getStringExtra("display_name") ?: kotlin.run {
            finish(); return
        }
        binding.textView4.text = displayName

        // 根据注册表记忆状态设置初始操作
        val isApplied = FontStateRegistry.fileFlags[fileName] ?: false
        // Pending removal wins over applied, so with both flags true the step is REMOVE. With
        // neither flag set, or with the file absent from both maps, the step is INSTALL.
        val hasPendingRemoval = FontStateRegistry.pendingFlags[fileName] ?: false
        // 初始化操作类型
        currentAction = when {
            hasPendingRemoval -> FontAction.REMOVE
            isApplied -> FontAction.APPLY // 已应用时记录为应用操作
            else -> FontAction.INSTALL
        }
        updateButtons() // 更新UI

        // The font is fetched off the main thread, and only the view updates switch to
        // Dispatchers.Main.
        CoroutineScope(Dispatchers.IO).launch {
            val typefaceResult = FontManager.loadFontAsync(fontUrl, fileName)
            withContext(Dispatchers.Main) {
                typeface = typefaceResult
                // 直接应用Typeface（已在IO线程加载）
                binding.textView2.typeface = typefaceResult
                binding.textView3.typeface = typefaceResult
                binding.textView4.typeface = typefaceResult
                binding.textView1.typeface = typefaceResult
            }
        }
    }

    override fun initExtra() {


    }

    override fun initListeners() {
    }


    /**
     * 更新按钮显示状态（基于当前操作类型）
     */
    fun updateButtons() {
        // textView2：安装按钮（仅安装操作显示）
        binding.textView2.visibility = if (currentAction == FontAction.INSTALL) View.VISIBLE else View.GONE
        // textView1：应用按钮（仅应用操作显示）
        binding.textView1.visibility = if (currentAction == FontAction.APPLY) View.VISIBLE else View.GONE
        // textView3：移除按钮（仅移除操作显示）
        binding.textView3.visibility = if (currentAction == FontAction.REMOVE) View.VISIBLE else View.GONE
        // 如果操作类型发生变化，且不是初始化，则显示广告
        if (lastAction != null && lastAction != currentAction) {
            // For example, APPLY to REMOVE shows the interstitial, REMOVE to INSTALL shows none,
            // and a repeat call with the same step shows none either.
            when (currentAction) {
                FontAction.INSTALL ->{}
                FontAction.APPLY -> AdManager.showHalfScreenAd("Interstitial_screen_on_font_detail_page", this)
                FontAction.REMOVE -> AdManager.showHalfScreenAd("Interstitial_screen_on_font_detail_page", this)
            }
        }
        lastAction = currentAction
    }

    override fun onStart() {
        super.onStart()
        if (showAdOnStart) {
                AdManager.showHalfScreenAd("Interstitial_screen_on_font_detail_page", this)
            showAdOnStart = false
        }
    }

    }
