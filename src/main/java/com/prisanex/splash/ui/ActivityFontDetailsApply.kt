/*
 * Shows a font detail screen with the name passed in the Intent, sample texts, an inline ad and an
 * apply button. initData reads the required extras and closes the screen if any of them is
 * missing. setupClickListeners hands the apply tap to FontApplyClickListener in mode 0. A
 * half-screen ad runs once, on the first onStart after initData sets the flag.
 */
package com.prisanex.splash.ui

import android.graphics.Typeface

import com.dream.common.ads.AdManager
import com.dradedor.sjmfztmh.databinding.ActivityFontDetailsApplyBinding
import com.dradedor.sjmfztmh.splash.base.BaseActivityFontBeautify

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * 字体详情应用Activity
 * 作用：展示传入的字体名称，并根据字体Url加载字体
 */
class ActivityFontDetailsApply : BaseActivityFontBeautify<ActivityFontDetailsApplyBinding>() {


    // 当前加载的字体实例
    var currentTypeface: Typeface? = null
    private var shouldShowAd = false
    /**
     * Sets all seven sample text views to the system default typeface; currentTypeface is not read
     * here.
     */
    fun applyTypefaceToViews() {
        val defaultTypeface = Typeface.DEFAULT // 系统默认字体
        binding.textView6.typeface = defaultTypeface
        binding.textView7.typeface = defaultTypeface
        binding.textView8.typeface = defaultTypeface
        binding.textView9.typeface = defaultTypeface
        binding.textView3.typeface = defaultTypeface
        binding.textView4.typeface = defaultTypeface
        binding.textView5.typeface = defaultTypeface
    }
    // 从Intent中获取的参数
    lateinit var fileName: String
    lateinit var fontUrl: String
    lateinit var displayName: String
    override fun initData() {
        shouldShowAd = true
        // 1. 从Intent中获取传入的参数
        fileName = intent.getStringExtra("file_name") ?: run {
            finish(); return
        }
        fontUrl = intent.getStringExtra("font_url") ?: run {
            finish(); return
        }
        displayName = intent.getStringExtra("display_name") ?: run {
            finish(); return
        }
        // 2. 加载字体并显示示例文本
        binding.textView2.text = displayName
        CoroutineScope(Dispatchers.Main).launch{
        }
    }

    override fun initViews() {

        // Loads the information-flow ad into adContainer while the views are set up.
        AdManager.showInforStreamAd("global_information_flow",this,binding.adContainer)
    }

    override fun initListeners() {

    }

    override fun setupClickListeners() {
        // 底部TextView点击事件（字体切换）
        binding.textView1.setOnClickListener {//使用中
            FontApplyClickListener(this, 0).onClick(it)
        }

        // 底部返回按钮点击事件
        binding.imageButton.setOnClickListener {//返回
            finish()
        }
    }

    override fun initExtra() {
    }
    override fun onStart() {
        super.onStart()
        // The flag set in initData is consumed here, so later onStart calls, such as returning
        // from another screen, show no further ad.
        if (shouldShowAd) {
            AdManager.showHalfScreenAd("Interstitial_screen_on_font_detail_page", this)
            shouldShowAd = false
        }
    }
}
