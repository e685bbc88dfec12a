/*
 * Adapts an activity into a no-argument function that returns its default ViewModel factory.
 */
package com.prisanex.splash.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryGetter(private val activity: ComponentActivity): Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
