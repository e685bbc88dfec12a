/*
 * Binds each emoticon entry to an ImageView through BaseQuickAdapter, loading the image from
 * EncryptUtils.ds(prefix) followed by the entry's url.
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

class EmoImageAdapter(layoutResId: Int, data: MutableList<Contents>? = null) : BaseQuickAdapter<Contents, BaseViewHolder>(layoutResId, data) {
    lateinit var prefix: String
    /**
     * Both must be set before the first bind, or convert throws on the uninitialized property.
     */
    lateinit var activity: Activity

    override fun convert(holder: BaseViewHolder, item: Contents) {
        val imageView = holder.getView<ImageView>(R.id.imageView)
        // Glide gets the application context, so loads are not tied to the activity's lifecycle.
        val applicationContext = activity.applicationContext
        Glide.with(applicationContext).load(EncryptUtils.ds(prefix) + item.url) // 加载网络图片
            .into(imageView) // 设置到 ImageView 上
        Log.e("xxxxxx", "convert: ===========" + EncryptUtils.ds(prefix) + item.url)
    }
}
