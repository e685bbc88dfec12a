/*
 * MainActivity binds the ActivtyMainBinding layout to a MainViewModel obtained through
 * viewModels(). Every setup hook is empty, so it adds no views, data, listeners or observers of
 * its own.
 */
package com.prisanex.splash.ui

import androidx.activity.viewModels
import com.dream.baselib.base.BaseViewModel
import com.dradedor.sjmfztmh.databinding.ActivtyMainBinding
import com.dradedor.sjmfztmh.splash.base.BaseActivityFontBeautify
import com.dradedor.sjmfztmh.splash.vm.MainViewModel

class MainActivity : BaseActivityFontBeautify<ActivtyMainBinding>() {
    val vm: MainViewModel by viewModels()

    override fun getViewModel(): BaseViewModel {
        return vm!!
    }

    override fun initViews() {
    }

    override fun initData() {
    }

    override fun initListeners() {
    }

    override fun initObservers() {
    }

    override fun initExtra() {
    }
}
