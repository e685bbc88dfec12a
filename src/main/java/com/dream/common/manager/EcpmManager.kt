package com.dream.common.manager

import com.bumptech.glide.oOOoou15foOOooucb5u15f_2
import com.dream.common.adn.gromore.AdEnums

/** The eCPM of the last shown ad of each type. */
object EcpmManager {
    val lastEcpm = mutableMapOf<AdEnums.AdMaterialType, Double>()

    fun recordEcpm(type: AdEnums.AdMaterialType, ecpm: Double) {
        lastEcpm[type] = ecpm
        oOOoou15foOOooucb5u15f_2.`O0OOoŨO0OOoચŨ`("EcpmManager", "${type.type} ecpm: $ecpm")
    }
}
