/*
 * One ad earnings report; amount is -1.0 when the eCPM is unreadable.
 */
package com.dream.common.api.model

data class EarningsInfoRequest(
    var adPlatform: String,
    var amount: Double,
    val type: String,
    var tag: String,
    val slotId: String
)
