/*
 * Puts one of four zero-argument actions behind a single Function0, chosen by kind, and casts
 * first and second to the types that action needs. Kind 0 starts FileCallbackHelper with an
 * activity and a file callback and returns Unit. Kinds 1 and 2 return what the
 * Http2Connection.ReaderRunnable calls give, and any other kind goes to RealWebSocket.
 */
package com.ads.splash.util

import android.app.Activity
import java.io.File
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.ws.RealWebSocket

class SwitchFunction0(@JvmField val kind: Int, @JvmField val first: Any, @JvmField val second: Any): Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    operator override fun invoke(): Any? {
        // If the argument types do not match the kind, the call fails with ClassCastException; for
        // the generic casts this may only happen when the value is used.
        return when (kind) {
            0 -> {
                FileCallbackHelper.start(first as Activity,second as (File) -> Unit)
                Unit
            }
            1 -> {
                val result = Http2Connection.ReaderRunnable.oOOooşoOOooವş(first as Http2Connection,second as Ref.ObjectRef<Settings>)
                result
            }
            2 -> {
                val result = Http2Connection.ReaderRunnable.oOooOęoOooOၑę(first as Http2Connection,second as Http2Stream)
                result
            }
            else -> RealWebSocket.oOooOęoOooOၑę(first as Ref.ObjectRef<Any?>,second as Ref.ObjectRef<Any?>)
        }
    }
}
