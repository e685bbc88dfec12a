/*
 * Shows a two-column grid of the contents carried in a Packages extra, titled with the name extra.
 * Tapping an item opens MoreDetailsActivity with that item and the same prefix. initData fills
 * every lateinit field and sets adShown, so onStart shows the half-screen ad once after setup, and
 * later restarts skip it.
 */
package com.prisanex.splash.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import clickutil.ClickUtils
import com.dream.common.ads.AdManager
import com.dradedor.sjmfztmh.R
import com.dradedor.sjmfztmh.databinding.ActivityMoreBinding
import com.dradedor.sjmfztmh.splash.adapter.MoreAdapter
import com.dradedor.sjmfztmh.splash.base.BaseActivityFontBeautify
import com.dradedor.sjmfztmh.splash.data.Packages

class MoreActivity : BaseActivityFontBeautify<ActivityMoreBinding>() {
    companion object{
        const val defaultIndex = 0
    }
    var adShown:Boolean = false
    lateinit var moreAdapter:MoreAdapter
    lateinit var prefix: String
    lateinit var name: String
    lateinit var bean: Packages
    override fun initData(){
        adShown  = true
        // getStringExtra can return null, and toString then yields the text "null" instead of
        // failing.
        prefix = intent.getStringExtra("prefix").toString()
        name = intent.getStringExtra("name").toString()
        bean =
            intent.getSerializableExtra("more_list") as Packages
        binding.textView.text = name
        moreAdapter =
            MoreAdapter(R.layout.item_more).apply {
                this.activity = this@MoreActivity
                // The prefix extra becomes the adapter's base URL, presumably for building item
                // addresses.
                this.baseUrl = this@MoreActivity.prefix
            }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = moreAdapter
        moreAdapter.setList(bean.contents)
        // The callback receives the clicked item, which is forwarded unchanged as the image_bean
        // extra.
        moreAdapter.contentClickListener = MoreActivityHolder(this) {
            startActivity(
                Intent(this, MoreDetailsActivity::class.java)
                    .putExtra("prefix", prefix)
                    .putExtra("image_bean", it)
            )
        }
        ClickUtils.setOnClickListener(binding.bntBack){
            finish()
        }
    }
    override fun loadAds(){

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
        // adShown is true only after initData, so this fires on the first start, not on returns
        // from the details screen.
        if(adShown){
            AdManager.showHalfScreenAd("details_page_banner_for_emojis",this)
            adShown = false
        }
    }
}
