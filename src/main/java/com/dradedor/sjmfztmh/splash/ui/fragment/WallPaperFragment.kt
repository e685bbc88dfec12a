/*
 * Runs the wallpaper section screen. On view setup it keeps the tab layout and shows an
 * interstitial ad. It then observes the wallpaper-type data of the activity-shared
 * WallpaperViewModel and requests types with contents for the default type, repeating that request
 * whenever the fragment is shown again after being hidden. Tab layouts are registered with
 * TabFontApplier in onFontApplied and removed from it in onDestroyView, which also clears the
 * pager adapter and the page list. Saved and restored state always resolve to the default type.
 */
package com.dradedor.sjmfztmh.splash.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dream.baselib.base.BaseViewModel
import com.dream.common.ads.AdManager
import com.google.android.material.tabs.TabLayout
import com.dradedor.sjmfztmh.databinding.FragmentWallpaperBinding
import com.dradedor.sjmfztmh.splash.base.BaseFragmentFontBeautify
import com.dradedor.sjmfztmh.splash.model.WallpaperViewModel
import com.ads.splash.util.TabFontApplier

class WallPaperFragment : BaseFragmentFontBeautify<FragmentWallpaperBinding>() {
    val pagerFragments = ArrayList<Fragment>()
    /**
     * activityViewModels scopes the model to the host activity, so other fragments of that
     * activity using activityViewModels share this instance and its data.
     */
    private val viewModel by activityViewModels<WallpaperViewModel>()

    override fun getViewModel(): BaseViewModel = viewModel
    override fun getTopView(): View = binding.main
    override fun initExtra() {}

    val defaultType = "STATIC_WALLPAPER"

    var selectedType: String? = null
    var tabLayout: TabLayout? = null
    override fun initViews() {
        tabLayout = binding.tabLayout
        
        // 展示插屏广告 - 选项卡3
        AdManager.showHalfScreenAd("interstitial_ad_on_tab_3", requireActivity())
    }

    override fun initObservers() {
        // The observer is registered before the fetch below starts; each emitted value is handed
        // to a BoundArgDispatcher built with this fragment.
        viewModel._wallpaperType.observe(this) { androidx.room.BoundArgDispatcher(this, 14).invoke(it) }
        viewModel.getWallpaperTypesWithContents(requireContext(), defaultType)
    }

    override fun initListeners() {}
    override fun initData() {}

    override fun onDestroyView() {
        // The adapter is detached from the ViewPager2 before the view goes away, and
        // pagerFragments is then emptied so no page fragments are kept past this view.
        if (binding.viewPager.adapter != null) {
            binding.viewPager.adapter = null
        }
        pagerFragments.clear()
        // This removal pairs with attachTabLayout in onFontApplied, so the shared collection keeps
        // no tab layout from a destroyed view.
        tabLayout?.let {
            TabFontApplier.attachedTabLayouts.remove(it)
        }
        super.onDestroyView()
    }

    override fun onFontApplied() {
        tabLayout?.let { TabFontApplier.attachTabLayout(it, this) }
    }

    companion object {
        const val INITIAL_TAB_INDEX = 0
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The isAdded and view checks keep requireContext from throwing and ensure there is a view
        // to show the reloaded data in.
        if (!hidden && isAdded && view != null) {
            viewModel.getWallpaperTypesWithContents(requireContext(), defaultType)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 始终保存默认类型
        outState.putString("SELECTED_TYPE", defaultType)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // 始终使用默认类型
        selectedType = defaultType
    }

    /**
     * fragments must be assigned before ViewPager2 asks for a count or a page, because reading a
     * lateinit property earlier throws UninitializedPropertyAccessException; createFragment hands
     * back the existing instance at that position instead of building a new one.
     */
    class MyPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(manager, lifecycle) {
        lateinit var fragments: ArrayList<Fragment>

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }

}
