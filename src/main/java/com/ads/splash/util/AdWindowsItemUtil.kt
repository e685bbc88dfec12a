/*
 * Shows a centered popup from the av_tanchuan_kuang layout, capped at screen width, whose close
 * and look-ad buttons go to AdWindowsItemClickListener with codes 0 and 1. Outside touches and
 * back presses are switched off in onCreate before the buttons are looked up. The popup then ends
 * only through those listeners or closeDialog.
 */
package com.ads.splash.util

import android.app.Activity
import android.content.Context
import android.widget.ImageButton
import com.bumptech.glide.GlideHelper
import com.dream.baselib.utils.AppContextHolder
import com.dradedor.sjmfztmh.R
import com.lxj.xpopup.core.CenterPopupView

class AdWindowsItemUtil(context: Context) : CenterPopupView(context) {
    lateinit var imgClose: ImageButton
    lateinit var imgLookAd: ImageButton
    @JvmField
    var mContext: Activity? = null
    public override fun getImplLayoutId(): Int {
        return R.layout.av_tanchuan_kuang
    }

    public override fun onCreate() {
        popupInfo.isDismissOnTouchOutside = false
        popupInfo.isDismissOnBackPressed = false
        imgClose = findViewById(R.id.img_close)
        imgLookAd = findViewById(R.id.img_look_ad)
        imgClose.setOnClickListener(AdWindowsItemClickListener(this,0))
        imgLookAd.setOnClickListener(AdWindowsItemClickListener(this,1))
    }

    public override fun getMaxWidth(): Int {
        return GlideHelper.getScreenWidth(AppContextHolder.getAppContext())
    }

    public override fun getMaxHeight(): Int {
        return super.getMaxHeight()
    }

    /** The item window's downloads go through ImageDownloader. */
    companion object : ImageDownloader()

    /**
     * This public wrapper around dismiss() lets code holding a reference to this popup close it.
     */
    fun closeDialog() {
        dismiss()
    }
}
