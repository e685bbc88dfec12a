/*
 * Reads ContactUsActivity's feedback and contact fields and, when the feedback passes, hands both
 * strings to FeedbackSubmitCoroutine launched on the activity's lifecycleScope; the same class,
 * built with a different mode, acts as that submission's success or failure callback.
 */
package com.dream.common.ui.activity

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.network2.NetworkUtils
import kotlin.jvm.functions.Function1

/**
 * Dispatches on mode: 0 validates the input and starts submission, 1 handles success, and any
 * other value shows a failure message built from result.
 */
class FeedbackSubmitHandler(
    @JvmField val activity: ContactUsActivity,
    @JvmField val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {

                // Trimming first means input of only spaces counts as empty.
                val contactFeedback = activity.binding.editTextText2.text.toString().trim()
                val contact = activity.binding.editTextTextEmailAddress.text.toString().trim()
                if (contactFeedback.isEmpty()) {
                    NetworkUtils.showToast(activity, Toast.LENGTH_LONG, "请输入您的反馈内容")
                } else if (contactFeedback.length < 5) {
                    // Trimmed length below 5 lands here: four characters are rejected, five go on
                    // to submit.
                    NetworkUtils.showToast(activity, Toast.LENGTH_LONG, "至少输入五个字")
                } else {
                    // Starts the submit coroutine on the activity's lifecycle scope
                    com.bumptech.glide.AppUtils.launchDefault(
                        activity.lifecycleScope, null, null,
                        FeedbackSubmitCoroutine(activity, contactFeedback, contact, null), 3
                    )
                }
                Unit
            }
            1 -> {

                activity.finish()
                NetworkUtils.showToast(activity, Toast.LENGTH_LONG, "反馈提交成功，我们会尽快处理！")
                Unit
            }
            else -> {

                // Other modes need result to be a non-null String, or this cast throws.
                val message = result as String
                NetworkUtils.showToast(activity, Toast.LENGTH_LONG, "提交失败: $message")
                Unit
            }
        }
    }
}
