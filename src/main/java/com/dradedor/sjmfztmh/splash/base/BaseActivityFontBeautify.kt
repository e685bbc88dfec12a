/*
 * Base activity that sets FontManager's current typeface on every TextView under its content view
 * each time it resumes, but only when the global font setting is on. The recursive helper sits in
 * the companion so it can be called without an instance. Each instance also keeps weak references
 * to itself, added on resume and removed on destroy.
 */
package com.dradedor.sjmfztmh.splash.base

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dream.baselib.base.BaseActivity
import com.ads.splash.util.FontManager
import java.lang.ref.WeakReference

abstract class BaseActivityFontBeautify<VBD : ViewBinding> : BaseActivity<VBD>() {

    companion object {

        const val FLAG_NONE = 0x000

        /**
         * 应用字体到指定视图。
         * 根据视图的类型，调用相应的方法来设置字体。
         *
         * @param view 需要应用字体的视图。
         * @param typeface 要应用的字体。
         */
        fun applyTypeface(view: View, typeface: Typeface) {
            // Button, EditText and other TextView subclasses match here, while views that are
            // neither a TextView nor a ViewGroup are skipped.
            if (view is TextView) {
                // 如果视图是TextView类型，直接设置字体
                view.typeface = typeface
            } else if (view is ViewGroup) {
                // 如果视图是ViewGroup类型，遍历所有子视图并应用字体
                for (i in 0 until view.childCount) {
                    applyTypeface(view.getChildAt(i), typeface)
                }
            }
        }
    }

    val weakActivities = ArrayList<WeakReference<BaseActivityFontBeautify<*>>>()

    override fun onResume() {
        super.onResume()
        if (FontManager.isGlobalFontEnabled(this)) {
            FontManager.currentTypeface?.let { typeface ->
                // 从活动布局中获取内容视图。
                val view = window.decorView.findViewById<ViewGroup>(android.R.id.content)
                // 将字体应用到所有视图。
                applyTypeface(view, typeface)
            }
        }

        // A new reference is added on every resume, so after two resumes the list holds two
        // entries for this activity.
        weakActivities.add(WeakReference(this));
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every entry pointing at this activity, including duplicates from repeated
        // resumes.
        weakActivities.removeAll { it.get() == this }
    }


}
