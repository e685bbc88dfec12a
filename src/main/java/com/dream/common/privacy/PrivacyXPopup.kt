package com.dream.common.privacy

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.dradedor.sjmfztmh.R
import com.lxj.xpopup.core.CenterPopupView
import utils.CommonUtils

class PrivacyXPopup(
    val activity: Activity,
    val onAgree: () -> Unit
) : CenterPopupView(activity) {
    override fun getImplLayoutId(): Int = R.layout.layout_privacy_popup

    override fun onCreate() {
        val infoTv = findViewById<TextView>(R.id.tv_info)
        val agreeBtn = findViewById<View>(R.id.btn_agree)
        val refuseBtn = findViewById<View>(R.id.btn_refuse)

        CommonUtils.setRoundBackground(refuseBtn, "#F5F5F5", 10f, null)
        CommonUtils.setRoundBackground(agreeBtn, "#037FFF", 10f, "#99037FFF")

        val text = "您点击同意即表示您已阅读并同意《用户协议》以及《隐私政策》" +
                "我们依据最新的法律，向您说明该软件的隐私政策，特向您推送本提示。" +
                "请您阅读并充分理解相关条款" +
                "我们承诺:我们会严格按照《网络安全法》、《信息网络传播保护条例》等保护您的个人信息;" +
                "如果未经您的授权.我们不会使用您的个人信息用于您未授权的其他途径或目的。"
        val span = SpannableString(text)
        // indexOf takes the first match only, and a missing title just leaves that text unlinked.
        val p = text.indexOf("《隐私政策》")
        if (p >= 0) span.setSpan(PrivacyLinkSpan(this, 0), p, p + "《隐私政策》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val u = text.indexOf("《用户协议》")
        if (u >= 0) span.setSpan(PrivacyLinkSpan(this, 1), u, u + "《用户协议》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        infoTv.text = span
        // Without LinkMovementMethod the spans render but taps on them never reach onClick.
        infoTv.movementMethod = LinkMovementMethod.getInstance()

        // The consent is saved and the after-consent work started before onAgree, which runs
        // before dismiss, so the callback sees the popup still showing.
        agreeBtn.setOnClickListener {
            PrivacyManager.savePrivacyAgreed(true)
            PrivacyManager.initAfterAgree(activity)
            onAgree()
            dismiss()
        }
        // Refusing dismisses the popup and then exits the app, so the user cannot continue without
        // agreeing.
        refuseBtn.setOnClickListener {
            dismiss()
            CommonUtils.exitApp(activity)
        }
    }
}
