/*
 * Labels TabLayoutMediator tabs from a list of tag objects: mode 0 reads Top names, and any other
 * mode reads WallpaperTagContent names.
 */
package com.dradedor.sjmfztmh.splash.ui.fragment

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dradedor.sjmfztmh.splash.data.Top
import com.dradedor.sjmfztmh.splash.data.WallpaperTagContent

class TabConfigurator(private val tags: List<Any>?, private val mode: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when(mode) {
            0 -> {
                // A null list or an out-of-range position leaves the tab unlabeled; an element of
                // the wrong type throws ClassCastException.
                if (tags != null && position < tags.size) {
                    tab.text = (tags[position] as Top).name
                }
            }
            else -> {
                if (tags != null && position < tags.size) {
                    tab.text = (tags[position] as WallpaperTagContent).name
                }
            }
        }
    }
}
