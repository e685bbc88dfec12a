package com.dream.common.adn.gromore

object AdEnums {
    enum class AdType(val type: String) { SPLASH("splash") }

    /**
     * type holds the lower-case string used in logs, as EcpmManager.recordEcpm prints it.
     */
    enum class AdMaterialType(val type: String) { SPLASH("splash"), VIDEO("video") }

    /** How a splash ad closed: skip, countdown over, click-through, video finished. */
    enum class SplashCloseType { CLICK_SKIP, COUNT_DOWN_OVER, CLICK_JUMP, VIDEO_PLAYER_COMPLETE }
}
