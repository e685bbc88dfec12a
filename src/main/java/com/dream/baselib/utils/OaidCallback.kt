package com.dream.baselib.utils

import com.umeng.commonsdk.listener.OnGetOaidListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting coroutine with the OAID Umeng found, "" when there is none.
 */
class OaidCallback(private val continuation: Continuation<String>) : OnGetOaidListener {
    override fun onGetOaid(oaid: String?) {
        // A continuation resumes only once, so a second callback would throw
        // IllegalStateException.
        continuation.resume(oaid ?: "")
    }
}
