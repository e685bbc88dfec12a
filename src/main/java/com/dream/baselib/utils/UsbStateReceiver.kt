/*
 * Turns USB_STATE broadcasts into UsbState values for a callback; broadcasts with other actions
 * are logged and ignored.
 */
package com.dream.baselib.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * 设置 USB 状态广播接收器
 */
 class UsbStateReceiver(
    private val callback: UsbStateCallback
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        com.bumptech.glide.AppUtils.d("UsbUtils", "收到USB广播: $action")
        if (action == "android.hardware.usb.action.USB_STATE") {
            // Each missing extra defaults to false, so a broadcast without extras reports
            // disconnected, with mtp and adb off.
            val connected = intent.getBooleanExtra("connected", false)
            val adb = intent.getBooleanExtra("adb", false)
            val mtp = intent.getBooleanExtra("mtp", false)
            com.bumptech.glide.AppUtils.d("UsbUtils","onReceive connected:  $connected  adb:$adb mtp:$mtp")
            // Arguments are passed as connected, mtp, adb, which differs from the order in which
            // they are read.
            callback(UsbState(connected, mtp, adb))
        }
    }
}
