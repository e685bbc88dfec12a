package com.prisanex.splash.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 提供 ViewModel 的 CreationExtras：优先取 extrasProducer 的结果；
 * 若其为空或返回空，则取 Activity 的默认 Extras。
 */
class ActivityViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    /**
     * The producer's result wins whenever a producer is set; the Activity defaults are read only
     * when the producer is null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
