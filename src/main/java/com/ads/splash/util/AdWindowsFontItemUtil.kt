/*
 * Shows a centered popup from the shoxing_tanchuan_kuang layout with a close button and a look-ad
 * button, capped at the full screen width. Touching outside and the back key cannot dismiss it.
 * The popup ends through the button listeners, each an AdWindowsFontClickListener holding this
 * popup, or through closeDialog.
 */
package com.ads.splash.util

import android.app.Activity
import android.content.Context
import android.widget.ImageButton
import com.bumptech.glide.GlideHelper
import com.dream.baselib.utils.AppContextHolder
import com.dradedor.sjmfztmh.R
import com.lxj.xpopup.core.CenterPopupView

class AdWindowsFontItemUtil(context: Context) : CenterPopupView(context) {
    lateinit var imgClose: ImageButton
    lateinit var imgLookAd: ImageButton
    @JvmField
    var mContext: Activity? = null
    @JvmField
    var onDismissCallback: (() -> Unit)? = null
    companion object {
        const val DEFAULT_VALUE = 0
    }
    public override fun getImplLayoutId(): Int {
        return R.layout.shoxing_tanchuan_kuang
    }
    /**
     * 禁止点击外部和返回键关闭弹窗，并绑定按钮点击事件
     */
    public override fun onCreate() {
        popupInfo.isDismissOnTouchOutside = false
        popupInfo.isDismissOnBackPressed = false
        imgClose = findViewById(R.id.img_close)
        imgLookAd = findViewById(R.id.img_look_ad)
        // Both buttons get the same listener type and differ only in the code passed:
        // DEFAULT_VALUE, which is 0, for close and 1 for look-ad.
        imgClose.setOnClickListener(AdWindowsFontClickListener(this,DEFAULT_VALUE))
        imgLookAd.setOnClickListener(AdWindowsFontClickListener(this,1))
    }
    public override fun getMaxWidth(): Int {
        // The width limit is the device screen width, read through the application context rather
        // than mContext.
        return GlideHelper.getScreenWidth(AppContextHolder.getAppContext())
    }
    public override fun getMaxHeight(): Int {
        return super.getMaxHeight()
    }

    fun closeDialog() {
        dismiss()
    }
}
