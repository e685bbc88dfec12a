package androidx.constraintlayout.helper.widget

import android.content.Context
import android.widget.Toast
import com.prisanex.splash.ui.ActivityFontDetailsInstall
import com.prisanex.splash.ui.FontAction
import com.dradedor.sjmfztmh.splash.ui.fragment.FontFragment

/**
 * Runs one of several deferred actions on the given target, selected by the type code.
 */
class TargetDispatcher(val target: Any?, val type: Int) : Runnable {

    override fun run() {
        // Each branch casts the target to the type its code expects, so a mismatched code and
        // target throws ClassCastException. Any code not listed here does nothing.
        when (type) {
            11 -> {
                target as ActivityFontDetailsInstall
                target.currentAction = FontAction.REMOVE
                target.updateButtons()
            }

            12 -> {
                target as FontFragment
                target.notifyAdapterChanged()
            }

            13 -> {
                target as Context
                Toast.makeText(target, "下载内容为空", Toast.LENGTH_SHORT).show()
            }

            19 -> {
                (target as Runnable?)?.run()
            }
            // Unlike code 19, a null target is not tolerated: the cast to a function type throws.
            20 -> {
                target.let { handler ->
                    (handler as () -> Unit).invoke()
                }
            }
        }
    }
}
