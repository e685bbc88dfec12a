/*
 * Binds WallpaperContents into grid cells by passing each item's url through EncryptUtils.ds. The
 * result is loaded into the avatar with Glide, and taps go to an optional WallpaperClickCallback.
 */
package com.dradedor.sjmfztmh.splash.adapter

import com.dream.baselib.utils.EncryptUtils
import android.app.Activity
import android.widget.ImageView
import app.splash.contract.WallpaperClickCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dradedor.sjmfztmh.R
import com.dradedor.sjmfztmh.splash.data.WallpaperContents

class WallpaperImageAdapter(
    val mContents: Activity,
    private val wallpaperType: String
) : BaseQuickAdapter<WallpaperContents, BaseViewHolder>(layoutResId = R.layout.advanced_item_layout) {
    var clickListener: WallpaperClickCallback? = null

    override fun convert(holder: BaseViewHolder, item: WallpaperContents) {
        val avatar = holder.getView<ImageView>(R.id.avatar)
        // Either value of wallpaperType yields EncryptUtils.ds(item.url), and the result is logged
        // and passed to Glide unchanged.
        val url = if (wallpaperType.equals("STATIC_WALLPAPER")) {
            EncryptUtils.ds(item.url)
        } else {
            EncryptUtils.ds(item.url)
        }
        AppUtils.d("WallpaperImageAdapter", url)
        Glide.with(mContents.applicationContext).load(url).into(avatar)
        avatar.isClickable = true

        // The callback is read when the tap happens, so a listener assigned after binding still
        // receives it; with no listener set, the tap is ignored.
        avatar.setOnClickListener {
            clickListener?.onItemClick(item)
        }


    }
}
