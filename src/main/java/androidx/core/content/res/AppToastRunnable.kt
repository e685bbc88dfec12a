package androidx.core.content.res

import android.widget.Toast
import com.dream.baselib.utils.AppContextHolder

/**
 * Posted to the main thread to show a message from anywhere in the app (index 1).
 */
class AppToastRunnable(val message: String, val duration: Int, val index: Int) : Runnable {
    override fun run() {
        // Toast.makeText needs a thread with a Looper, so this must run on the main thread.
        Toast.makeText(AppContextHolder.appContext, message, duration).show()
    }
}
