/*
 * Serializable group with id, name and typeId that owns a list of Contents entries.
 */
package com.dradedor.sjmfztmh.splash.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Packages(
    val contents: List<Contents>,
    val id: Int,
    val name: String,
    val typeId: Int,
) : Serializable
