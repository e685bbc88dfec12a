package com.dream.common.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.network2.NetworkUtils
import com.dream.baselib.utils.AppContextHolder
import com.dream.baselib.utils.MmkvUtils
import com.dream.common.api.model.RiskRequest
import com.dream.common.manager.BehaviorManager
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Sent once after consent: checks the device for a VPN and for USB debugging. Either one raises
 * the risk flag (risk_event), which turns the ads off for the day, and is reported to the backend.
 */
class RiskReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val risks = mutableListOf<Pair<String, String>>()
        if (NetworkUtils.isVpnConnected(context)) risks += "vpn" to "connected"
        val usbConfig = NetworkUtils.getMtpMode()
        // Any USB config string that contains "adb" counts, and the whole string is reported as
        // the detail.
        if (usbConfig.contains("adb")) risks += "usb_debug" to usbConfig
        // With no risk found, no flag is posted and nothing is sent.
        if (risks.isEmpty()) return
        LiveEventBus.get<Boolean>("risk_event").post(true)
        val androidId = MmkvUtils.getString("android_id")
        AppContextHolder.launch {
            // One report is sent per risk, so a VPN and USB debugging produce two.
            risks.forEach { (type, detail) -> BehaviorManager.shieldRecord(RiskRequest(type, detail, androidId)) }
        }
    }
}
