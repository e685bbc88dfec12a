/*
 * Profile tab fragment: initData shows a half-screen ad, and initViews fills the version and
 * device ID labels and wires six rows to MineClickListener. The ID label shows the first eight hex
 * digits of the Android ID as a decimal number. The remaining lifecycle hooks are empty.
 */
package com.dradedor.sjmfztmh.splash.ui.fragment

import com.bumptech.glide.AppUtils
import com.bumptech.glide.GlideHelper
import com.dream.baselib.utils.DeviceIdUtils
import com.dream.common.ads.AdManager
import com.dradedor.sjmfztmh.databinding.FragmentMineBinding
import com.dradedor.sjmfztmh.splash.base.BaseFragmentFontBeautify

class MineFragment : BaseFragmentFontBeautify<FragmentMineBinding>() {
    override fun initData() {
        // 展示半屏广告
        AdManager.showHalfScreenAd(
            "interstitial_ad_on_tab_4",requireActivity()
        )
    }
    fun onAdClosed() {
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
    @OptIn(ExperimentalStdlibApi::class)
    override fun initViews() {
        binding!!.secondText.text = "v${GlideHelper.getAppVersionName(requireActivity())}"

        // 取 Android ID 的前 8 位十六进制，转为十进制字符串
        val context = requireActivity()
        // Shown as is whenever the ID is empty or parsing throws.
        var androidId = "00000000"
        try {
            var hexId = DeviceIdUtils.getAndroidId(context).replace("-", "")
            if (hexId.isNotEmpty()) {
                // Short IDs are left-padded, e.g. abc becomes 00000abc, which parses to 2748.
                if (hexId.length < 8) {
                    hexId = hexId.padStart(8, '0')
                } else if (hexId.length > 8) {
                    hexId = hexId.substring(0, 8)
                }
                // Eight hex digits always fit in ULong; e.g. 1a2b3c4d gives 439041101. Non-hex
                // characters throw here and keep the fallback text.
                val value = hexId.hexToULong()
                AppUtils.d("AndroidIdHelper", "get8DigitAndroidId:  $value")
                androidId = value.toString()
            }
        } catch (e: Exception) {
        }
        binding!!.idText.text = "ID:$androidId"

        // The row-to-mode mapping is not in layout order: fifthLayout copies the email (2),
        // thirdLayout opens contact (3), fourthLayout opens the privacy list (4), and sixthLayout
        // (5) shows the no-new-version toast.
        binding!!.firstLayout.setOnClickListener(
            MineClickListener(
                this,
                0
            )
        )
        binding!!.secondLayout.setOnClickListener(
            MineClickListener(
                this,
                1
            )
        )
        binding!!.fifthLayout.setOnClickListener(
            MineClickListener(
                this,
                2
            )
        )
        binding!!.thirdLayout.setOnClickListener(
            MineClickListener(
                this,
                3
            )
        )
        binding!!.fourthLayout.setOnClickListener(
            MineClickListener(
                this,
                4
            )
        )
        binding!!.sixthLayout.setOnClickListener(
            MineClickListener(
                this,
                5
            )
        )
    }

    override fun initListeners() {}
    override fun initObservers() {}
    override fun initExtra() {}

    fun onVisible() {

    }

    fun onHidden() {

    }

}
