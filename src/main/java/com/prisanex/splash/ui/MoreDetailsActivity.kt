/*
 * Displays one Contents image, loaded by Glide from the decoded prefix joined to the item's url,
 * with save and back buttons. Start-up fails if the image_bean extra is missing or is not a
 * Contents. loadAds puts an information-stream ad in frameLayout, and onStart shows a half-screen
 * ad only on the first start after initData.
 */
package com.prisanex.splash.ui

import com.dream.baselib.utils.EncryptUtils
import android.view.View
import clickutil.ClickUtils
import com.bumptech.glide.Glide
import com.dream.common.ads.AdManager
import com.dradedor.sjmfztmh.databinding.ActivityMoreDetailsBinding
import com.dradedor.sjmfztmh.splash.base.BaseActivityFontBeautify
import com.dradedor.sjmfztmh.splash.data.Contents

class MoreDetailsActivity : BaseActivityFontBeautify<ActivityMoreDetailsBinding>() {
    companion object{
        const val defaultIndex = 0
    }
    lateinit var bean: Contents
    lateinit var prefix: String
    var firstStart = false
    override fun initData() {
        firstStart = true
        // A missing prefix becomes an empty string, which is still passed through EncryptUtils.ds
        // before use.
        prefix = intent.getStringExtra("prefix") ?: ""
        bean =
            intent.getSerializableExtra("image_bean") as? Contents
                ?: throw IllegalArgumentException("图片数据不能为空")

        Glide.with(this)
            .load(EncryptUtils.ds(prefix) + bean.url)
            .into(binding.detailImageView)

        // 设置点击监听器
        ClickUtils.setOnClickListener(binding.bntSave) {
            MoreDetailsClickHandler(
                this,
                0
            ).invoke(it)
        }

        ClickUtils.setOnClickListener(binding.bntBack) {
            finish()
        }
    }

    override fun loadAds() {
        AdManager.showInforStreamAd(
            "global_information_flow",
            this,binding.frameLayout)
    }

    override fun initListeners() {

    }

    override fun getTopView(): View {
        return binding.main
    }

    override fun initViews() {

    }

    override fun initExtra() {
    }

    override fun onStart() {
        super.onStart()
        // firstStart resets after one use, so returning to this screen does not show the banner
        // again.
        if (firstStart){
            AdManager.showHalfScreenAd("expression_page_banner",this)
            firstStart = false
        }
    }

}
