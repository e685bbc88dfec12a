/*
 * Serializable record linking a displayName and fileName to a bgKey string.
 */
package com.dradedor.sjmfztmh.splash.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FontPair(
    val displayName: String,
    val fileName: String,
    val bgKey: String,
) : Serializable
