package app.start

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.StandInServer
import com.prisanex.splash.ui.SplashActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The start: `mvn -B test -Dtest=StartApp` (README). Brings up the stand-in backend before Robolectric
 * creates App, as a user's server is already there, then opens the launcher SplashActivity and
 * follows every screen it starts, printing each screen's visible texts. Where the privacy popup
 * asks, it taps "同意" as the user does.
 * Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun serverUp() {
            server = StandInServer.startFromSettings()
        }

        @AfterClass
        @JvmStatic
        fun serverDown() {
            server.stop()
        }
    }

    @Test
    fun start() {
        var controller: ActivityController<out Activity> = Robolectric.buildActivity(SplashActivity::class.java).setup()
        var activity: Activity = controller.get()
        var last = ""
        // Read from the system property start.seconds, default 20; each round is 100 ms of looper
        // time, so 20 gives 200 rounds.
        val seconds = Integer.getInteger("start.seconds", 20)
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            // Real time so background threads can deliver before the next round.
            Thread.sleep(20)
            // Only a dialog that is showing counts, since a dismissed one stays the latest.
            val dialog: Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            val screen = describe(activity, dialog)
            // Printed only when it changes, so a still screen is logged once.
            if (screen != last) {
                println("== " + screen)
                last = screen
            }
            // Tried on every round while a dialog shows; a dialog without the label is left as it
            // is.
            if (dialog != null) tapLabel(dialog.window!!.decorView, "同意")
            // nextStartedActivity removes the intent from the queue, so each start is followed
            // once.
            val next = shadowOf(activity).nextStartedActivity
            // Intents without a component are skipped.
            if (next != null && next.component != null) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.component!!.className) as Class<Activity>
                println("-> " + cls.simpleName)
                // A screen that finished is destroyed, as the system does, before the next one runs.
                if (activity.isFinishing) controller.pause().stop().destroy()
                // A screen that is not finishing stays running underneath, as on a back stack.
                controller = Robolectric.buildActivity(cls, next).setup()
                activity = controller.get()
            }
        }
        println("== backend received: " + server.received)
    }

    private fun describe(activity: Activity, dialog: Dialog?): String {
        val texts = ArrayList<String>()
        texts(activity.window.decorView, texts)
        var out = activity.javaClass.simpleName + (if (activity.isFinishing) " (finishing)" else "") + ": " + texts
        if (dialog != null) {
            val dialogTexts = ArrayList<String>()
            texts(dialog.window!!.decorView, dialogTexts)
            out += " | dialog: " + dialogTexts
        }
        return out
    }

    private fun texts(view: View, out: MutableList<String>) {
        // A hidden view and everything under it are skipped.
        if (!view.isShown) return
        // Newlines are flattened and each text is capped at 60 characters, so a screen stays on
        // one line.
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString().replace("\n", " ").take(60))
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }

}
