package androidx.room

import com.bumptech.glide.AppUtils

/**
 * No-argument callbacks the app hands on: 11 the App's consent callback, 12 the app going to the
 * background, 14 a font removal finishing. Each only records that it happened.
 */
class EventLogDispatcher(val index: Int) : () -> Unit {
    override fun invoke() {
        // Any index other than 11, 12 or 14 does nothing.
        when (index) {
            11 -> AppUtils.d("App", "隐私协议已同意")
            12 -> AppUtils.d("App", "应用进入后台")
            14 -> AppUtils.d("FontManager", "字体移除完成")
        }
    }
}
