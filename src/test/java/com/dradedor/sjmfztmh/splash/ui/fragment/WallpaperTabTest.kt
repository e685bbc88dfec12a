package com.dradedor.sjmfztmh.splash.ui.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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

    private fun idle(millis: Long) {
        repeat((millis / 100).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun <T : View> find(view: View, type: Class<T>): List<T> {
        val out = ArrayList<T>()
        if (type.isInstance(view) && view.isShown) out.add(type.cast(view)!!)
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(find(view.getChildAt(i), type))
        return out
    }

    @Test
    fun tabsComeFromTheServerAndATapOpensThePager() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle(3000)
        val tabs = find(home.window.decorView, TabLayout::class.java).first()
        assertEquals(listOf("风景", "色彩"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val list = all(home.supportFragmentManager).filterIsInstance<WallpaperListFragment>().first()
        val grid = list.binding.recyclerView
        val thumbs = find(grid, RecyclerView::class.java).last { it !== grid }
        assertEquals(3, thumbs.adapter!!.itemCount)
        thumbs.layout(0, 0, 1080, 1920)
        val second = thumbs.findViewHolderForAdapterPosition(1)!!.itemView
        find(second, View::class.java).firstOrNull { it.hasOnClickListeners() }!!.performClick()
        idle(300)
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(ActivityWallPaperPage::class.java.name, opened.component!!.className)
        assertEquals(1, opened.getIntExtra("initial_position", -1))
        val page = Robolectric.buildActivity(ActivityWallPaperPage::class.java, opened).setup().get()
        idle(1000)
        assertEquals(3, page.binding.viewPager.adapter!!.itemCount)
        assertEquals(1, page.binding.viewPager.currentItem)
        assertEquals(102, page.currentContents?.id)
    }
}
