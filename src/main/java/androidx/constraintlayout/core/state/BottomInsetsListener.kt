package androidx.constraintlayout.core.state

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Insets listener for a screen's bottom view (index 7): the view is padded above the navigation
 * bar.
 */
class BottomInsetsListener(val index: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        // Sets the bottom padding rather than adding to it, so repeated inset passes do not stack.
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
