package com.dream.common.manager

import com.bumptech.glide.AppUtils
import com.dream.common.adn.gromore.AdEnums

/** The eCPM of the last shown ad of each type. */
object EcpmManager {
    val lastEcpm = mutableMapOf<AdEnums.AdMaterialType, Double>()

    fun recordEcpm(type: AdEnums.AdMaterialType, ecpm: Double) {
        // Only the newest value per type is kept; older ones are overwritten.
        lastEcpm[type] = ecpm
        AppUtils.d("EcpmManager", "${type.type} ecpm: $ecpm")
    }
}
