/*
 * Shows one list of wallpapers. initData reads the wallpaper type from the arguments, defaulting
 * to "STATIC_WALLPAPER", and the type id, defaulting to 0. It builds a WallpaperAdapter in a
 * vertical LinearLayoutManager and asks the activity-shared WallpaperViewModel for that list. The
 * returned LiveData is observed with the fragment as owner, and each result goes to
 * BoundArgDispatcher.
 */
package com.dradedor.sjmfztmh.splash.ui.fragment

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dream.baselib.base.BaseViewModel
import com.dradedor.sjmfztmh.databinding.FragmentListWallpaperBinding
import com.dradedor.sjmfztmh.splash.adapter.WallpaperAdapter
import com.dradedor.sjmfztmh.splash.base.BaseFragmentFontBeautify
import com.dradedor.sjmfztmh.splash.model.WallpaperViewModel

class WallpaperListFragment : BaseFragmentFontBeautify<FragmentListWallpaperBinding>() {

    private val viewModel: WallpaperViewModel by activityViewModels()
    lateinit var wallpaperAdapter: WallpaperAdapter

    /**
     * Both values are fixed, so only the first page of 20 items is ever requested.
     */
    private val page = 1
    private val pageSize = 20

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun initViews() {

    }

    override fun initObservers() {}
    override fun initListeners() {}
    override fun initExtra() {}

    override fun initData() {
        // Returning here leaves the lateinit wallpaperAdapter unassigned, so refreshList may only
        // run after initData has completed.
        val activity = activity ?: return

        val type = arguments?.getString("wallpaper_type", "STATIC_WALLPAPER") ?: "STATIC_WALLPAPER"

        this.wallpaperAdapter = WallpaperAdapter(activity, type)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.adapter = wallpaperAdapter

        viewModel.getWallpapersList(
            requireActivity(),
            type,
            arguments?.getInt("type_id", 0) ?: 0,
            page,
            pageSize
        ).observe(this) { androidx.room.BoundArgDispatcher(this, 15).invoke(it) }
    }

    /** Redraws the grid from the adapter's wallpapers. */
    fun refreshList() {
        wallpaperAdapter.notifyDataSetChanged()
    }

    companion object {

    }
}
