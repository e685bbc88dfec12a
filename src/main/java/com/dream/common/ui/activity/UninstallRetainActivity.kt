package com.dream.common.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dradedor.grtjsbzs.pop.UninstallDialog
import com.lxj.xpopup.XPopup

/**
 * Opened from the uninstall shortcut: asks the user to stay (UninstallDialog).
 */
class UninstallRetainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialog = UninstallDialog(this)
        // The dialog receives this activity both as its constructor argument and as mContext.
        dialog.mContext = this
        XPopup.Builder(this).asCustom(dialog).show()
    }
}
