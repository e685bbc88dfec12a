/*
 * Suspends until the next USB_STATE broadcast arrives and returns it as a UsbState. UsbUtils holds
 * one shared receiver slot across calls. An existing receiver is unregistered first, so only this
 * call's callback is registered. The receiver is unregistered again after the first state arrives
 * or when the coroutine is cancelled.
 */
package com.dream.baselib.utils

import android.content.IntentFilter
import kotlinx.coroutines.suspendCancellableCoroutine
import app.network2.NetworkUtils as UsbUtils
import kotlin.coroutines.resume

suspend fun registerUsbReceiver(): UsbState = suspendCancellableCoroutine { continuation ->
    val context =
        AppContextHolder.getAppContext()
    val callback: UsbStateCallback = { usbState ->
        if (continuation.isActive) {
            continuation.resume(usbState)
        }
        // 完成后解注册
        UsbUtils.unregisterUsbReceiver(AppContextHolder.getAppContext())
    }
    com.bumptech.glide.AppUtils.d(
        "UsbUtils",
        "hasSystemFeature:  ${context.packageManager.hasSystemFeature("android.hardware.usb.host")}"
    )
    UsbUtils.getMtpMode()

    // 注册广播接收器
    if (UsbUtils.usbReceiverRegistered) {
        com.bumptech.glide.AppUtils.d("UsbUtils", "USB广播接收器已注册")
        // 旧接收器换成本次调用的接收器，本次调用才会收到广播
        UsbUtils.unregisterUsbReceiver(context)
    }
    if (!UsbUtils.usbReceiverRegistered) {
        // If registration throws, the error is only logged and the coroutine keeps waiting until
        // it is cancelled.
        try {
            UsbUtils.usbReceiver = UsbStateReceiver(callback)
            val filter = IntentFilter().apply {
                addAction("android.hardware.usb.action.USB_STATE")
            }
            context.registerReceiver( UsbUtils.usbReceiver,filter)
            UsbUtils.usbReceiverRegistered = true
            com.bumptech.glide.AppUtils.d("UsbUtils", "USB广播接收器注册成功")
        } catch (e: Exception) {
            com.bumptech.glide.AppUtils.e("UsbUtils", "注册USB广播接收器失败: ${e}")

        }
    }
    continuation.invokeOnCancellation {
        UsbUtils.unregisterUsbReceiver(AppContextHolder.getAppContext())
    }
}
