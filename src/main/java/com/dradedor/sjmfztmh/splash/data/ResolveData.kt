/*
 * Serializable holder of the fontsCN and fontsEN string lists, which share one prefix.
 */
package com.dradedor.sjmfztmh.splash.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ResolveData(
    val fontsCN: List<String>,
    val fontsEN: List<String>,
    val prefix: String,
) : Serializable
