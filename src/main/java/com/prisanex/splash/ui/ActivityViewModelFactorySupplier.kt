/*
 * Adapts an activity into a no-argument function; each invoke reads the activity's default
 * ViewModel factory when called.
 */
package com.prisanex.splash.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Local supplier for factory lambda
internal class ActivityViewModelFactorySupplier(private val activity: ComponentActivity): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
