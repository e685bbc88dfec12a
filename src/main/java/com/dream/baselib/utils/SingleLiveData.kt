/*
 * Raises a pending flag on each set and wraps every observer so that its values pass through
 * DispatchFunction.
 */
package com.dream.baselib.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/** LiveData whose each value reaches an observer once (DispatchFunction 0 delivers it). */
class SingleLiveData<T> : MutableLiveData<T>() {
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { DispatchFunction(0, this, observer).invoke(it) }
    }

    override fun setValue(value: T) {
        // Raised before super.setValue, which notifies active observers at once.
        pending.set(true)
        super.setValue(value)
    }
}
