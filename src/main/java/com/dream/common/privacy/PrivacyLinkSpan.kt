package com.dream.common.privacy

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

// type 0 opens the privacy policy, any other value the user agreement
class PrivacyLinkSpan(
    private val popup: PrivacyXPopup,
    private val type: Int
) : ClickableSpan() {
    /**
     * Opens the page with popup.activity, so the span always needs the popup it was built from.
     */
    override fun onClick(widget: View) {
        when (type) {
            0 -> PrivacyManager.openPrivacyPolicy(popup.activity)
            else -> PrivacyManager.openUserAgreement(popup.activity)
        }
    }

    /**
     * Both branches set the same link colour and drop the underline, so the two links look alike.
     */
    override fun updateDrawState(ds: TextPaint) {
        when (type) {
            0 -> {
                ds.color = -0xffff01
                ds.isUnderlineText = false
            }
            else -> {
                ds.color = -0xffff01
                ds.isUnderlineText = false
            }
        }
    }
}
