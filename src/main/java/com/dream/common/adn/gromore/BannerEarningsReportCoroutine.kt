/*
 * Uploads a banner earnings record with empty text fields and -1.0 as the ecpm; being suspend, it
 * must run inside a coroutine.
 */
package com.dream.common.adn.gromore

import com.dream.common.api.model.EarningsInfoRequest
import com.dream.common.manager.BehaviorManager

suspend fun reportBannerEarnings() {
    val bannerEarningsInfo = EarningsInfoRequest(
        "",
        -1.0,
        "Banner",
        "",
        "",
    )
    BehaviorManager.uploadEarningsInfo(bannerEarningsInfo)
}
