/*
 * A full-screen vertical pager shows the wallpapers passed in through the intent and offers
 * favourite, share, lock-screen, apply and install actions for whichever wallpaper is on screen.
 * initData reads the list, type and start position, and builds WallpaperPagerAdapter. Its page
 * callback keeps currentContents in step with the pager, reloads the favourite state, and counts
 * same-direction swipes to trigger the half-screen ad. A receiver registered in initViews keeps
 * isFavorite and the favourite icon in sync when a "COLLECTION_CHANGED" broadcast names the
 * wallpaper on screen. The buttons open the install, apply or lock-screen activities with the
 * wallpaper and its type as extras, and most taps also request the ad.
 */
package com.prisanex.splash.ui

import com.google.android.material.search.AndroidCompatHelper
import com.dream.baselib.utils.EncryptUtils
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.dream.baselib.base.BaseViewModel
import com.dream.common.ads.AdManager
import com.dradedor.sjmfztmh.databinding.ActivityWallPaperPageBinding
import com.dradedor.sjmfztmh.splash.adapter.WallpaperPagerAdapter
import com.dradedor.sjmfztmh.splash.base.BaseActivityFontBeautify
import com.dradedor.sjmfztmh.splash.data.WallpaperContents
import com.dradedor.sjmfztmh.splash.data.WallpaperType
import com.dradedor.sjmfztmh.splash.model.WallpaperViewModel
import com.ads.splash.util.ThemeRegistry
import kotlinx.coroutines.launch

class ActivityWallPaperPage : BaseActivityFontBeautify<ActivityWallPaperPageBinding>() {
    /**
     * Stays null until initData reads it; later indexing uses !!, which relies on initData having
     * finished the activity when the list is null or empty.
     */
    private var wallpaperList: ArrayList<WallpaperContents>? = null
    /**
     * Also the fallback when the intent has no "wallpaperType"; it is forwarded unchanged to the
     * adapter and to every activity this page starts.
     */
    private var wallpaperType: String =WallpaperType.STATIC.apiValue
    private var initialPosition: Int = 0
    //滑动切图计数器
    private var lastPosition = -1  // 上一次停留位置
    /**
     * A move in one direction resets the counter for the other direction, so only consecutive
     * swipes the same way add up.
     */
    private var downSwipeCount = 0  // 向下滑动计数器
    private var upSwipeCount = 0    // 向上滑动计数器
    /**
     * initData sets this to true, so the next onStart shows the ad once and clears it; coming back
     * from a started activity does not show it again.
     */
    private var shouldShowAdOnStart = false

    private lateinit var pagerAdapter: WallpaperPagerAdapter
    @JvmField
    var currentContents: WallpaperContents? = null
    var isFavorite: Boolean = false
    /**
     * Activity-scoped WallpaperViewModel from viewModels(), handed to the base class through
     * getViewModel.
     */
    val vm: WallpaperViewModel by viewModels()

    // 注册广播接收器（用于多页面同步收藏状态）
    private val collectionChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing wallpaperId extra reads as -1 and a missing isCollected extra reads as
            // false.
            if (intent != null && intent.action == "COLLECTION_CHANGED") {
                val wallpaperId = intent.getIntExtra("wallpaperId", -1)
                val isCollected = intent.getBooleanExtra("isCollected", false)

                // The update runs only for the wallpaper on screen. For example, with current id
                // 12, a broadcast for 12 with true sets isFavorite and refreshes the icon, while a
                // broadcast for 9 is ignored.
                currentContents?.id?.let { currentId ->
                    if (wallpaperId == currentId && currentId != -1) {
                        this@ActivityWallPaperPage.isFavorite = isCollected
                        com.bumptech.glide.AppUtils.updateFavoriteIcon(this@ActivityWallPaperPage, isCollected, binding.ivFavorite)
                        com.bumptech.glide.AppUtils.d("WallpaperPagerFragment", "壁纸ID:$currentId 收藏状态同步为:${if (isFavorite) "已收藏" else "未收藏"}")
                    }
                }
            }
        }
    }

    companion object {
        const val defaultIndex = 0

        /** Loads the wallpaper's image and shares it (ShareWallpaperTarget), from any wallpaper screen. */
        @JvmStatic
        fun loadWallpaperImage(page: android.app.Activity, contents: WallpaperContents) {
            Glide.with(page).asBitmap().load(EncryptUtils.ds(contents.url)).into(ShareWallpaperTarget(page, contents))
        }
    }

    override fun getViewModel(): BaseViewModel {
        return vm!!
    }

    override fun initViews() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

        // On API 33 (TIRAMISU) and later, the receiver is registered as not exported, so other
        // apps cannot deliver to it; older versions pass no flags.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Context.RECEIVER_NOT_EXPORTED
        } else {
            0
        }
        AndroidCompatHelper.registerWallpaperPageReceiver(this, collectionChangeReceiver, IntentFilter("COLLECTION_CHANGED"), flag)
    }


    override fun initData() {
        shouldShowAdOnStart = true

        // An unchecked as? cast: a missing extra or one of another type gives null, which the
        // check below catches.
        wallpaperList =
            intent.getSerializableExtra("wallpaper_list") as? ArrayList<WallpaperContents>
        wallpaperType =
            intent.getStringExtra("wallpaperType") ?: WallpaperType.STATIC.apiValue
        initialPosition = intent.getIntExtra("initial_position", 0)
        com.bumptech.glide.AppUtils.d("ActivityWallPaperPage",wallpaperList.toString())
        // Returning here skips the adapter setup, so pagerAdapter stays uninitialised for this
        // activity.
        if (wallpaperList.isNullOrEmpty()) {
            com.bumptech.glide.AppUtils.e("c", "错误：壁纸列表为空")
            Toast.makeText(this, "壁纸加载失败", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // An out-of-range start falls back to the first page; for example, 7 with a five-item list
        // becomes 0.
        if (initialPosition < 0 || initialPosition >= wallpaperList!!.size) {
            com.bumptech.glide.AppUtils.e("ActivityWallPaperPage", "错误：初始位置无效（$initialPosition），重置为0")
            initialPosition = 0
        }

        // 初始化ViewPager
        pagerAdapter = WallpaperPagerAdapter(this,wallpaperList!!,wallpaperType)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        // false jumps straight to the page with no smooth-scroll animation.
        binding.viewPager.setCurrentItem(initialPosition, false)

        // 监听滑动变化
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentContents = wallpaperList!![position]
                com.bumptech.glide.AppUtils.d("ActivityWallPaperPage", "切换到壁纸ID: ${currentContents?.id ?: "未知"}，位置: $position")

                // 仅在 currentContents 非空时调用 loadFavoriteState
                currentContents?.let { contents ->
                    lifecycleScope.launch {
                        loadFavoriteState(contents) // 仅传递 contents 参数
                    }
                } ?: run {
                    com.bumptech.glide.AppUtils.e(
                        "ActivityWallPaperPage",
                        "切换到位置 $position，但壁纸数据为空"
                    )
                    this@ActivityWallPaperPage.isFavorite = false
                    com.bumptech.glide.AppUtils.updateFavoriteIcon(this@ActivityWallPaperPage, false, binding.ivFavorite)
                }
                // The first selection only records the position. After that, each move compares
                // with the last page: 3→4→5 raises downSwipeCount to 1 and then 2, triggers the ad
                // and resets to 0, while 3→4→3 leaves both counters at 1.
                if (lastPosition == -1) {
                    lastPosition = position // 初始化位置
                } else {
                    if (position > lastPosition) {
                        // 向下滑动（位置增大）
                        downSwipeCount++
                        upSwipeCount = 0
                        com.bumptech.glide.AppUtils.d("ActivityWallPaperPage", "向下滑动次数：$downSwipeCount")

                        // 满2次向下滑动则显示广告
                        if (downSwipeCount >= 2) {
                            loadInterstitialAd()
                            downSwipeCount = 0 // 重置计数器
                        }
                    } else if (position < lastPosition) {
                        // 向上滑动（位置减小）
                        upSwipeCount++
                        downSwipeCount = 0
                        com.bumptech.glide.AppUtils.d("ActivityWallPaperPage", "向上滑动次数：$upSwipeCount")

                        // 满2次向上滑动则显示广告
                        if (upSwipeCount >= 2) {
                            loadInterstitialAd()
                            upSwipeCount = 0 // 重置计数器
                        }
                    }
                    lastPosition = position
                }
            }
        })
        // Sets the starting wallpaper and loads its favourite state directly, without depending on
        // the page callback.
        currentContents = wallpaperList!![initialPosition]
        currentContents?.let {
            lifecycleScope.launch {
                loadFavoriteState(it)
            }
        }
    }

    override fun initListeners() {
        // Each button gets a WallpaperPageClickListener bound to this activity with its own
        // integer code; the click handling lives in that listener.
        binding.ivFavorite.setOnClickListener(WallpaperPageClickListener(this, 4))
        binding.lockScreenButton.setOnClickListener(WallpaperPageClickListener(this, 2))
        binding.shareButton.setOnClickListener(WallpaperPageClickListener(this, 5))

    }

    /**
     * getOrNull gives null when the list is missing or the pager index is out of range, instead of
     * throwing.
     */
    private fun getCurrentContents(): WallpaperContents? {
        val position = binding.viewPager.currentItem
        return wallpaperList?.getOrNull(position)
    }

    override fun initClickListeners() {
        // The icon, subtitle and apply button all run listener code 1 and request the ad; only the
        // call order differs.
        binding.iconImage.setOnClickListener {
            lifecycleScope.launch {  loadInterstitialAd() }

            WallpaperPageClickListener(this, 1).onClick(it)
        }
        binding.subtitleText.setOnClickListener {
            WallpaperPageClickListener(this, 1).onClick(it)
            lifecycleScope.launch {  loadInterstitialAd() }

        }

        binding.applyButton.setOnClickListener {
            WallpaperPageClickListener(this, 1).onClick(it)
            lifecycleScope.launch {  loadInterstitialAd() }

        }

        binding.headerLayout.setOnClickListener {
            finish()
            lifecycleScope.launch {  loadInterstitialAd() }
        }

        binding.installButton.setOnClickListener {
            lifecycleScope.launch {  loadInterstitialAd() }

            // 使用 ThemeRegistry 缓存检查安装状态
            val contents = currentContents
            if (contents != null) {
                // A wallpaper id missing from the cache counts as not installed, so it goes to the
                // install page.
                val isTargetThemeInstalled = ThemeRegistry.cache[contents.id] ?: false
                if (isTargetThemeInstalled) {
                    openWallPaperApplyPage()
                } else {
                    openWallPaperInstallPage()
                }
            } else {
                Toast.makeText(this@ActivityWallPaperPage, "数据加载失败", Toast.LENGTH_SHORT).show()
            }
        }

        // Tapping the content area only requests the ad.
        binding.contentLayout.setOnClickListener {
            lifecycleScope.launch {  loadInterstitialAd() }

        }
    }

    override fun initExtra() {
    }
    /**
     * Both openers read currentContents again and show a toast instead of starting an activity
     * when it is null.
     */
    private fun openWallPaperInstallPage() {
        val contents = currentContents
        if (contents == null) {
            Toast.makeText(this, "数据加载失败", Toast.LENGTH_SHORT).show()
            return
        }

        val intent = Intent(this, ActivityWallPaperInstallPage::class.java).apply {
            putExtra("wallpaper", contents)
            putExtra("wallpaperType", wallpaperType)
        }
        startActivity(intent)
    }

    private fun openWallPaperApplyPage() {
        val contents = currentContents
        if (contents == null) {
            Toast.makeText(this, "数据加载失败", Toast.LENGTH_SHORT).show()
            return
        }

        val intent = Intent(this, ActivityWallPaperApplyPage::class.java).apply {
            putExtra("wallpaper", contents)
            putExtra("wallpaperType", wallpaperType)
        }
        startActivity(intent)
    }

    /**
     * Uses the pager's current item rather than currentContents, and adds isLockScreen=true so
     * ActivitySetLockScreen gets the wallpaper and type plus that flag.
     */
    fun applyLockScreen() {
        val contents = getCurrentContents()
        if (contents != null) {
            val intent = Intent(this, ActivitySetLockScreen::class.java).apply {
                putExtra("wallpaper", contents)
                putExtra("wallpaperType", wallpaperType)
                putExtra("isLockScreen",true)
            }
            startActivity(intent)
        } else {
            Toast.makeText(this, "数据加载失败", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Starts the same activity with the same extras as openWallPaperApplyPage, but picks the
     * wallpaper from the pager position.
     */
    fun applyWallpaper() {
        val contents = getCurrentContents()
        if (contents != null) {
            val intent = Intent(this, ActivityWallPaperApplyPage::class.java).apply {
                putExtra("wallpaper", contents)
                putExtra("wallpaperType", wallpaperType)
            }
            startActivity(intent)
        } else {
            Toast.makeText(this, "数据加载失败", Toast.LENGTH_SHORT).show()
        }
    }

    // 加载收藏状态（提取 loadFavoriteState 逻辑）
    private suspend fun loadFavoriteState(wallpaper: WallpaperContents?) {
        // A null wallpaper loads nothing, so the favourite icon keeps its last state.
        if (wallpaper != null) {
            FavoriteStateLoader(this, wallpaper).load()
        }
    }

    /**
     * Re-reads the favourite state each time the screen resumes, using the pager's current item;
     * nothing runs if that item is missing.
     */
    override fun onResume() {
        super.onResume()
        // 仅在当前壁纸非空时重新加载收藏状态
        getCurrentContents()?.let { contents ->
            lifecycleScope.launch {
                ResumeFavoriteRefreshCoroutine(this@ActivityWallPaperPage, contents).refresh()
            }
        }
    }
    override fun onStart() {
        super.onStart()
        if (shouldShowAdOnStart) {
            loadInterstitialAd()
            shouldShowAdOnStart = false
        }
    }

    // 展示插屏广告

    private fun loadInterstitialAd() {

        // The same "wallpaper_page_banner" placement is used for every trigger: start, swipes and
        // taps.
        AdManager.showHalfScreenAd( "wallpaper_page_banner",this)
        com.bumptech.glide.AppUtils.d("ActivityWallPaperPage", "触发插屏广告加载")
    }

}
