/*
 * Adapts an activity into a no-argument function that returns its ViewModel store when invoked.
 */
package com.prisanex.splash.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreGetter(private val activity: ComponentActivity): Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
