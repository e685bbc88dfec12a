/*
 * Shows a static screen that puts the gathered-information string resource in its text view and
 * finishes when the icon is tapped. The data, observer and extra hooks of BaseActivity are left
 * empty.
 */
package com.dream.common.ui.activity

import com.dream.baselib.base.BaseActivity
import com.dream.common.databinding.ActivityGatheInformationBinding

/** The personal information the app gathers. */
class GatheInformationActivity : BaseActivity<ActivityGatheInformationBinding>() {
    override fun initViews() {
        binding.textView.setText(com.dradedor.sjmfztmh.R.string.gathered_information)
    }

    override fun initData() {}
    override fun initObservers() {}
    override fun initExtra() {}

    override fun initListeners() {
        binding.icon.setOnClickListener { finish() }
    }
}
