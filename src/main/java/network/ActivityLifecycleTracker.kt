package network

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Counts started activities: when the first one starts again after the app went to the
 * background it posts app_foreground (not on the cold start, nor on a launch after the user left
 * with back), and when the last one stops it posts app_background.
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    /**
     * This stays at zero or above only while each stop follows a start of the same activity.
     */
    private var startedCount = 0
    private var wentToBackground = false

    override fun onActivityStarted(activity: Activity) {
        // The count goes up before the check, so the first started activity sees 1.
        startedCount++
        if (startedCount == 1 && wentToBackground) {
            // Cleared here, so later starts while the app stays visible post nothing.
            wentToBackground = false
            LiveEventBus.get<Any>("app_foreground").post(activity.javaClass.name)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        // A configuration change restarts the activity at once, which is not a trip to the background;
        // a last screen that is finishing (the user left with back) makes the next launch a start.
        if (startedCount == 0 && !activity.isChangingConfigurations) {
            wentToBackground = !activity.isFinishing
            // Posted on every real last stop, finishing or not, so observers also hear of a
            // back-out.
            LiveEventBus.get<Any>("app_background").post(activity.javaClass.name)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
