/*
 * Supplies CreationExtras for a ViewModel lookup and works the same way as
 * ActivityViewModelExtras.
 */
package com.prisanex.splash.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 仅当没有提供者或提供者未返回 CreationExtras 时，才用 Activity 的默认 Extras 兜底。
 */
class ViewModelExtrasFallback(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    /**
     * The producer returns non-null CreationExtras, so the activity defaults are used only when
     * extrasProducer itself is null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
