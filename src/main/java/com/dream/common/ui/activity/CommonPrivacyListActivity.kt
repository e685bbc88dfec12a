/*
 * Reads and writes the personalised-ads choice under KEY_PERSONALIZED_ADS, and opens the policy
 * pages and two detail screens.
 */
package com.dream.common.ui.activity

import android.content.Intent
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.MmkvUtils
import com.dream.common.ads.AdManager
import com.dream.common.databinding.ActivityCommonPrivacyListBinding
import com.dream.common.privacy.PrivacyManager

/**
 * Privacy settings: the policy, the user agreement, the third-party SDK list, the information
 * gathered, and the switch for personalised ads.
 */
class CommonPrivacyListActivity : BaseActivity<ActivityCommonPrivacyListBinding>() {
    override fun initViews() {
        // With no stored choice, personalised ads count as on.
        binding.switch13.isChecked = MmkvUtils.getBoolean(KEY_PERSONALIZED_ADS, true)
    }

    override fun initData() {}
    override fun initObservers() {}
    override fun initExtra() {}

    override fun initListeners() {
        // The back icon just closes this screen.
        binding.iconImage.setOnClickListener { finish() }
        // The policy pages open through PrivacyManager, not as screens here.
        binding.sectionOne.setOnClickListener { PrivacyManager.openPrivacyPolicy(this) }
        binding.sectionThree.setOnClickListener { PrivacyManager.openUserAgreement(this) }
        binding.sectionFour.setOnClickListener { startActivity(Intent(this, SdkListActivity::class.java)) }
        binding.sectionFive.setOnClickListener { startActivity(Intent(this, GatheInformationActivity::class.java)) }
        // Each flip stores the choice first, then tells AdManager, so the stored value and the ads
        // state both follow the switch.
        binding.switch13.setOnCheckedChangeListener { _, checked ->
            MmkvUtils.putValue(checked, KEY_PERSONALIZED_ADS)
            AdManager.toggleAds(checked)
        }
    }

    companion object {
        const val KEY_PERSONALIZED_ADS = "personalized_ads"
    }
}
