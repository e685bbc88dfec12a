package app.start

import com.dradedor.sjmfztmh.App
import org.robolectric.RuntimeEnvironment

/**
 * App.onCreate joins its parts once per process (isEmuiChecked, MmkvUtils.mmkv and the other
 * statics). Robolectric gives each test a new App in one process, so a test calls this first to let
 * its App join them as a fresh process does.
 */
fun startAsAFreshProcess() {
    app.emoticon.isEmuiChecked = false
    com.dream.baselib.utils.MmkvUtils.mmkv = null
    app.network3.CallbackRegistry.listeners.clear()
    (RuntimeEnvironment.getApplication() as App).onCreate()
}
