/*
 * Shows a vertical list of emoticon entries for one type and toggles an empty-state view. initData
 * creates the adapter with an empty list and attaches it to the RecyclerView. It then asks
 * MeMeViewModel for the list matching the type_id argument and hands each emitted value to
 * BoundArgDispatcher. refreshList reads the adapter's items, so it must run only after initData
 * has assigned emoBigAdapter.
 */
package com.dradedor.sjmfztmh.splash.ui.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dream.baselib.base.BaseViewModel
import com.dradedor.sjmfztmh.databinding.FragmentListEmoticonsBinding
import com.dradedor.sjmfztmh.splash.adapter.EmoBigAdapter
import com.dradedor.sjmfztmh.splash.base.BaseFragmentFontBeautify
import com.dradedor.sjmfztmh.splash.model.MeMeViewModel

class EmoticonsListFragment : BaseFragmentFontBeautify<FragmentListEmoticonsBinding>() {
    companion object {

    }

    override fun initViews() {

    }

    override fun initObservers() {

    }

    override fun initListeners() {

    }

    override fun initExtra() {

    }

    private val mMeMeViewModel: MeMeViewModel by viewModels()
    lateinit var emoBigAdapter: EmoBigAdapter
    override fun initData() {
        // The list starts empty; content arrives later through the observer below.
        emoBigAdapter = EmoBigAdapter(requireActivity(), mutableListOf(), "")
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = emoBigAdapter
        }
        // A missing arguments bundle or a missing key both fall back to type 0.
        mMeMeViewModel.getEmoList(requireActivity(), arguments?.getInt("type_id", 0) ?: 0)
            .observe(this) { androidx.room.BoundArgDispatcher(this, 12).invoke(it) }
    }

    /** The empty view is shown while the list has no packages. */
    fun refreshList() {
        if (emoBigAdapter.items.isEmpty()){
            binding.emptyWrapper.visibility=View.VISIBLE
        }else{
            binding.emptyWrapper.visibility=View.GONE
        }
    }

    override fun getViewModel(): BaseViewModel = mMeMeViewModel
}
