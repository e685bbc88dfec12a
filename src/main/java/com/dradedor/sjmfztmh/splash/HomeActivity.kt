/*
 * Hosts a navigation graph with a bottom navigation bar bound to it, and keeps one MeMeViewModel
 * for the activity. That view model is handed to the base class through getViewModel and asked for
 * emoticon types in initData, while events on the LiveEventBus key "toFragment" go to
 * ObserverAction.
 */
package com.dradedor.sjmfztmh.splash

import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.dream.baselib.base.BaseViewModel
import com.dream.baselib.utils.ObserverAction
import com.dradedor.sjmfztmh.R
import com.dradedor.sjmfztmh.databinding.ActivityHomeBinding
import com.dradedor.sjmfztmh.splash.base.BaseActivityFontBeautify
import com.dradedor.sjmfztmh.splash.model.MeMeViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class HomeActivity : BaseActivityFontBeautify<ActivityHomeBinding>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }
    /**
     * Created lazily on first access and kept across configuration changes, so getViewModel and
     * initData work on the same instance.
     */
    private val meMeViewModel: MeMeViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = meMeViewModel
    override fun initExtra() {}
    override fun initViews() {
        setupNavigation()
    }
    override fun initListeners() {
        // Observed with this activity as the lifecycle owner, so the observer is removed when the
        // activity is destroyed.
        LiveEventBus.get<Any>("toFragment").observe(this, ObserverAction(this, 2))
    }
    override fun initObservers() {}
    override fun initData() {
        meMeViewModel.getEmoType(this)
    }
    fun setupNavigation() {
        // 获取 NavHostFragment
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController

        // 使用 NavigationUI 设置 BottomNavigationView
        binding.bottomNavigation.apply {
            setupWithNavController(navController)
            // Null keeps the menu icons' own colours instead of tinting them.
            itemIconTintList = null
        }
    }

}
