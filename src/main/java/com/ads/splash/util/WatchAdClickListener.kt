/*
 * On click, highlights the bottom label, grays the top one and starts a rewarded video through
 * AdManager with an AdWatchCallback. The context must be an Activity, or the cast throws.
 */
package com.ads.splash.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.dream.common.ads.AdManager
import kotlin.jvm.internal.Ref

class WatchAdClickListener(
    private val textColor: Int,
    private val grayColor: Int,
    private val dialog: AlertDialog,
    private val context: Context,
    private val bottomAdText: TextView,
    private val topAdText: TextView,
    private val onAdWatched: (Boolean) -> Unit,
    private val onDialogDismiss: (Boolean) -> Unit,
    private val isInstall: Ref.BooleanRef
) : View.OnClickListener {
    override fun onClick(v: View?) {
        bottomAdText.setTextColor(textColor)
        topAdText.setTextColor(grayColor)
        // The two colors are passed in swapped order, so inside the callback textColor is this
        // grayColor. On dismissal the top label stays gray and the bottom stays highlighted, and a
        // missed reward grays the bottom label.
        AdManager.showMotivationalVideoAd(
            "wallpaper_settings_page_inspirational_video",
            context as Activity,
            AdWatchCallback(
                grayColor,
                textColor,
                dialog,
                context,
                bottomAdText,
                topAdText,
                onAdWatched,
                onDialogDismiss,
                isInstall
            )
        )
    }
}
