/*
 * Runs a fixed no-argument task on a captured target, picked by taskId. Only ids 5, 6 and 7 do
 * anything. Id 5 relaunches the splash screen from the application, id 6 posts work to an
 * activity's UI thread, and id 7 sequences splash startup. Stored flags read through MmkvUtils
 * decide which path runs.
 */
package androidx.room

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.AppUtils
import com.dream.baselib.utils.MmkvUtils
import com.dream.common.ads.AdManager
import com.prisanex.splash.ui.ActivityFontDetailsInstall
import com.prisanex.splash.ui.SplashActivity
import com.prisanex.splash.ui.SplashAdCallback
import com.prisanex.splash.ui.SplashAdCoroutine

/**
 * Runs one fixed task picked by taskId against the captured target. Each branch casts target to
 * the type it expects, so a mismatched target throws ClassCastException. Any taskId outside 0 to
 * 13 returns Unit.
 */
class ZeroArgDispatcher(val target: Any, val taskId: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (taskId) {
            5 -> {
                val instance = target as com.dradedor.sjmfztmh.App
                // Both flags must hold, and && short-circuits, so the ad key state is not queried
                // until privacy is agreed.
                val shouldShowAds = MmkvUtils.getBoolean("privacy_agreed", false) && AdManager.queryKeyState("bg_splash_ad")
                if (shouldShowAds) {
                    val splashIntent = android.content.Intent(instance, SplashActivity::class.java).apply {
                        val data = android.os.Bundle()
                        data.putString("type", "Foreground")
                        putExtras(data)
                        // Starting an activity from an Application context needs
                        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
                        addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    instance.startActivity(splashIntent)
                }
                Unit
            }
            6 -> {
                val activity = target as ActivityFontDetailsInstall
                // runOnUiThread runs the dispatcher at once if already on the UI thread, otherwise
                // it posts it.
                activity.runOnUiThread(androidx.constraintlayout.helper.widget.TargetDispatcher(activity, 11))
                Unit
            }
            7 -> {
                val instance = target as SplashActivity
                // The progress job starts before either path is chosen, so it runs on first and
                // later launches alike.
                instance.progressJob.start()
                // A missing key defaults to true, so a fresh install takes the coroutine path.
                val isFirstLaunch = MmkvUtils.getBoolean("FirstLaunch", true)
                if (isFirstLaunch) {
                    // Launching in lifecycleScope cancels the coroutine when the activity is
                    // destroyed.
                    AppUtils.launchDefault(
                        instance.lifecycleScope,
                        null,
                        null,
                        SplashAdCoroutine(instance),
                        3
                    )
                } else {
                    // When an ad is shown, this code does not call navigateNext itself; it calls
                    // it only when no ad was shown.
                    val showAd = AdManager.showFullScreenAd(
                        "splash_ad",
                        instance,
                        SplashAdCallback(instance)
                    )
                    // No ad shown: continue right away
                    if (!showAd) {
                        instance.navigateNext()
                    }
                }
                Unit
            }
            else -> Unit
        }
    }
}
