package androidx.core.view.inputmethod

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Insets listener for a screen's top view (index 4 for an activity, 5 for a fragment): the view
 * is padded below the status bar.
 */
class TopInsetsListener(val owner: Any, val index: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        // Sets the top padding rather than adding to it, so a second inset pass does not double
        // it.
        v.setPadding(v.paddingLeft, top, v.paddingRight, v.paddingBottom)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
