/*
 * Pages through a list of WallpaperContents in a ViewPager2, with one WallpaperPagerFragment per
 * item, each built from the item and the shared wallpaperType.
 */
package com.dradedor.sjmfztmh.splash.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dradedor.sjmfztmh.splash.data.WallpaperContents
import com.dradedor.sjmfztmh.splash.ui.fragment.WallpaperPagerFragment

class WallpaperPagerAdapter(
    activity: FragmentActivity,
    private val wallpapers: ArrayList<WallpaperContents>,
    private val wallpaperType: String
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = wallpapers.size

    /**
     * FragmentStateAdapter calls this when a page is needed, and position runs from 0 to
     * wallpapers.size - 1 because getItemCount returns that size.
     */
    override fun createFragment(position: Int): Fragment {
        val wallpaper = wallpapers[position]
        return WallpaperPagerFragment.newInstance(wallpaper, wallpaperType)
    }
}
