/*
 * Binds Contents items into a BaseQuickAdapter list. It loads each image with Glide from a base
 * URL joined with the item's url and forwards row taps to a MoreActivityHolder.
 */
package com.dradedor.sjmfztmh.splash.adapter

import com.dream.baselib.utils.EncryptUtils
import android.app.Activity
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dradedor.sjmfztmh.R
import com.dradedor.sjmfztmh.splash.data.Contents
import com.prisanex.splash.ui.MoreActivityHolder
import clickutil.ClickUtils

class MoreAdapter(
    layoutResId: Int,
    data: MutableList<Contents>? = null
) : BaseQuickAdapter<Contents, BaseViewHolder>(layoutResId, data) {
    /**
     * All three lateinit fields must be assigned before the first row is bound, because convert
     * reads each one and an unset field throws UninitializedPropertyAccessException.
     */
    lateinit var contentClickListener: MoreActivityHolder
    lateinit var baseUrl: String
    lateinit var activity: Activity
    override fun convert(holder: BaseViewHolder, item: Contents) {
        val imageView = holder.getView<ImageView>(R.id.wallpaperImage)
        // The full address is EncryptUtils.ds(baseUrl) followed directly by item.url, with no
        // separator added. Glide uses the application context, so the load is tied to the
        // application's lifecycle rather than the activity's.
        Glide.with(activity.applicationContext).load(EncryptUtils.ds(baseUrl) + item.url).into(imageView)
        Log.e("xxxxxx", "convert: ===========" + EncryptUtils.ds(baseUrl) + item.url)

        ClickUtils.setOnClickListener(holder.itemView) {
            contentClickListener.onItemClick(item)
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
