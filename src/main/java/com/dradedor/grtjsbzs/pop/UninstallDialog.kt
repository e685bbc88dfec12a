/*
 * Shows a centered popup that closes only through its own controls, because touches outside and
 * the back key are both turned off. onCreate looks up the close icon and two text views from
 * dialog_uninstall and paints one text with a gradient. It then gives each view an
 * UninstallClickListener built from this popup and its own index: 0 for close, 1 for the gradient
 * text, 2 for the uninstall text.
 */
package com.dradedor.grtjsbzs.pop

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.GlideHelper
import com.dradedor.sjmfztmh.R
import com.lxj.xpopup.core.CenterPopupView
import textstyle.TextStyleUtil
import app.uninstall.UninstallClickListener

class UninstallDialog(context: Context) : CenterPopupView(context) {
    lateinit var tvUninstall: TextView
    lateinit var imgClose: ImageView
    lateinit var tvLook: TextView
    lateinit var container: FrameLayout
    /**
     * Must be set before the popup is measured, because getMaxWidth force-unwraps it to read the
     * screen width.
     */
    var mContext: Activity? = null

    override fun onCreate() {
        popupInfo.isDismissOnTouchOutside = false
        popupInfo.isDismissOnBackPressed = false
        tvUninstall = findViewById<TextView>(R.id.tvUninstall)
        tvLook = findViewById<TextView>(R.id.txt_uninstall)
        imgClose = findViewById(R.id.img_close)
        TextStyleUtil.setGradientText(tvLook, "#037FFF", 30f, "#7972F3")
        imgClose.setOnClickListener(UninstallClickListener(this, 0))
        tvLook.setOnClickListener(UninstallClickListener(this, 1))
        tvUninstall.setOnClickListener(UninstallClickListener(this, 2))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_uninstall
    }

    override fun getMaxHeight(): Int {
        return super.getMaxHeight()
    }

    override fun getMaxWidth(): Int {
        return GlideHelper.getScreenWidth(mContext!!)
    }

}
