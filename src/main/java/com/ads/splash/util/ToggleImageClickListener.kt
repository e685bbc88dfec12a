/*
 * Handles clicks for a checkbox-like state held in a shared Ref.BooleanRef, moving it toward
 * unchecked (type 0) or checked (any other type). Because the flag is a shared reference, every
 * holder of the same object sees the change.
 */
package com.ads.splash.util

import android.view.View
import android.widget.ImageView
import com.dradedor.sjmfztmh.R
import kotlin.jvm.internal.Ref

class ToggleImageClickListener(private val isChecked: Ref.BooleanRef, private val shownImage: ImageView, private val hiddenImage: ImageView, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // 0: uncheck, otherwise: check
            0 -> if (isChecked.element) {
                isChecked.element = false
                shownImage.setImageResource(R.drawable.ic_agreement_check_weixuanzhong)
                hiddenImage.setImageResource(R.drawable.ic_agreement_check_xuanzhong)
            }
            else -> if (!isChecked.element) {
                isChecked.element = true
                shownImage.setImageResource(R.drawable.ic_agreement_check_weixuanzhong)
                hiddenImage.setImageResource(R.drawable.ic_agreement_check_xuanzhong)
            }
        }
    }
}
