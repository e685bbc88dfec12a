package androidx.profileinstaller

import android.content.Context
import android.widget.Toast

/**
 * Posted to the main thread to show a toast (index 1); duration 0 is short, 1 long.
 */
class ToastRunnable(val context: Context, val text: String, val duration: Int, val index: Int) : Runnable {
    override fun run() {
        // Needs a Looper thread; the duration reaches Toast unchanged.
        Toast.makeText(context, text, duration).show()
    }
}
