/*
 * Abstract base for screens: onCreate inflates the generic view binding, sets it as content, runs
 * a fixed chain of overridable set-up hooks, observes the view model's loading and error LiveData,
 * and attaches insets listeners to any top and bottom views a subclass returns. Each instance adds
 * a weak reference to itself to CallbackRegistry.listeners on create and removes it on destroy.
 * onBackPressed counts the live entries in that list to choose between finishing at once and the
 * double-press exit. Subclasses supply the binding type VB and may hand in their own view model
 * through getViewModel.
 */
package com.dream.baselib.base

import android.widget.Toast
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import app.network2.NetworkUtils
import app.network3.CallbackRegistry
import app.network3.NetworkMonitor
import bindingutil.GenericBindingHelper
import com.bumptech.glide.AppUtils
import java.lang.ref.WeakReference

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned in onCreate before setContentView, so every hook can use it; reading it before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    /**
     * Created lazily on first access and scoped to this activity, so it survives configuration
     * changes.
     */
    private val defaultViewModel: BaseViewModel by viewModels()

    /** The view model whose loading and error this screen shows; subclasses hand in their own. */
    protected open fun getViewModel(): BaseViewModel = defaultViewModel
    /**
     * Starts at zero, so the first back press on the last screen always takes the toast branch
     * rather than exiting.
     */
    private var lastBackPressTime: Long = 0
    protected val simpleName: String = this::class.java.simpleName
    private val backPressIntervalMillis = 2000L  // 两次返回间隔 2s

    /** 提供顶部需适配的视图 */
    protected open fun getTopView(): View? = null
    /** 提供底部需适配的视图 */
    protected open fun getBottomView(): View? = null

    /** 子类可在 setContentView 之后、initViews 之前做额外初始化 */
    protected open fun beforeInit() { }

    /** 初始化视图 */
    protected open fun initViews() {}
    /** 初始化数据 */
    protected open fun initData() {}
    /** 绑定监听 */
    protected open fun initListeners() {}
    /** 初始化观察者 */
    protected open fun initObservers() {}
    /** 初始化额外组件 */
    protected open fun initExtra() {}

    // Screens name their receiver, click, data and ad set-up hooks in several ways; each is called
    // once after initListeners.
    protected open fun registerReceivers() {}
    protected open fun initReceivers() {}
    protected open fun setupClickListeners() {}
    protected open fun initClickListeners() {}
    protected open fun setClickListeners() {}
    protected open fun initEvents() {}
    protected open fun loadData() {}
    protected open fun loadAd() {}
    protected open fun loadAds() {}

    /** 快速 Toast */
    fun showToast(msg: String) = NetworkUtils.showToast(this, Toast.LENGTH_SHORT, msg)

    @SuppressLint("GestureBackNavigation")
    final override fun onBackPressed() {
        // Only references whose activity is still alive are counted; one or zero means no other
        // tracked activity is alive, so this screen asks for a second press instead of finishing.
        val isTopActivity =  CallbackRegistry.listeners.count { it.get() != null } <= 1
        if (!isTopActivity) {
            finish()
        } else {
            val currentTime = System.currentTimeMillis()
            // Example: a press at 10,000 ms stores that time and shows the toast; a press at
            // 11,500 ms is 1,500 ms later, under 2,000, and exits; a press at 12,500 ms would
            // instead store the new time and show the toast again.
            if (currentTime - lastBackPressTime < backPressIntervalMillis) {
                super.onBackPressed()  // 触发退出
            } else {
                lastBackPressTime = currentTime
                NetworkUtils.showToast(this, Toast.LENGTH_LONG, "再按一次退出")  // 提示用户
            }
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // 获取当前记录的网络状态
        NetworkMonitor.connected.get()
        // 存储该Activity到列表
        CallbackRegistry.listeners.add(WeakReference(this))
        AppUtils.d("添加Activity: ${javaClass.simpleName}")

        // The hooks below run after setContentView, so they can read binding and its views.
        val inflateWithGenericBinding = GenericBindingHelper.inflateWithGenericBinding(
            this,
            androidx.room.BoundArgDispatcher(layoutInflater, 8),
        )
        binding = inflateWithGenericBinding
        setContentView(binding.root)

        // The hooks run in a fixed order: beforeInit, initViews, initData, initObservers,
        // initListeners, then the receiver, click, data and ad hooks. initExtra is never called
        // here.
        beforeInit()
        initViews()
        initData()
        initObservers()
        initListeners()
        registerReceivers()
        initReceivers()
        setupClickListeners()
        initClickListeners()
        setClickListeners()
        initEvents()
        loadData()
        loadAd()
        loadAds()

        // Observed with this activity as lifecycle owner, so updates arrive only while it is at
        // least started and the observers are dropped when it is destroyed.
        getViewModel().loading.observe(this, LiveDataObserver(0, ActivityCallback(this, 0)))
        getViewModel().error.observe(this, LiveDataObserver(0, ActivityCallback(this, 1)))

        // 窗口 Insets 适配
        getTopView()?.let {
            // Set only when a subclass returns a top view; this listener replaces any insets
            // listener already on that view.
            ViewCompat.setOnApplyWindowInsetsListener(
                it,
                androidx.core.view.inputmethod.TopInsetsListener(this, 4),
            )
        }
        getBottomView()?.let {
            ViewCompat.setOnApplyWindowInsetsListener(
                it,
                androidx.constraintlayout.core.state.BottomInsetsListener(7),
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes only the entry pointing to this instance, so the live count checked in
        // onBackPressed drops by one.
        CallbackRegistry.listeners.removeAll { it.get() == this }
        AppUtils.d("移除Activity: ${javaClass.simpleName}")
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

}
