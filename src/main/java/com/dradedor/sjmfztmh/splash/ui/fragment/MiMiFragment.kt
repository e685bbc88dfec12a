/*
 * The view model comes from the activity, so this tab shares its _emoType data; each value
 * observed goes to BoundArgDispatcher(this, 13), and MyPagerAdapter serves pages straight from its
 * mList.
 */
package com.dradedor.sjmfztmh.splash.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ads.splash.util.TabFontApplier
import com.dradedor.sjmfztmh.databinding.FragmentMimiBinding
import com.dradedor.sjmfztmh.splash.base.BaseFragmentFontBeautify
import com.dradedor.sjmfztmh.splash.model.MeMeViewModel
import com.dream.baselib.base.BaseViewModel
import com.google.android.material.tabs.TabLayout

/**
 * The emoticon tab: one page per emoticon type, from the types HomeActivity fetched.
 */
class MiMiFragment : BaseFragmentFontBeautify<FragmentMimiBinding>() {
    private val meMeViewModel by activityViewModels<MeMeViewModel>()
    val fragmentList = ArrayList<Fragment>()
    var tabLayout: TabLayout? = null

    override fun getViewModel(): BaseViewModel = meMeViewModel

    override fun initViews() {}
    override fun initData() {}

    override fun initObservers() {
        // Bound to the view's lifecycle, so no emoticon type is dispatched after the view is
        // destroyed.
        meMeViewModel._emoType.observe(viewLifecycleOwner) { androidx.room.BoundArgDispatcher(this, 13).invoke(it) }
    }

    override fun initListeners() {}
    override fun initExtra() {}

    /** As on the wallpaper tab, the tab layout leaves TabFontApplier's shared list with its view. */
    override fun onDestroyView() {
        tabLayout?.let { TabFontApplier.attachedTabLayouts.remove(it) }
        super.onDestroyView()
    }

    class MyPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(manager, lifecycle) {
        /**
         * Reassigning mList does not notify the pager; the caller must refresh the adapter after
         * changing it.
         */
        var mList: List<Fragment> = emptyList()

        /**
         * Returns the stored instance rather than a new one; getItemCount matches mList.size, so
         * positions stay within range.
         */
        override fun createFragment(position: Int): Fragment = mList[position]

        override fun getItemCount(): Int = mList.size
    }
}
