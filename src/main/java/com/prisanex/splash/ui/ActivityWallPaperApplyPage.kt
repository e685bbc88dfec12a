/*
 * Shows one wallpaper passed in by intent, lets the user mark it as a favorite, and offers a
 * dialog to set it as the home or home-and-lock wallpaper. initData reads the "wallpaper" extra,
 * loads a preview with Glide and reads the favorite state from WallpaperCache.
 * collectionChangeReceiver listens for "COLLECTION_CHANGED" and keeps isCollected and the favorite
 * icon in step with changes made on other screens. showApplyDialog records the user's choice and
 * calls setWallpaper, which hands a bitmap load to StaticWallpaperLoadTarget. The receiver is
 * registered in registerReceivers and unregistered in onDestroy, so those two calls must stay
 * paired.
 */
package com.prisanex.splash.ui

import com.dream.baselib.utils.EncryptUtils
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.AppUtils
import com.bumptech.glide.request.target.CustomTarget
import com.dream.common.ads.AdManager
import com.google.android.material.search.AndroidCompatHelper
import com.dradedor.sjmfztmh.R
import com.dradedor.sjmfztmh.databinding.ActivityWallPaperApplyPageBinding
import com.dradedor.sjmfztmh.splash.base.BaseActivityFontBeautify
import com.dradedor.sjmfztmh.splash.data.WallpaperContents
import com.dradedor.sjmfztmh.splash.data.WallpaperType
import com.ads.splash.util.WallpaperCache

class ActivityWallPaperApplyPage : BaseActivityFontBeautify<ActivityWallPaperApplyPageBinding>() {
    /**
     * initData sets this to true and onStart clears it after showing the ad, so the half-screen ad
     * appears at most once per instance even when onStart runs again on return from another
     * screen.
     */
    private var showAdOnStart = false
    /**
     * This is null when the extra is missing or is not a WallpaperContents. In that case initData
     * finishes the activity, and setWallpaper and loadFullSizeWallpaper return without doing
     * anything.
     */
    var wallpaperContents: WallpaperContents? = null
    /**
     * This is read from WallpaperCache in initData, then updated only by COLLECTION_CHANGED
     * broadcasts whose id matches this wallpaper.
     */
    var isCollected = false



    // 当前壁纸类型
    lateinit var wallpaperType: WallpaperType


    override fun initData() {


        showAdOnStart = true
        // The as? cast gives null for a missing or wrong-typed extra instead of throwing, which
        // leads to the else branch at the end of this method.
        wallpaperContents = intent.getSerializableExtra("wallpaper") as? WallpaperContents
        var currentPosition = intent.getIntExtra("initial_position", 0)
        // The lateinit property is set here unconditionally, so reading it after initData cannot
        // throw.
        wallpaperType = WallpaperType.STATIC


        // 在壁纸列表中查找当前壁纸
        val wallpapers =
            intent.getSerializableExtra("wallpaper_list") as? ArrayList<WallpaperContents>
        if (wallpapers != null) {
            for (i in wallpapers.indices) {
                if (wallpapers[i].id == wallpaperContents?.id) {

                    break
                }
            }
        }

        // 加载原始尺寸封面图
        val wallpaper = wallpaperContents
        if (wallpaper != null) {
            val encryptedUrl = try {
                // 尝试解密URL，结果为空或出错时使用原始URL
                val decrypted = EncryptUtils.ds(wallpaper.url)
                decrypted.ifBlank { wallpaper.url }
            } catch (e: Exception) {
                wallpaper.url
            }
            
            AppUtils.d("WallpaperPagerFragment", "Loading wallpaper URL: $encryptedUrl")
            AppUtils.d("WallpaperPagerFragment", "Original wallpaper URL: ${wallpaper.url}")
 
                // 普通图片直接加载
                binding.videoView.visibility = View.GONE
                binding.previewImage.visibility = View.VISIBLE
                
                // 使用解密后的URL加载图片
                Glide.with(this)
                    .load(encryptedUrl)
                    .into(binding.previewImage)

            // 设置初始收藏状态 - 使用wallpaperContents中的ID
            val wallpaperId = wallpaperContents?.id ?: -1
            // The -1 fallback is the same value the receiver below treats as "no wallpaper id".
            isCollected = WallpaperCache.isCollected(this, wallpaperId)
            
            AppUtils.d("Collection", "Wallpaper $wallpaperId collected: $isCollected in ${ActivityWallPaperApplyPage::class.simpleName}")
            
            // 初始化收藏图标状态
            AppUtils.updateFavoriteIcon(this,isCollected, binding.ivFavorite)
        } else {
            // Without wallpaper data the page has nothing to preview or apply, so it shows a short
            // toast and closes.
            Toast.makeText(this, "\u58c1\u7eb8\u6570\u636e\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show()
            finish()
        }

    }






    override fun initListeners() {

    }

    override fun initObservers() {

    }

    override fun registerReceivers() {
        // 使用IntentFilter注册广播接收器
        
        
        // Android 13+ 注册时指定RECEIVER_NOT_EXPORTED标志
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Context.RECEIVER_NOT_EXPORTED
        } else {
            0
        }
        
        // onDestroy unregisters collectionChangeReceiver with no check, so this registration must
        // have run before the activity is destroyed.
        AndroidCompatHelper.registerApplyPageReceiver(this, collectionChangeReceiver, IntentFilter("COLLECTION_CHANGED"), flags)
    }



    companion object{
        const val PLACEHOLDER_CODE = 0
        /**
         * Fits the bitmap inside the real screen size without changing its aspect ratio, using the
         * smaller of the two axis ratios. Example: a 2160x3840 bitmap on a 1080x2400 screen gives
         * ratios 0.5 and 0.625. The method uses 0.5, so the result is 1080x1920.
         */
        @JvmStatic
        fun scaleBitmap(activity: ActivityWallPaperApplyPage, bitmap: Bitmap): Bitmap {
            // 检查bitmap是否已回收
            if (bitmap.isRecycled) {
                AppUtils.e("scaleBitmap", "Cannot scale a recycled bitmap")
                // A 1x1 ARGB_8888 bitmap is returned instead of throwing, so callers always get a
                // Bitmap they can use.
                return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            }
            
            return try {
                val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = windowManager.defaultDisplay

                // 初始化并获取真实屏幕尺寸
                val size = Point()
                // getRealSize includes the system bar areas, so the fit is against the whole
                // physical display.
                display.getRealSize(size)

                val screenWidth = size.x
                val screenHeight = size.y

                // 动态计算缩放比例
                val scaleWidth = screenWidth.toFloat() / bitmap.width
                val scaleHeight = screenHeight.toFloat() / bitmap.height
                val scaleFactor = if (scaleWidth < scaleHeight) scaleWidth else scaleHeight

                // 计算新的尺寸
                val newWidth = (bitmap.width * scaleFactor).toInt()
                // toInt truncates, so each side can come out up to one pixel smaller than the
                // exact scaled size.
                val newHeight = (bitmap.height * scaleFactor).toInt()

                // Passing true turns on bilinear filtering, which gives a smoother result when
                // scaling down.
                Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
            } catch (e: Exception) {
                e.printStackTrace()
                // 作为后备方案，返回原始bitmap或一个安全的替代品
                if (bitmap.isRecycled) {
                    Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                } else {
                    // When scaling fails, the original bitmap is returned unscaled rather than a
                    // copy.
                    bitmap
                }
            }
        }
        /**
         * Tapping an option row only records the choice and swaps the radio images. Tapping the
         * both-screens text applies the recorded choice through setWallpaper. Tapping the
         * home-screen text only swaps the text colors and dismisses the dialog.
         */
        @JvmStatic
        fun showApplyDialog(activity: ActivityWallPaperApplyPage) {
            // These pass false and true as setWallpaper's homeAndLock argument, one for each
            // dialog row.
            val onWallpaperSelect: () -> Unit = { activity.setWallpaper(false) }
            val onNeedSetWallpaper: () -> Unit = { activity.setWallpaper(true) }
            // 创建自定义对话框
            val dialogView = View.inflate(activity, R.layout.dialog_set_wallpaper, null)

            val dialog = AlertDialog.Builder(activity)
                .setView(dialogView)
                .create()

            val optionHomeScreen = dialogView.findViewById<LinearLayout>(R.id.option_home_screen)
            val optionBothScreens = dialogView.findViewById<LinearLayout>(R.id.option_both_screens)
            val homeScreenImage = dialogView.findViewById<ImageView>(R.id.home_screen_image)
            val bothScreensImage = dialogView.findViewById<ImageView>(R.id.both_screens_image)
            val homeScreenText = dialogView.findViewById<TextView>(R.id.home_screen_text)
            val bothScreensText = dialogView.findViewById<TextView>(R.id.both_screens_text)

            // 选中状态：true表示主屏幕，false表示双屏
            var isHomeScreenSelected = true

            // 初始化颜色
            val primaryColor = activity.resources.getColor(R.color.purple_500, activity.theme)
            val secondaryColor = activity.resources.getColor(R.color.colorLightBlu, activity.theme)

            // 设置对话框透明背景
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            // 设置对话框宽度 - 操作对话框窗口属性
            dialog.window?.attributes?.apply {
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }

            // 初始颜色状态
            homeScreenText.setTextColor(primaryColor)
            bothScreensText.setTextColor(secondaryColor)

            optionHomeScreen.setOnClickListener {
                isHomeScreenSelected = true
                // 显示ic_radio_selected，隐藏ic_radio_unselected
                homeScreenImage.setImageResource(R.drawable.ic_radio_selected)
                bothScreensImage.setImageResource(R.drawable.ic_radio_unselected)
            }

            optionBothScreens.setOnClickListener {
                isHomeScreenSelected = false
                // 显示ic_radio_selected，隐藏ic_radio_unselected
                bothScreensImage.setImageResource(R.drawable.ic_radio_selected)
                homeScreenImage.setImageResource(R.drawable.ic_radio_unselected)
            }

            // This handler dismisses the dialog without calling setWallpaper; the dismiss listener
            // then restores the original colors.
            homeScreenText.setOnClickListener {

                // 直接切换颜色
                homeScreenText.setTextColor(secondaryColor)
                bothScreensText.setTextColor(primaryColor)
                dialog.dismiss()
            }

            bothScreensText.setOnClickListener {

                // 直接切换颜色
                homeScreenText.setTextColor(secondaryColor)
                bothScreensText.setTextColor(primaryColor)

                // The choice comes from the last option row tapped, and it starts on the home
                // screen when nothing has been tapped. That path sets the home screen, and the
                // other sets both home and lock screens.
                if (isHomeScreenSelected) {
                    onWallpaperSelect()
                } else {
                    onNeedSetWallpaper()
                }
                dialog.dismiss()
            }


            // 添加对话框关闭监听器，恢复颜色
            dialog.setOnDismissListener {
                homeScreenText.setTextColor(primaryColor)
                bothScreensText.setTextColor(secondaryColor)
            }

            dialog.show()
        }
    }
    

    /**
     * The set-wallpaper button, the favorite icon and the info area each build an
     * ApplyPageClickListener with this activity and a different integer code.
     */
    override fun setupClickListeners() {
        binding.backButton.setOnClickListener { finish() }
        binding.setWallpaperButton.setOnClickListener { ApplyPageClickListener(this@ActivityWallPaperApplyPage, 1).onClick(it) }
        // 按钮区域点击处理
        binding.buttonLayout.setOnClickListener {
            // 拦截按钮区域的点击事件，防止事件传递到父容器
        }
        
        // 信息区域点击处理
        binding.infoLayout.setOnClickListener {
            ApplyPageClickListener(this@ActivityWallPaperApplyPage, 3).onClick(it)
        }
        binding.ivFavorite.setOnClickListener(ApplyPageClickListener(this, 2))
    }

    /** Sets the wallpaper on the home screen, or on home and lock screens (StaticWallpaperLoadTarget). */
    fun setWallpaper(homeAndLock: Boolean) {
        // Returns without loading anything when no wallpaper data is present.
        val data = wallpaperContents ?: return
        // The image is loaded as a Bitmap so that StaticWallpaperLoadTarget receives pixel data;
        // homeAndLock is passed on unchanged.
        Glide.with(this).asBitmap().load(EncryptUtils.ds(data.url)).into(StaticWallpaperLoadTarget(this, homeAndLock))
    }
    /**
     * Shows the full drawable in previewImage and resizes the view to the screen width, keeping
     * the image's aspect ratio.
     */
    fun loadFullSizeWallpaper() {
        val data = wallpaperContents ?: return
        val activity = this
        val encryptedUrl = data.url
        val url = EncryptUtils.ds(encryptedUrl) // Decrypt URL
        val fullSizeRequest: RequestBuilder<Drawable?> = Glide.with(
            activity
        )
            .asDrawable()
            .load(url)

        fullSizeRequest.into(object : CustomTarget<Drawable?>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: com.bumptech.glide.request.transition.Transition<in Drawable?>?
            ) {
                binding.previewImage.setImageDrawable(resource)

                val screenWidth = activity.resources.displayMetrics.widthPixels
                val imageWidth = resource.intrinsicWidth
                val imageHeight = resource.intrinsicHeight

                // Drawables without an intrinsic size, such as color drawables, report -1. In that
                // case the view's layout size is left unchanged.
                if (imageWidth <= 0 || imageHeight <= 0) {
                    AppUtils.d("ActivityWallPaperApplyPage", "Invalid image dimensions: ${resource.intrinsicWidth}x${resource.intrinsicHeight}")
                } else {
                    // Example: on a screen 1080 pixels wide, a 720x1280 image gives 1080 / 720 =
                    // 1.5 and 1.5 * 1280 = 1920, so the view becomes 1080x1920.
                    val scaledHeight = (screenWidth.toFloat() / imageWidth.toFloat() * imageHeight).toInt()

                    val params = binding.previewImage.layoutParams
                    params.width = screenWidth
                    params.height = scaledHeight
                    binding.previewImage.layoutParams = params
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
    
    /**
     * This keeps the favorite state in sync when another screen changes it and sends a
     * COLLECTION_CHANGED broadcast with the wallpaper id and the new state.
     */
    private val collectionChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.action == "COLLECTION_CHANGED") {
                // A missing wallpaperId extra becomes -1, which the check below never treats as a
                // match.
                val collectedWallpaperId = intent.getIntExtra("wallpaperId", -1)
                val isCollected = intent.getBooleanExtra("isCollected", false)
                
                // 检查是否是当前显示的壁纸
                val currentWallpaperId = wallpaperContents?.id ?: -1
                // The -1 check stops a broadcast with no id from matching a page whose wallpaper
                // also has no id.
                if (collectedWallpaperId == currentWallpaperId && currentWallpaperId != -1) {
                    // 更新UI和状态
                    this@ActivityWallPaperApplyPage.isCollected = isCollected
                    AppUtils.updateFavoriteIcon(this@ActivityWallPaperApplyPage, isCollected, binding.ivFavorite)
                    
                    AppUtils.d("ActivityWallPaperApplyPage", 
                        "\u58c1\u7eb8ID:${currentWallpaperId} \u6536\u85cf\u72b6\u6001\u540c\u6b65\u4e3a:${if (isCollected) "\u5df2\u6536\u85cf" else "\u672a\u6536\u85cf"}")
                }
            }
        }
    }
    
    /**
     * This undoes the registration made in registerReceivers. Unregistering a receiver that was
     * never registered makes Android throw IllegalArgumentException.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 注销广播接收器
        unregisterReceiver(collectionChangeReceiver)
    }


    override fun onStart() {
        super.onStart()
        // The flag is cleared right after the ad call, so later onStart calls on this instance
        // skip the ad.
        if (showAdOnStart) {

            AdManager.showHalfScreenAd("wallpaper_settings_page_overlay",this)
            showAdOnStart = false
        }
    }


}
