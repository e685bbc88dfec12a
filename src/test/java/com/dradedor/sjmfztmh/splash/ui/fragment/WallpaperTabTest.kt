package com.dradedor.sjmfztmh.splash.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.StandInServer
import com.dradedor.sjmfztmh.splash.HomeActivity
import com.dream.common.privacy.PrivacyManager
import com.google.android.material.tabs.TabLayout
import com.prisanex.splash.ui.ActivityWallPaperPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import app.start.findShown
import app.start.idleMain
import app.start.tapLabel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The wallpaper tab with data from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class WallpaperTabTest {
    private lateinit var server: StandInServer

    @Before
    fun up() {
        app.start.startAsAFreshProcess()
        server = StandInServer.startFromSettings()
        PrivacyManager.savePrivacyAgreed(true)
    }

    @After
    fun down() {
        server.stop()
    }


    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }


    @Test
    fun tabsComeFromTheServerAndATapOpensThePager() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleMain(3000)
        val tabs = findShown(home.window.decorView, TabLayout::class.java).first()
        assertEquals(listOf("风景", "色彩"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val list = all(home.supportFragmentManager).filterIsInstance<WallpaperListFragment>().first()
        val grid = list.binding.recyclerView
        val thumbs = findShown(grid, RecyclerView::class.java).last { it !== grid }
        assertEquals(3, thumbs.adapter!!.itemCount)
        thumbs.layout(0, 0, 1080, 1920)
        val second = thumbs.findViewHolderForAdapterPosition(1)!!.itemView
        findShown(second, View::class.java).firstOrNull { it.hasOnClickListeners() }!!.performClick()
        idleMain(300)
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(ActivityWallPaperPage::class.java.name, opened.component!!.className)
        assertEquals(1, opened.getIntExtra("initial_position", -1))
        val page = Robolectric.buildActivity(ActivityWallPaperPage::class.java, opened).setup().get()
        idleMain(1000)
        assertEquals(3, page.binding.viewPager.adapter!!.itemCount)
        assertEquals(1, page.binding.viewPager.currentItem)
        assertEquals(102, page.currentContents?.id)
    }
}
