/*
 * Serializable pairing of a string key with an image resource id.
 */
package com.dradedor.sjmfztmh.splash.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BgImage(
    val key: String,
    val imageResId: Int,
) : Serializable
