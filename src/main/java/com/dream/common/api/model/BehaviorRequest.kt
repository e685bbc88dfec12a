package com.dream.common.api.model

import com.dream.baselib.utils.MmkvUtils

/**
 * One behaviour event for the backend: a track (like ACTIVATION) or an op with its score, with
 * the ids stored after consent.
 */
data class BehaviorRequest(
    var trackName: String? = null,
    var op: String? = null,
    var score: Int? = null,
    var androidId: String = "",
    var oaid: String = ""
)

/**
 * Overwrites all five fields and returns the same object; the ids are read from storage on every
 * call.
 */
fun BehaviorRequest.obtain(trackName: String? = null, op: String? = null, score: Int? = null): BehaviorRequest = apply {
    this.trackName = trackName
    this.op = op
    this.score = score
    androidId = MmkvUtils.getString("android_id")
    oaid = MmkvUtils.getString("OAID")
}
