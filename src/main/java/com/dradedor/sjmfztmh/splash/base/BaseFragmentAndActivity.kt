/*
 * Adds a fragment list that font-applying fragments join and leave themselves.
 */
package com.dradedor.sjmfztmh.splash.base

import androidx.viewbinding.ViewBinding

abstract class BaseFragmentAndActivity<VBD : ViewBinding> : BaseActivityFontBeautify<VBD>() {

    val fragments = ArrayList<BaseFragmentFontBeautify<*>>()
}
