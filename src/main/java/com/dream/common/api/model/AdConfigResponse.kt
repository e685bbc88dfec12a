package com.dream.common.api.model

/**
 * The server's ad switches: status true is review mode; a key shows ads when its opStatus is "1".
 */
data class AdConfigResponse(
    val status: Boolean = true,
    val adOpVos: List<AdOp> = emptyList(),
    val adInfoVos: List<AdInfo> = emptyList()
) {
    /**
     * opStatus defaults to "0", so an op built without one counts as off.
     */
    data class AdOp(val op: String = "", val opStatus: String = "0")
    data class AdInfo(val opKey: String = "", val opValue: String = "")
}
