/*
 * Displays one wallpaper. newInstance stores the WallpaperContents and type in the arguments, and
 * onCreate reads them back. onCreateView inflates the binding and registers a receiver for
 * "COLLECTION_CHANGED" broadcasts. onViewCreated loads the image with Glide and reads the initial
 * collected flag from WallpaperCache. While the view exists, matching broadcasts keep isCollected
 * in step, and onDestroyView unregisters the receiver and drops the binding. If the arguments hold
 * no wallpaper, a toast is shown instead.
 */
package com.dradedor.sjmfztmh.splash.ui.fragment

import com.dream.baselib.utils.EncryptUtils
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.AppUtils
import com.google.android.material.search.AndroidCompatHelper
import com.dradedor.sjmfztmh.databinding.FragmentWallpaperPagerBinding
import com.dradedor.sjmfztmh.splash.data.WallpaperContents
import com.dradedor.sjmfztmh.splash.data.WallpaperType
import com.ads.splash.util.WallpaperCache

/**
 * ViewPager中显示单张壁纸的Fragment
 */
class WallpaperPagerFragment : Fragment() {

    /**
     * This is non-null only between onCreateView and onDestroyView, which is why the !! uses
     * inside that window hold.
     */
    private var binding: FragmentWallpaperPagerBinding? = null
    private var wallpaper: WallpaperContents? = null
    private var wallpaperType = WallpaperType.STATIC.apiValue
    /**
     * It starts false, is set from WallpaperCache in onViewCreated, and is then overwritten by any
     * broadcast naming this wallpaper's id.
     */
    private var isCollected = false

    companion object {
        fun newInstance(wallpaper: WallpaperContents, wallpaperType: String) = WallpaperPagerFragment().apply {
            arguments = Bundle().apply {
                // The wallpaper is stored as Serializable so it can live in the arguments bundle
                // and be read back with getSerializable in onCreate.
                putSerializable("wallpaper", wallpaper)
                putString("wallpaperType", wallpaperType)
            }
        }
    }
    
    /**
     * 收藏状态变化通知的广播接收器
     */
    private val collectionChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "COLLECTION_CHANGED") {
                // A broadcast without the extra yields -1. The check below rejects id -1, so such
                // a broadcast never changes the state, and a null wallpaper never matches either.
                val wallpaperId = intent.getIntExtra("wallpaperId", -1)
                val newCollectionState = intent.getBooleanExtra("isCollected", false)
                
                // 更新当前壁纸的收藏状态
                if (wallpaperId == wallpaper?.id && wallpaper?.id != -1) {
                    isCollected = newCollectionState
                    AppUtils.d("WallpaperPagerFragment", "壁纸ID:${wallpaper?.id} 收藏状态同步为:${if(newCollectionState) "已收藏" else "未收藏"}")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast yields null when the entry is missing or of another type, which leads
        // onViewCreated to the toast branch.
        wallpaper = arguments?.getSerializable("wallpaper") as? WallpaperContents
        wallpaperType = arguments?.getString("wallpaperType") ?: WallpaperType.STATIC.apiValue
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWallpaperPagerBinding.inflate(inflater, container, false)
        
        // 注册收藏状态变化的广播接收器
        AndroidCompatHelper.registerPagerReceiver(
            requireContext(),
            collectionChangeReceiver,
            IntentFilter("COLLECTION_CHANGED")
        )
        
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 注销广播接收器
        requireContext().unregisterReceiver(collectionChangeReceiver)
        binding = null
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 显示壁纸
        wallpaper?.let {
            // The address handed to Glide is the result of EncryptUtils.ds on the stored url, not
            // the stored value itself.
            val wallpaperUrl = EncryptUtils.ds(it.url)
            AppUtils.d("WallpaperPagerFragment", "Loading wallpaper URL: $wallpaperUrl")
            AppUtils.d("WallpaperPagerFragment", "Original wallpaper URL: ${it.url}")

            // Glide.with(this) ties the load to this fragment's lifecycle, so the request stops
            // when the fragment does.
            Glide.with(this)
                .load(wallpaperUrl)
                .into(binding?.imageView!!)

            isCollected = WallpaperCache.isCollected(requireContext(), it.id)
            AppUtils.d("WallpaperPagerFragment", "初始化壁纸ID: ${it.id} 收藏状态: ${if (isCollected) "已收藏" else "未收藏"}")
        } ?: run {
            Toast.makeText(requireContext(), "壁纸数据加载失败", Toast.LENGTH_SHORT).show()
        }

    }
}
