package com.dream.common.api.model

/** A risk seen on the device: what it is and what was read. */
data class RiskRequest(val type: String, val detail: String, val androidId: String)
