/*
 * Serializable root pairing a prefix with Top entries, which nest Packages and then Contents.
 */
package com.dradedor.sjmfztmh.splash.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TopTypeBean(
    val prefix: String,
    val top: List<Top>,
) : Serializable
