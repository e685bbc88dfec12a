package com.dream.common.ui.activity

import com.dream.baselib.base.BaseActivity
import com.dream.common.databinding.ActivityContactUsBinding

/** Feedback: the text and a contact address, sent to the backend. */
class ContactUsActivity : BaseActivity<ActivityContactUsBinding>() {
    override fun initViews() {}
    override fun initData() {}
    override fun initObservers() {}
    override fun initExtra() {}

    override fun initListeners() {
        binding.imageView.setOnClickListener { finish() }
        // The handler gets mode 0 here; the submit coroutine uses 1 for success and 2 for failure.
        binding.button.setOnClickListener { FeedbackSubmitHandler(this, 0).invoke(null) }
    }
}
