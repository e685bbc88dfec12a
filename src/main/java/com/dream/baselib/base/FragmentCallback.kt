package com.dream.baselib.base

import androidx.fragment.app.Fragment

/**
 * A fragment's side of ActivityCallback: it acts through the host activity while attached.
 */
class FragmentCallback(private val fragment: Fragment, private val action: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A detached fragment has no activity, so the value is dropped.
        val activity = fragment.activity ?: return
        ActivityCallback(activity, action).invoke(value)
    }
}
