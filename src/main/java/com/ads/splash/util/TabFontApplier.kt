/*
 * Sets a typeface on each tab's text in a TabLayout and, once per layout, adds a
 * FontTabSelectedListener for later tab selections.
 */
package com.ads.splash.util

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.dradedor.sjmfztmh.splash.base.BaseFragmentFontBeautify

object TabFontApplier {
    @JvmField
    val attachedTabLayouts = ArrayList<TabLayout>()

    fun attachTabLayout(tabLayout: TabLayout, fragment: BaseFragmentFontBeautify<*>) {
        // A layout already in the list is skipped, so repeated calls add no second listener; the
        // list holds strong references, so an attached layout stays in it.
        if (attachedTabLayouts.contains(tabLayout)) return

        attachedTabLayouts.add(tabLayout)

        // 初始应用字体
        applyToTabLayout(tabLayout, fragment.appliedTypeface)

        // 自动监听 TabLayout 手动切换
        tabLayout.addOnTabSelectedListener(FontTabSelectedListener(tabLayout, fragment))
    }


    @JvmStatic
    fun applyToTabLayout(layout: TabLayout, typeface: Typeface?) {
        for (i in 0 until layout.tabCount) {
            val tab = layout.getTabAt(i)
            tab?.view?.let { tabView ->
                val tv = findTextView(tabView)
                tv?.typeface = typeface
            }
        }
    }

    /**
     * A depth-first search that returns the first TextView, checking a view before its children in
     * order, so a tab with several text views gets only the first one styled.
     */
    private fun findTextView(view: View): TextView? {
        if (view is TextView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                val result = findTextView(child)
                if (result != null) return result
            }
        }
        return null
    }

}
