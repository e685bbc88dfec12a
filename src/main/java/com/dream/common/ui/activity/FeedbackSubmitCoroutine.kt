/*
 * Sends the user's feedback text and contact to the API inside safeApiCall, then passes the
 * outcome to FeedbackSubmitHandler. Success uses mode 1 with no message, and failure uses mode 2
 * with the error's message.
 */
package com.dream.common.ui.activity

import com.dream.baselib.network.onError
import com.dream.baselib.network.onSuccess
import com.dream.baselib.network.safeApiCall
import com.dream.common.api.model.FeedbackRequest
import com.dream.common.manager.BehaviorManager
import kotlinx.coroutines.CoroutineScope

/** Submits the feedback, then closes the screen on success or shows why it failed. */
class FeedbackSubmitCoroutine(
    private val activity: ContactUsActivity,
    private val content: String,
    private val contact: String,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used. The request is built from the two strings exactly as the
     * screen passed them.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        safeApiCall { BehaviorManager.apiService.submitFeedback(FeedbackRequest(content, contact)) }
            .onSuccess { FeedbackSubmitHandler(activity, 1).invoke(null) }
            .onError { FeedbackSubmitHandler(activity, 2).invoke(it.message) }
    }
}
