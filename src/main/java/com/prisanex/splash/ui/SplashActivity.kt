/*
 * Runs the splash screen. It hands the entry Intent to AdConfigManager and prepares a lazy
 * coroutine that fills the progress bar over about 1.5 seconds and then calls navigateNext. It
 * also asks for privacy consent before anything goes on. navigateNext sends the user to the
 * uninstall-retain screen, to HomeActivity, or nowhere, and it always finishes the splash.
 */
package com.prisanex.splash.ui

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.dream.common.manager.AdConfigManager
import com.dream.common.privacy.PrivacyManager
import com.dream.common.ui.activity.UninstallRetainActivity
import com.dradedor.sjmfztmh.databinding.ActivitySplashBinding
import com.dradedor.sjmfztmh.splash.HomeActivity
import androidx.room.ZeroArgDispatcher
import com.dradedor.sjmfztmh.splash.base.BaseActivityFontBeautify
import android.view.View
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivityFontBeautify<ActivitySplashBinding>() {
    lateinit var progressJob: Job

    private val initialDelayMs = 10L
    private val progressDurationMs = 1500L

    override fun getBottomView(): View? = binding.textView

    override fun initViews() {
        binding.progressBar.max = progressDurationMs.toInt()
        AdConfigManager.handleEntryIntent(intent) { context -> Intent(context, HomeActivity::class.java) }
        // With LAZY, the job does nothing until something starts it. Because it belongs to
        // lifecycleScope, it is cancelled when the activity is destroyed.
        progressJob = lifecycleScope.launch(start = CoroutineStart.LAZY) {
            delay(initialDelayMs)
            val updateIntervalMs = 10L
            val steps = (progressDurationMs / updateIntervalMs).toInt()
            // With a max of 1500 and a 10 ms interval there are 150 steps of 10 each. The
            // inclusive loop makes 151 updates and ends exactly at 1500.
            val increment = binding.progressBar.max / steps

            for (i in 0..steps) {
                binding.progressBar.progress = (i * increment).coerceAtMost(binding.progressBar.max)
                delay(updateIntervalMs)
            }

            if (isFinishing || isDestroyed) {
                return@launch
            }

            navigateNext()
        }
        // After consent the progress starts and the splash ad is asked for.
        PrivacyManager.requirePrivacyAgreement(this) { ZeroArgDispatcher(this, 7).invoke() }
    }

    override fun initData() {}

    override fun initListeners() {}
    fun navigateNext() {
        // Cancelling stops the job when this is called from outside it. When called from inside
        // the job, only later suspension points would notice the cancellation.
        progressJob.cancel()
        val inType = intent.getStringExtra("type")
        com.bumptech.glide.AppUtils.d(simpleName, "intoHome:$inType")
        if (AdConfigManager.uninstallShortcut) {
            com.bumptech.glide.AppUtils.d("UninstallRetainManager", "navigateToRetain:  ")
            val intent = Intent(this, UninstallRetainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            startActivity(intent)
            finish()
        } else if ("Foreground" != inType) {
            startActivity(Intent(this, HomeActivity::class.java))
            }
        finish()
    }

    override fun initExtra() {
    }

    override fun initObservers() {
    }
}
