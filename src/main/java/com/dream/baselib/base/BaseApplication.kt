/*
 * Abstract Application base that installs MultiDex once the base context is attached and logs
 * memory warnings; every override is final, so subclasses cannot change these steps.
 */
package com.dream.baselib.base

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.multidex.MultiDex
import com.bumptech.glide.AppUtils

abstract class BaseApplication : Application() {

    // 在 attachBaseContext 中安装 MultiDex
    final override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs after super, once the base context exists.
        MultiDex.install(this)
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    final override fun onLowMemory() {
        super.onLowMemory()
        AppUtils.w("Application onLowMemory")
    }

    final override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // The level is logged as the raw integer.
        AppUtils.w("Application onTrimMemory: $level")
    }
}
