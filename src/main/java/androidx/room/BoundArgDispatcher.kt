/*
 * Routes a one-argument callback to one of eight handlers, indices 8 to 15, chosen by the index
 * given at construction. Each handler casts the captured receiver and the argument to the types it
 * expects. Index 8 returns the inflated binding; every other index returns Unit, and indices
 * outside 8 to 15 do nothing. The handlers cover reflective view binding inflation, opening or
 * selecting a collected wallpaper, passing a font install result to the UI thread, posting a
 * navigation event, and rebuilding emoticon and wallpaper lists and tab pagers from loaded data. A
 * receiver or argument of the wrong type throws ClassCastException.
 */
package androidx.room

import com.dream.baselib.utils.EncryptUtils
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.dradedor.sjmfztmh.databinding.FragmentMimiBinding
import com.dradedor.sjmfztmh.databinding.FragmentWallpaperBinding
import com.dradedor.sjmfztmh.splash.data.CollectedWallpaper
import com.dradedor.sjmfztmh.splash.data.EmoBean
import com.dradedor.sjmfztmh.splash.data.TopTypeBean
import com.dradedor.sjmfztmh.splash.data.WallpaperContents
import com.dradedor.sjmfztmh.splash.data.WallpaperTag
import com.dradedor.sjmfztmh.splash.data.WallpaperType
import com.dradedor.sjmfztmh.splash.data.WallpaperWithContents
import com.prisanex.splash.ui.ActivityCollect
import com.prisanex.splash.ui.ActivityFontDetailsInstall
import com.prisanex.splash.ui.ActivityWallPaperApplyPage
import com.prisanex.splash.ui.MoreActivity
import com.dradedor.sjmfztmh.splash.ui.fragment.EmoticonClickHolder
import com.dradedor.sjmfztmh.splash.ui.fragment.EmoticonsListFragment
import com.dradedor.sjmfztmh.splash.ui.fragment.MiMiFragment
import com.dradedor.sjmfztmh.splash.ui.fragment.TabConfigurator
import com.dradedor.sjmfztmh.splash.ui.fragment.WallPaperFragment
import com.dradedor.sjmfztmh.splash.ui.fragment.WallpaperListFragment
import com.ads.splash.util.TabFontApplier
import com.ads.splash.util.WallpaperDataCache
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.IOException
import java.util.Locale
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import okhttp3.internal.cache.DiskLruCache
import okio.ForwardingFileSystem
import okio.Path

/**
 * Single-argument callback that dispatches to one of several handlers, chosen by [index],
 * each working on the captured [receiver].
 */
class BoundArgDispatcher(@JvmField val receiver: Any?, @JvmField val index: Int) : Function1<Any?, Any?> {

    /**
     * The index is fixed at construction, so one instance always runs the same branch, and obj is
     * whatever value the caller's callback delivers.
     */
    override fun invoke(obj: Any?): Any? {
        return when (index) {
            8 -> {
                // Inflates a view binding class reflectively through its static inflate(LayoutInflater)
                val inflater = receiver as LayoutInflater
                val cls = obj as Class<*>
                // getMethod finds only public methods, and the null target works because inflate
                // is called as a static method. A class without inflate(LayoutInflater) throws
                // NoSuchMethodException, and an exception thrown inside inflate arrives wrapped in
                // InvocationTargetException.
                val binding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                // The binding is the branch's return value, so the caller receives it directly; a
                // result that is not a ViewBinding throws ClassCastException.
                binding as ViewBinding
            }
            9 -> {
                val activityCollect = receiver as ActivityCollect
                val collectedWallpaper = obj as CollectedWallpaper
                // While the activity's isLoading flag is set, a tap toggles the item's selection
                // instead of opening it.
                if (!activityCollect.isLoading) {
                    // Collected addresses are stored decrypted; the pages take them encrypted, as
                    // the server sends them.
                    val url = EncryptUtils.b(collectedWallpaper.url)
                    // The !! throws NullPointerException when the collected entry has no
                    // screenshot address.
                    val plainScreenshotUrl = collectedWallpaper.screenshotUrl!!
                    val screenshotUrl = EncryptUtils.b(plainScreenshotUrl)
                    val id = collectedWallpaper.id
                    val page = collectedWallpaper.page
                    val size = collectedWallpaper.size
                    val wallpaperContents = WallpaperContents(id, url, screenshotUrl, page, size)
                    val collected = activityCollect.collectedWallpapers
                    // Builds one WallpaperContents per collected item, keeping that item's id,
                    // page and size, so the list lines up index for index with
                    // collectedWallpapers.
                    val contentsList = collected.map { item ->
                        WallpaperContents(item.id, url, screenshotUrl, item.page, item.size)
                    }
                    // Position of the clicked wallpaper within the collected list
                    val position = contentsList.indexOfFirst { it.id == collectedWallpaper.id }
                    // A -1 result means no collected item has the clicked id, so only a toast is
                    // shown and no page is opened.
                    if (position == -1) {
                        Toast.makeText(activityCollect, "壁纸数据异常", Toast.LENGTH_SHORT).show()
                    } else {
                        // The clicked wallpaper is cached under its id before the page starts, in
                        // addition to the serialized copy placed in the extras.
                        WallpaperDataCache.cache.put(wallpaperContents.id, wallpaperContents)
                        val intent = Intent(activityCollect, ActivityWallPaperApplyPage::class.java)
                        val bundle = Bundle()
                        bundle.putSerializable("wallpaper", wallpaperContents)
                        // The type is always STATIC on this path, and initial_position is the
                        // index in the collected list; clicking the third collected item passes 2.
                        bundle.putString("wallpaperType", WallpaperType.STATIC.apiValue)
                        bundle.putInt("initial_position", position)
                        intent.putExtras(bundle)
                        activityCollect.startActivity(intent)
                        com.bumptech.glide.AppUtils.d("ActivityCollect", "传递的wallpaper ID数据: ${wallpaperContents.id}")
                    }
                } else {
                    // In selection mode the flag is flipped and refreshAdapter is called so the
                    // list redraws the new state.
                    collectedWallpaper.isSelected = !collectedWallpaper.isSelected
                    activityCollect.refreshAdapter()
                }
                Unit
            }
            10 -> {
                val activityFontDetailsInstall = receiver as ActivityFontDetailsInstall
                val success = obj as Boolean
                // The result is handed to ResultDispatcher with index 2 and posted through
                // runOnUiThread, so that handler runs on the main thread even when the callback
                // arrives on a background thread.
                activityFontDetailsInstall.runOnUiThread(com.google.android.exoplayer2.audio.ResultDispatcher(activityFontDetailsInstall, 2, success))
                Unit
            }
            11 -> {
                val moreActivity = receiver as MoreActivity
                // The argument is ignored. The value "4" is posted on the "toFragment" channel
                // before finish, so observers get it as this activity closes.
                LiveEventBus.get<String>("toFragment").post("4")
                moreActivity.finish()
                Unit
            }
            12 -> {
                val emoticonsListFragment = receiver as EmoticonsListFragment
                val emoBean = obj as EmoBean?
                if (emoBean != null) {
                    emoticonsListFragment.emoBigAdapter.prefix = emoBean.prefix
                    val emoBigAdapter = emoticonsListFragment.emoBigAdapter
                    val packages = emoBean.packages
                    val items = emoBigAdapter.items
                    // Clearing and then adding replaces the shared item list instead of appending
                    // to it, and notifyDataSetChanged redraws every row.
                    items.clear()
                    items.addAll(packages)
                    emoBigAdapter.notifyDataSetChanged()
                }
                emoticonsListFragment.refreshList()
                // The click holder is installed even when the bean is null, in which case it
                // receives null.
                emoticonsListFragment.emoBigAdapter.clickHolder = EmoticonClickHolder(emoticonsListFragment, emoBean)
                Unit
            }
            13 -> {
                val miMiFragment = receiver as MiMiFragment
                val topTypeBean = obj as TopTypeBean?
                val tops = topTypeBean?.top
                // The page list is cleared first, so a repeated delivery rebuilds the pages
                // instead of appending a second set.
                miMiFragment.fragmentList.clear()
                val binding = miMiFragment.binding as FragmentMimiBinding
                miMiFragment.tabLayout = binding.tabLayout
                val fragments = miMiFragment.fragmentList
                if (tops != null) {
                    // One page is created per top entry, in order. Three entries give three pages,
                    // each with its own id as type_id.
                    for (top in tops) {
                        val typeId = top.id
                        val page = EmoticonsListFragment()
                        val args = Bundle()
                        args.putInt("type_id", typeId)
                        page.arguments = args
                        fragments.add(page)
                    }
                }
                // A new adapter is built on each call around the rebuilt list; a null tops value
                // leaves it with no pages.
                val myPagerAdapter = MiMiFragment.MyPagerAdapter(miMiFragment.childFragmentManager, miMiFragment.lifecycle)
                myPagerAdapter.mList = fragments
                binding.pager.adapter = myPagerAdapter
                val tabLayout = binding.tabLayout
                val pager = binding.pager
                // The tabs are labelled by TabConfigurator from tops with index 0, and attach
                // keeps the tab count matched to the pager's pages.
                TabLayoutMediator(tabLayout, pager, TabConfigurator(tops, 0)).attach()
                TabFontApplier.attachTabLayout(tabLayout, miMiFragment)
                Unit
            }
            14 -> {
                val wallPaperFragment = receiver as WallPaperFragment
                val wallpaperTag = obj as WallpaperTag?
                val typeList = wallpaperTag?.typeList
                com.bumptech.glide.AppUtils.d("typeList", typeList.toString())
                wallPaperFragment.pagerFragments.clear()
                val binding = wallPaperFragment.binding as FragmentWallpaperBinding
                wallPaperFragment.tabLayout = binding.tabLayout
                val fragments = wallPaperFragment.pagerFragments
                if (typeList != null) {
                    for (content in typeList) {
                        // The fragment's selectedType is used when set and defaultType otherwise.
                        // All pages built in one call get the same value.
                        var type = wallPaperFragment.selectedType
                        if (type == null) {
                            type = wallPaperFragment.defaultType
                        }
                        val typeId = content.id
                        val wallpaperListFragment = WallpaperListFragment()
                        val args = Bundle()
                        args.putInt("type_id", typeId)
                        args.putString("wallpaper_type", type)
                        wallpaperListFragment.arguments = args
                        fragments.add(wallpaperListFragment)
                    }
                }
                val pagerAdapter = WallPaperFragment.MyPagerAdapter(wallPaperFragment.childFragmentManager, wallPaperFragment.lifecycle)
                pagerAdapter.fragments = fragments
                binding.viewPager.adapter = pagerAdapter
                // The adapter that was just assigned is read back and told its data changed, so
                // the pages are redrawn.
                val adapter = binding.viewPager.adapter
                if (adapter != null) {
                    adapter.notifyDataSetChanged()
                }
                val viewPager = binding.viewPager
                // This uses the same configurator class as the emoticon tabs, built from the type
                // list with index 1.
                val strategy = TabConfigurator(typeList, 1)
                val tabLayout = binding.tabLayout
                TabLayoutMediator(tabLayout, viewPager, strategy).attach()
                TabFontApplier.attachTabLayout(tabLayout, wallPaperFragment)
                Unit
            }
            15 -> {
                val listFragment = receiver as WallpaperListFragment
                val wallpaperWithContents = obj as WallpaperWithContents?
                if (wallpaperWithContents != null) {
                    val wallpaperAdapter = listFragment.wallpaperAdapter
                    // The adapter's wallpaper list is replaced by a one-element list holding the
                    // loaded result.
                    val newItems = listOf(wallpaperWithContents)
                    val items = wallpaperAdapter.wallpapers
                    items.clear()
                    items.addAll(newItems)
                    wallpaperAdapter.notifyDataSetChanged()
                }
                // refreshList runs even when the result is null, when the adapter keeps its
                // earlier items.
                listFragment.refreshList()
                Unit
            }
            else -> Unit
        }
    }
}
