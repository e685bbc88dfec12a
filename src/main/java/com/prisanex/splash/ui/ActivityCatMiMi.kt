/*
 * An empty activity on the font-styled base class bound to its own layout, with every setup hook
 * left blank.
 */
package com.prisanex.splash.ui

import com.dradedor.sjmfztmh.databinding.ActivityCatMiMiBinding
import com.dradedor.sjmfztmh.splash.base.BaseActivityFontBeautify

class ActivityCatMiMi : BaseActivityFontBeautify<ActivityCatMiMiBinding>() {


    override fun initData() {

    }

    override fun initViews() {

    }

    override fun initListeners() {

    }

    override fun setupClickListeners() {

    }

    override fun initExtra() {

    }


}
