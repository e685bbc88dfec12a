/*
 * Adapts an activity into a no-argument function; each invoke reads the activity's ViewModel store
 * when called.
 */
package com.prisanex.splash.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// Local supplier for store lambda
internal class ActivityViewModelStoreSupplier(private val activity: ComponentActivity): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
