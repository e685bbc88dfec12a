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
     * Each index expects its own receiver and argument types; a mismatch throws ClassCastException
     * at the cast, before any handler work runs.
     */
    override fun invoke(obj: Any?): Any? {
        return when (index) {
            8 -> {
                // Inflates a view binding class reflectively through its static inflate(LayoutInflater)
                val inflater = receiver as LayoutInflater
                val cls = obj as Class<*>
                // The method is static, so it is invoked with a null target; getMethod throws
                // NoSuchMethodException if the class has no public inflate(LayoutInflater).
                val binding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                binding as ViewBinding
            }
            9 -> {
                val activityCollect = receiver as ActivityCollect
                val collectedWallpaper = obj as CollectedWallpaper
                // While isLoading is true, a click only toggles the item's selection; navigation
                // happens only when it is false.
                if (!activityCollect.isLoading) {
                    // Collected addresses are stored decrypted; the pages take them encrypted, as
                    // the server sends them.
                    val url = EncryptUtils.b(collectedWallpaper.url)
                    // The !! throws NullPointerException when the collected item has no screenshot
                    // URL, so no page is opened for it.
                    val str = collectedWallpaper.screenshotUrl!!
                    val screenshotUrl = EncryptUtils.b(str)
                    val i2 = collectedWallpaper.id
                    val i3 = collectedWallpaper.page
                    val i4 = collectedWallpaper.size
                    val wallpaperContents = WallpaperContents(i2, url, screenshotUrl, i3, i4)
                    val arrayList = activityCollect.collectedWallpapers
                    // The list is rebuilt in the same order as collectedWallpapers, so the
                    // position found below is also the position in the collected list.
                    val arrayList2 = arrayList.map { collectedWallpaper2 ->
                        WallpaperContents(collectedWallpaper2.id, url, screenshotUrl, collectedWallpaper2.page, collectedWallpaper2.size)
                    }
                    // Position of the clicked wallpaper within the collected list
                    val i5 = arrayList2.indexOfFirst { it.id == collectedWallpaper.id }
                    // indexOfFirst returns -1 when no entry has the clicked id; then only a short
                    // toast is shown and nothing is cached or launched.
                    if (i5 == -1) {
                        Toast.makeText(activityCollect, "壁纸数据异常", Toast.LENGTH_SHORT).show()
                    } else {
                        // The entry is cached under its id before the activity starts, so the
                        // opened page can look it up by the same id it receives in the bundle.
                        WallpaperDataCache.cache.put(wallpaperContents.id, wallpaperContents)
                        val intent = Intent(activityCollect, ActivityWallPaperApplyPage::class.java)
                        val bundle = Bundle()
                        bundle.putSerializable("wallpaper", wallpaperContents)
                        bundle.putString("wallpaperType", WallpaperType.STATIC.apiValue)
                        // The index comes from the list above; for example, clicking the third
                        // collected item passes 2.
                        bundle.putInt("initial_position", i5)
                        intent.putExtras(bundle)
                        activityCollect.startActivity(intent)
                        com.bumptech.glide.AppUtils.d("ActivityCollect", "传递的wallpaper ID数据: ${wallpaperContents.id}")
                    }
                } else {
                    collectedWallpaper.isSelected = !collectedWallpaper.isSelected
                    activityCollect.refreshAdapter()
                }
                Unit
            }
            10 -> {
                val activityFontDetailsInstall = receiver as ActivityFontDetailsInstall
                val bool = obj as Boolean
                activityFontDetailsInstall.runOnUiThread(com.google.android.exoplayer2.audio.ResultDispatcher(activityFontDetailsInstall, 2, bool))
                Unit
            }
            11 -> {
                val moreActivity = receiver as MoreActivity
                // The event is posted before finish() so a listener on "toFragment" can switch
                // pages while this activity closes.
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
                    val list3 = emoBean.packages
                    val list4 = emoBigAdapter.items
                    // Items are cleared before adding so repeated deliveries replace the list
                    // instead of appending to it.
                    list4.clear()
                    list4.addAll(list3)
                    emoBigAdapter.notifyDataSetChanged()
                }
                emoticonsListFragment.refreshList()
                emoticonsListFragment.emoBigAdapter.fragment = EmoticonClickHolder(emoticonsListFragment, emoBean)
                Unit
            }
            13 -> {
                val miMiFragment = receiver as MiMiFragment
                val topTypeBean = obj as TopTypeBean?
                val list5 = topTypeBean?.top
                // The page list is cleared first; without this, each new delivery would append a
                // second set of pages.
                miMiFragment.fragmentList.clear()
                val binding = miMiFragment.binding as FragmentMimiBinding
                miMiFragment.tabLayout = binding.tabLayout
                val arrayList3 = miMiFragment.fragmentList
                // A null bean or a null top list yields an empty pager with no tabs.
                if (list5 != null) {
                    for (top in list5) {
                        val i6 = top.id
                        val emoticonsListFragment2 = EmoticonsListFragment()
                        val bundle2 = Bundle()
                        // Each page receives its type id through arguments, so it is restored
                        // correctly when the fragment is recreated.
                        bundle2.putInt("type_id", i6)
                        emoticonsListFragment2.arguments = bundle2
                        arrayList3.add(emoticonsListFragment2)
                    }
                }
                // The adapter is built from the child fragment manager and this fragment's
                // lifecycle, so the pages are tied to this fragment rather than to the activity.
                val myPagerAdapter = MiMiFragment.MyPagerAdapter(miMiFragment.childFragmentManager, miMiFragment.lifecycle)
                myPagerAdapter.mList = arrayList3
                (miMiFragment.binding as FragmentMimiBinding).pager.adapter = myPagerAdapter
                val tabLayout = binding.tabLayout
                val viewPager2 = (miMiFragment.binding as FragmentMimiBinding).pager
                // The mediator is attached after the adapter is set, because attach() reads the
                // adapter to create the tabs.
                TabLayoutMediator(tabLayout, viewPager2, TabConfigurator(list5, 0)).attach()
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
                val arrayList4 = wallPaperFragment.pagerFragments
                if (typeList != null) {
                    for (content in typeList) {
                        // The selected type is read for every page and falls back to defaultType
                        // when null, so all pages built in one pass share the same type.
                        var str2 = wallPaperFragment.selectedType
                        if (str2 == null) {
                            str2 = wallPaperFragment.defaultType
                        }
                        val i7 = content.id
                        val wallpaperListFragment = WallpaperListFragment()
                        val bundle3 = Bundle()
                        bundle3.putInt("type_id", i7)
                        bundle3.putString("wallpaper_type", str2)
                        wallpaperListFragment.arguments = bundle3
                        arrayList4.add(wallpaperListFragment)
                    }
                }
                val myPagerAdapter2 = WallPaperFragment.MyPagerAdapter(wallPaperFragment.childFragmentManager, wallPaperFragment.lifecycle)
                myPagerAdapter2.fragments = arrayList4
                (wallPaperFragment.binding as FragmentWallpaperBinding).viewPager.adapter = myPagerAdapter2
                // The adapter was just assigned, so this null check only guards against the pager
                // having no adapter.
                val adapter = (wallPaperFragment.binding as FragmentWallpaperBinding).viewPager.adapter
                if (adapter != null) {
                    adapter.notifyDataSetChanged()
                }
                val viewPager22 = (wallPaperFragment.binding as FragmentWallpaperBinding).viewPager
                val strategy = TabConfigurator(typeList, 1)
                val tabLayout2 = binding.tabLayout
                // As above, the adapter must be in place before the mediator is attached.
                TabLayoutMediator(tabLayout2, viewPager22, strategy).attach()
                TabFontApplier.attachTabLayout(tabLayout2, wallPaperFragment)
                Unit
            }
            15 -> {
                val wallpaperListFragment2 = receiver as WallpaperListFragment
                val wallpaperWithContents = obj as WallpaperWithContents?
                if (wallpaperWithContents != null) {
                    val wallpaperAdapter = wallpaperListFragment2.wallpaperAdapter
                    // The adapter's data is replaced by this single element, not merged with the
                    // previous items.
                    val list6 = listOf(wallpaperWithContents)
                    val list7 = wallpaperAdapter.wallpapers
                    list7.clear()
                    list7.addAll(list6)
                    wallpaperAdapter.notifyDataSetChanged()
                }
                // refreshList() runs even when the result is null.
                wallpaperListFragment2.refreshList()
                Unit
            }
            else -> Unit
        }
    }
}
