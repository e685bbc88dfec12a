package com.prisanex.splash.ui

import com.dradedor.sjmfztmh.splash.data.Contents

/** What a tap on a package's image does, on the package grid it belongs to. */
class MoreActivityHolder(val activity: MoreActivity, private val action: (Contents) -> Unit) {
    /**
     * Runs the action given at construction; the activity is only held here.
     */
    fun onItemClick(contents: Contents) = action(contents)
}
