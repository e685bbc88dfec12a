/*
 * Serializable holder for two strings, d and i, kept by @Keep.
 */
package com.dradedor.sjmfztmh.splash.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class EncryptionFontData(
    val d: String,
    val i: String,
) : Serializable
