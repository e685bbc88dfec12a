/*
 * One timestamp shared by every listener set here gates them all: an accepted tap on one view
 * blocks taps on any view for 500 ms.
 */
package clickutil

import android.view.View

/** Click listeners that ignore a second tap within 500 ms. */
object ClickUtils {
    private const val INTERVAL_MS = 500L
    private var lastClickTime = 0L

    fun setOnClickListener(view: View, action: (View) -> Any?) {
        view.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime >= INTERVAL_MS) {
                lastClickTime = now
                action(it)
            }
        }
    }
}
