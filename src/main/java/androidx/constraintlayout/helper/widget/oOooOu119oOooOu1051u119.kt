package androidx.constraintlayout.helper.widget

import android.content.Context
import android.widget.Toast
import com.prisanex.splash.ui.ActivityFontDetailsInstall
import com.prisanex.splash.ui.FontAction
import com.dradedor.sjmfztmh.splash.ui.fragment.FontFragment

/**
 * Runs one of several deferred actions on the given target, selected by the type code.
 */
class oOooOu119oOooOu1051u119(val `O000oŠO000o͗Š`: Any?, val `oOOooşoOOooವş`: Int) : Runnable {

    override fun run() {
        // Each branch casts the target to the type its code expects, so a mismatched code and
        // target throws ClassCastException. Any code not listed here does nothing.
        when (`oOOooşoOOooವş`) {
            11 -> {
                `O000oŠO000o͗Š` as ActivityFontDetailsInstall
                `O000oŠO000o͗Š`.currentAction = FontAction.REMOVE
                `O000oŠO000o͗Š`.updateButtons()
            }

            12 -> {
                `O000oŠO000o͗Š` as FontFragment
                `O000oŠO000o͗Š`.notifyAdapterChanged()
            }

            13 -> {
                `O000oŠO000o͗Š` as Context
                Toast.makeText(`O000oŠO000o͗Š`, "下载内容为空", Toast.LENGTH_SHORT).show()
            }

            19 -> {
                (`O000oŠO000o͗Š` as Runnable?)?.run()
            }
            // Unlike code 19, a null target is not tolerated: the cast to a function type throws.
            20 -> {
                `O000oŠO000o͗Š`.let { handler ->
                    (handler as () -> Unit).invoke()
                }
            }
        }
    }
}
