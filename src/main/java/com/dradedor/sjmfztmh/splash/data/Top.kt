/*
 * Serializable top-level entry with an id and name that nests a Packages list.
 */
package com.dradedor.sjmfztmh.splash.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Top(
    val id: Int,
    val name: String,
    val packages: List<Packages>,
) : Serializable
