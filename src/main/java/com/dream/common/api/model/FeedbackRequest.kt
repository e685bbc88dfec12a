/*
 * Feedback text and a contact address, posted by submitFeedback.
 */
package com.dream.common.api.model

data class FeedbackRequest(val content: String, val contact: String)
