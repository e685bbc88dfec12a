/*
 * Shows a static screen with the SDK list string resource in its text view. Tapping iconImage
 * finishes it, and the other BaseActivity hooks do nothing.
 */
package com.dream.common.ui.activity

import com.dream.baselib.base.BaseActivity
import com.dream.common.databinding.ActivitySdkListBinding

/** The third-party SDKs the app uses. */
class SdkListActivity : BaseActivity<ActivitySdkListBinding>() {
    override fun initViews() {
        binding.textView.setText(com.dradedor.sjmfztmh.R.string.sdk_list)
    }

    override fun initData() {}
    override fun initObservers() {}
    override fun initExtra() {}

    override fun initListeners() {
        binding.iconImage.setOnClickListener { finish() }
    }
}
