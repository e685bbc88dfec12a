package com.dream.baselib.base

import androidx.lifecycle.Observer

/**
 * Hands every value to the callback; kind 0 observes for an activity, 1 for a fragment.
 */
class LiveDataObserver(val kind: Int, private val callback: (Any?) -> Unit) : Observer<Any?> {
    /**
     * kind does not change delivery, and null values are passed on as well.
     */
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
