/*
 * Serializable holder for a list of Packages and a prefix string.
 */
package com.dradedor.sjmfztmh.splash.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class EmoBean(
    val packages: List<Packages>,
    val prefix: String,
) : Serializable
