package com.dream.baselib.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object DeviceIdUtils {
    /** The device's ANDROID_ID, "" when the system has none. */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * There is no separate id: both methods return the same string.
     */
    fun getDeviceId(context: Context): String = getAndroidId(context)

    /** True while the user has not agreed to the privacy terms, which keeps SDKs from starting. */
    fun isPrivacyFlagSet(): Boolean = !MmkvUtils.getBoolean("privacy_agreed", false)
}
