/*
 * Runs the final step of the ad dialog after the ad callback's delay. It recolors the two labels,
 * dismisses the dialog, and then reports the shared install flag to onDialogDismiss.
 */
package com.ads.splash.util

import android.app.AlertDialog
import android.widget.TextView
import kotlin.jvm.internal.Ref

class DismissRunnable(private val dialog: AlertDialog, private val onDialogDismiss: (Boolean) -> Unit, private val isInstall: Ref.BooleanRef, private val topAdText: TextView, private val textColor: Int, private val bottomAdText: TextView, private val grayColor: Int, private val type: Int) :
    Runnable {
    override fun run() {
        // Both values of type lead to the same four steps in the same order.
        if (type == 0) {
            topAdText.setTextColor(textColor)
            bottomAdText.setTextColor(grayColor)
            dialog.dismiss()
            onDialogDismiss(isInstall.element)
        } else {
            topAdText.setTextColor(textColor)
            bottomAdText.setTextColor(grayColor)
            dialog.dismiss()
            onDialogDismiss(isInstall.element)
        }
    }
}
