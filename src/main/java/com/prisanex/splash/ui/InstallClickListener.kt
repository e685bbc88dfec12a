/*
 * Routes clicks on the font details install screen by the index fixed at construction: indexes 0,
 * 1 and 2 pass the install, apply or remove flow to FontInstaller.runWithReviewCheck together with
 * the current review-mode flag. Any other index leaves the screen in a way chosen by the
 * activity's currentAction.
 */
package com.prisanex.splash.ui

import android.content.Intent
import android.view.View
import com.dream.common.ads.AdManager
import com.dradedor.sjmfztmh.splash.HomeActivity
import com.ads.splash.util.FontInstaller
import com.jeremyliao.liveeventbus.LiveEventBus

class InstallClickListener(val install: ActivityFontDetailsInstall, val index: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                FontInstaller.runWithReviewCheck(
                    context = install,
                    isDebug = AdManager.isReviewMode(),
                    realFlow = InstallFontLambda(install)
                )
            }
            1 -> {
                FontInstaller.runWithReviewCheck(
                    context = install,
                    isDebug = AdManager.isReviewMode(),
                    realFlow = ApplyFontLambda(install)
                )
            }
            2 -> {
                FontInstaller.runWithReviewCheck(
                    context = install,
                    isDebug = AdManager.isReviewMode(),
                    realFlow = RemoveFontLambda(install)
                )
            }
            else -> {
                // For INSTALL, posts "4" on the "toFragment" bus channel before finishing. APPLY
                // and REMOVE instead open HomeActivity carrying the font's file name, URL and
                // display name.
                when (install.currentAction) {
                    FontAction.INSTALL -> {
                        LiveEventBus.get<String>("toFragment").post("4")
                        install.finish()
                    }
                    FontAction.APPLY, FontAction.REMOVE -> {
                        val intent = Intent(install, HomeActivity::class.java)
                        intent.putExtra("file_name", install.fileName)
                        intent.putExtra("font_url", install.fontUrl)
                        intent.putExtra("display_name", install.displayName)
                        install.startActivity(intent)
                        // finish follows startActivity so the details screen leaves the back stack
                        // once HomeActivity is launched.
                        install.finish()
                    }
                }
            }
        }
    }
}
