/*
 * LiveData observer whose reaction depends on type. For 0 and 1 it runs target as a no-argument
 * function. For any other value it treats target as HomeActivity and shows a half-screen ad when
 * the value is the string "4".
 */
package com.dream.baselib.utils

import androidx.lifecycle.Observer
import com.dream.common.ads.AdManager
import com.dradedor.sjmfztmh.splash.HomeActivity

class ObserverAction(private val target: Any?, val type: Int) : Observer<Any?> {
    private fun showTabAd(o: Any?) {
        val activity = target as HomeActivity
        // The nullable cast lets null through to fail the comparison, while a non-String value
        // throws ClassCastException.
        if ((o as String?) == "4") {
            AdManager.showHalfScreenAd("interstitial_ad_on_tab_1", activity)

        }
    }

    private fun invokeAction() {
        ((target as Function0<*>).invoke())
    }




    override fun onChanged(value: Any?) {
        when (type) {
            0 -> invokeAction()
            1 -> invokeAction()
            else -> showTabAd(value)
        }
    }


}
