/*
 * Lets the user choose how the wallpaper passed in the intent is applied to the lock screen.
 * initData reads the wallpaper and its type, loads a preview and starts the setup guide; each of
 * the two image views then sets isSelected, updates the lock icon and launches
 * SetWallpaperCoroutine with that flag.
 */
package com.prisanex.splash.ui

import com.dream.baselib.utils.EncryptUtils
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.dradedor.sjmfztmh.R
import com.dradedor.sjmfztmh.databinding.ActivitySetLockScreenBinding
import com.dradedor.sjmfztmh.splash.base.BaseActivityFontBeautify
import com.dradedor.sjmfztmh.splash.data.WallpaperContents
import com.dradedor.sjmfztmh.splash.data.WallpaperType
import kotlinx.coroutines.launch

class ActivitySetLockScreen : BaseActivityFontBeautify<ActivitySetLockScreenBinding>() {

    companion object {
        const val defaultIndex = 0
    }

    @JvmField
    var wallpaper: WallpaperContents? = null

    private var isSelected = false
    var wallpaperType: WallpaperType? = null

    override fun initViews() {
    }

    override fun initData() {
        // 获取传递的壁纸数据和类型
        wallpaper = intent.getSerializableExtra("wallpaper") as? WallpaperContents
        val typeString = intent.getStringExtra("wallpaperType") ?: WallpaperType.STATIC.apiValue
        // A missing extra and a string matching no apiValue both end as STATIC.
        wallpaperType = WallpaperType.values().find { it.apiValue == typeString } ?: WallpaperType.STATIC
        
        wallpaper?.apply {
            Glide.with(this@ActivitySetLockScreen)
                .load(EncryptUtils.ds(url))
                .into(binding.thirdImageView)
            
            // 显示设置指引
            lifecycleScope.launch {
                showSetLockGuide()
            }
        }
    }

    override fun initObservers() {
    }

    override fun initEvents() {

        binding.backButton.setOnClickListener{ }

        // isSelected is set before the launch, so the coroutine receives false here and true from
        // secondImageView; wallpaper is passed as is and may be null if initData found none.
        binding.firstImageView.setOnClickListener {
            isSelected = false
            updateLockIcon()
            
            lifecycleScope.launch {
                SetWallpaperCoroutine(
                    this@ActivitySetLockScreen,
                    wallpaper,
                    AutoSettingsIntent.AdType.SETLOCKSCREEN,
                    defaultIndex,
                    isSelected,
                    null
                )
            }
        }

        binding.secondImageView.setOnClickListener {
            isSelected = true
            updateLockIcon()

            lifecycleScope.launch {
                SetWallpaperCoroutine(
                    this@ActivitySetLockScreen,
                    wallpaper,
                    AutoSettingsIntent.AdType.SETLOCKSCREEN,
                    defaultIndex,
                    isSelected,
                    null
                )
            }
        }
    }

    override fun loadData() {
    }

    /**
     * Both branches show the same drawable; the state shows only through the color_ffbb00 tint,
     * which clearColorFilter removes.
     */
    fun updateLockIcon() {
        if (isSelected) {
            binding.firstImageView.setImageResource(R.drawable.ic_lock_on)
            binding.firstImageView.setColorFilter(resources.getColor(R.color.color_ffbb00, theme))
        } else {
            binding.firstImageView.setImageResource(R.drawable.ic_lock_on)
            binding.firstImageView.clearColorFilter()
        }
    }

}
