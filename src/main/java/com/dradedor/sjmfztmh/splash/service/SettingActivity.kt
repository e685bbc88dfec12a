/*
 * An empty activity on the shared font-styled base class, bound to the lock-screen settings
 * layout, with no data, views or listeners wired yet.
 */
package com.dradedor.sjmfztmh.splash.service

import com.dradedor.sjmfztmh.databinding.ActivitySetLockScreenBinding
import com.dradedor.sjmfztmh.splash.base.BaseActivityFontBeautify

class SettingActivity : BaseActivityFontBeautify<ActivitySetLockScreenBinding>() {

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
