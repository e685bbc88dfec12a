/*
 * Checks how AdManager.showMotivationalVideoAd gates the my-cache share action (AdRewardCallback
 * with 2) behind a reward video, for each ad outcome. Every case goes through actionsAfterGate,
 * which installs an ad config with or without the cache_reward key, builds ActivityMyCache and
 * counts runs of the share by its nothing-selected toast. TTAdSdk.deliverAdsForTest picks what the
 * SDK returns before the call. reset puts back no-ad delivery, a null config and ads on after each
 * test, so the next test starts from those defaults.
 */
package com.dream.common.ads

import android.os.Looper
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.dream.common.api.model.AdConfigResponse
import com.prisanex.splash.ui.ActivityMyCache
import com.prisanex.splash.ui.AdRewardCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The my-cache share behind its reward video (AdRewardCallback 2): the action is the share, which
 * with nothing selected shows "请先选择要分享的壁纸" once per run.
 */
@RunWith(RobolectricTestRunner::class)
class RewardGateTest {
    @Before
    fun fresh() {
        app.start.startAsAFreshProcess()
    }

    private val key = "cache_reward"

    @After
    fun reset() {
        TTAdSdk.deliverAdsForTest(false, false)
        AdManager.adConfig = null
        AdManager.toggleAds(true)
    }

    /**
     * Returns the toast count only if the share's nothing-selected toast is among the toasts, and
     * 0 otherwise. With nothing selected the share only toasts, so 1 means the action ran once and
     * 0 means it never ran.
     */
    private fun actionsAfterGate(keyOn: Boolean): Int {
        AdManager.adConfig = AdConfigResponse(
            status = false,
            adOpVos = if (keyOn) listOf(AdConfigResponse.AdOp(key, "1")) else emptyList()
        )
        val cache = Robolectric.buildActivity(ActivityMyCache::class.java).setup().get()
        // Draining the main looper before ShadowToast.reset clears any toasts from activity setup,
        // so only the gate's effect is counted.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowToast.reset()
        AdManager.showMotivationalVideoAd(key, cache, AdRewardCallback(cache, 2))
        // Callbacks posted by the gate and the fake SDK run only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.shownToastCount().takeIf { ShadowToast.showedToast("请先选择要分享的壁纸") } ?: 0
    }

    @Test
    fun keyOffRunsTheActionWithoutAnAd() {
        assertEquals(1, actionsAfterGate(keyOn = false))
    }

    @Test
    fun noAdFromTheSdkStillRunsTheActionOnce() {
        assertEquals(1, actionsAfterGate(keyOn = true))
    }

    @Test
    fun validRewardRunsTheActionOnce() {
        TTAdSdk.deliverAdsForTest(true, true)
        assertEquals(1, actionsAfterGate(keyOn = true))
    }

    @Test
    fun closingEarlyRunsNothing() {
        // These delivery flags make the gate hold the share back, as the test name says.
        TTAdSdk.deliverAdsForTest(true, false)
        assertEquals(0, actionsAfterGate(keyOn = true))
    }

    @Test
    fun aVideoThatFailsWhilePlayingStillRunsTheActionOnce() {
        TTAdSdk.deliverAdsForTest(true, false)
        // Uses the same flags as closingEarlyRunsNothing, plus a playback failure, which must
        // still let the share run exactly once.
        TTAdSdk.failVideosForTest()
        assertEquals(1, actionsAfterGate(keyOn = true))
    }

    @Test
    fun riskFlagOrAdsOffKeepAKeyOff() {
        AdManager.adConfig = AdConfigResponse(status = false, adOpVos = listOf(AdConfigResponse.AdOp(key, "1")))
        // With status false and opStatus "1", the key reads on until ads are toggled off, and a
        // null config counts as review mode.
        assertTrue(AdManager.queryKeyState(key))
        AdManager.toggleAds(false)
        assertFalse(AdManager.queryKeyState(key))
        AdManager.adConfig = null
        assertTrue(AdManager.isReviewMode())
    }
}
