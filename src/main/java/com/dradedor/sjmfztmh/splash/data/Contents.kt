/*
 * Serializable record of an id, a type id and a URL.
 */
package com.dradedor.sjmfztmh.splash.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Contents(
    val id: Int,
    val typeId: Int,
    val url: String,
) : Serializable
