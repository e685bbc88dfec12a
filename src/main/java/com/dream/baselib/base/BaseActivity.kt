package com.dream.baselib.base

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.network2.NetworkUtils
import app.network3.CallbackRegistry
import app.network3.NetworkMonitor
import bindingutil.GenericBindingHelper
import com.bumptech.glide.oOOoou15foOOooucb5u15f_2
import com.permissionx.guolindev.request.OOo0u17bOOo0uaedu17b_2
import com.permissionx.guolindev.request.Oo00ou180Oo00ouab0u180_2
import com.permissionx.guolindev.request.Oo0Oou183Oo0Ooude6u183_2
import com.permissionx.guolindev.request.Oo0oOu186Oo0oOu842u186_2
import com.permissionx.guolindev.request.OoO0Ou18cOoO0Ou48fu18c_2
import com.permissionx.guolindev.request.OoO0ou18bOoO0ou1efu18b_2
import permissionflow.PermissionRequestChain
import permissionset.SpecialPermissionSet
import java.lang.ref.WeakReference

/**
 * Base activity that inflates the view binding, runs the subclass init hooks in a fixed order and
 * registers itself in CallbackRegistry.listeners so back handling can tell whether it is the last
 * live screen.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    protected lateinit var binding: VB
    protected open val viewModel: BaseViewModel by viewModels()
    private var lastBackPressTime: Long = 0
    private val simpleName: String = this::class.java.simpleName
    private val backPressIntervalMillis = 2000L  // 两次返回间隔 2s

    /** 提供顶部需适配的视图 */
    protected open fun getTopView(): View? = null
    /** 提供底部需适配的视图 */
    protected open fun getBottomView(): View? = null

    /** 子类可在 setContentView 之后、initViews 之前做额外初始化 */
    protected open fun beforeInit() { }

    /** 初始化视图 */
    protected abstract fun initViews()
    /** 初始化数据 */
    protected abstract fun initData()
    /** 绑定监听 */
    protected abstract fun initListeners()
    /** 初始化观察者 */
    protected abstract fun initObservers()
    /** 初始化额外组件 */
    protected abstract fun initExtra()

    /** 快速 Toast */
    protected fun showToast(msg: String) = NetworkUtils.showToast(this, 0, msg)

    @SuppressLint("GestureBackNavigation")
    final override fun onBackPressed() {
        // Only entries whose weak reference still resolves are counted, so destroyed activities
        // that were never removed do not block the exit prompt. A count of one or less means this
        // is the last screen.
        val isTopActivity =  CallbackRegistry.listeners.count { it.get() != null } <= 1
        if (!isTopActivity) {
            finish()
        } else {
            val currentTime = System.currentTimeMillis()
            // A second press within backPressIntervalMillis (2000 ms) exits. For example, presses
            // at 10000 and 11500 exit, while presses at 10000 and 12500 only show the prompt
            // again.
            if (currentTime - lastBackPressTime < backPressIntervalMillis) {
                super.onBackPressed()  // 触发退出
            } else {
                // The first press only stores the time and shows the prompt, so a single press on
                // the last screen never closes it.
                lastBackPressTime = currentTime
                NetworkUtils.showToast(this, 1, "再按一次退出")  // 提示用户
            }
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate so the window is set up before any content
        // is attached. The insets listeners at the end of onCreate rely on this.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // 获取当前记录的网络状态
        NetworkMonitor.connected.get()
        // 存储该Activity到列表
        CallbackRegistry.listeners.add(WeakReference(this))
        // The activity is registered before the binding is inflated, so it is counted even if
        // inflation throws.
        oOOoou15foOOooucb5u15f_2.`O0O0oŦO0O0oࢼŦ`("添加Activity: ${javaClass.simpleName}")

        val inflateWithGenericBinding = GenericBindingHelper.inflateWithGenericBinding(
            this,
            androidx.room.oOoOu15eoOoOue53u15e(layoutInflater, 8),
        )
        // binding is lateinit, so it must be assigned before setContentView and before any init
        // hook reads it.
        binding = inflateWithGenericBinding
        setContentView(binding.root)

        // The hooks run in a fixed order: beforeInit, initViews, initData, initObservers,
        // initListeners. initExtra is never called here.
        beforeInit()
        initViews()
        initData()
        initObservers()
        initListeners()

        // Both observers use this activity as the lifecycle owner, so they stop when it is
        // destroyed.
        viewModel.loading.observe(this, LiveDataObserver(0, ActivityCallback(this, 0)))
        viewModel.error.observe(this, LiveDataObserver(0, ActivityCallback(this, 1)))

        // 窗口 Insets 适配
        getTopView()?.let {
            ViewCompat.setOnApplyWindowInsetsListener(
                it,
                androidx.core.view.inputmethod.oOooOu119oOooOu1051u119(this, 4),
            )
        }
        getBottomView()?.let {
            ViewCompat.setOnApplyWindowInsetsListener(
                it,
                androidx.constraintlayout.core.state.oOooou11aoOooou44eu11a(7),
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removal is by identity of the referent, and entries already cleared by the collector
        // stay in the list.
        CallbackRegistry.listeners.removeAll { it.get() == this }
        oOOoou15foOOooucb5u15f_2.`O0O0oŦO0O0oࢼŦ`("移除Activity: ${javaClass.simpleName}")
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    fun requestPermissions(
        permissions: List<String>,
        onGranted: () -> Unit,
        onDenied: (List<String>) -> Unit
    ) {
        val requestChain = PermissionRequestChain(this)
        val normalPermissions = mutableSetOf<String>()
        val specialPermissions = mutableSetOf<String>()
        val sdkInt = Build.VERSION.SDK_INT
        // The target SDK comes from the activity when the chain holds one, otherwise from the
        // fragment. If neither is set, the !! throws.
        val targetSdkVersion =
            (requestChain.first as FragmentActivity?)?.applicationInfo?.targetSdkVersion
                ?: (requestChain.second as Fragment?)!!.requireContext().applicationInfo.targetSdkVersion

        // Duplicate requests collapse because both groups are sets.
        for (permission in permissions) {
            if (permission in SpecialPermissionSet.permissions) {
                specialPermissions.add(permission)
            } else {
                normalPermissions.add(permission)
            }
        }
        if (specialPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            // On API 29, and on API 30 when the target SDK is below 30, background location is
            // moved into the normal group so it is asked for together with the others.
            if ((sdkInt == Build.VERSION_CODES.Q) ||
                (sdkInt == Build.VERSION_CODES.R && targetSdkVersion < Build.VERSION_CODES.R)
            ) {
                specialPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                normalPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }
        if (specialPermissions.contains(Manifest.permission.POST_NOTIFICATIONS)) {
            // POST_NOTIFICATIONS is handled as a normal permission only when both the device and
            // the target SDK are API 33 or higher.
            if (sdkInt >= Build.VERSION_CODES.TIRAMISU && targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                specialPermissions.remove(Manifest.permission.POST_NOTIFICATIONS)
                normalPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        val activity = requestChain.first as FragmentActivity?
        val fragment = requestChain.second as Fragment?
        val pb = OOo0u17bOOo0uaedu17b_2().apply {
            // -1 is the initial orientation value; it is overwritten with the current requested
            // orientation on every API level except 26.
            this.`oOoOŞoOoO๓Ş` = -1
            this.`O0OOoŨO0OOoચŨ` = LinkedHashSet()
            this.`O0Oo0ũO0Oo0ಒũ` = LinkedHashSet()
            this.`O0OooūO0Oooېū` = LinkedHashSet()
            this.`O0o00ŬO0o00̹Ŭ` = LinkedHashSet()
            this.`O0o0OŮO0o0OࢎŮ` = LinkedHashSet()
            this.`O0o0oůO0o0oͻů` = LinkedHashSet()
            this.`O0oO0űO0oO0ƙű` = LinkedHashSet()
            if (activity != null) {
                this.`oOooOęoOooOၑę` = activity
            }
            // When only a fragment is present, its host activity is used. requireActivity throws
            // if the fragment is detached.
            if (activity == null && fragment != null) {
                this.`oOooOęoOooOၑę` = fragment.requireActivity()
            }
            this.`oOoooĚoOoooюĚ` = fragment
            this.`O000oŠO000o͗Š` = normalPermissions
            this.`O00ooťO00ooӂť` = specialPermissions
            this.`O0oOoųO0oOoৈų` = androidx.constraintlayout.core.state.oOooou11aoOooou44eu11a(8)
            this.`O0oo0ŴO0oo0ဉŴ` = androidx.constraintlayout.core.state.oOooou11aoOooou44eu11a(9)
            this.`O0oOOŲO0oOOࢲŲ` = androidx.navigation.ui.oOoOu15eoOoOue53u15e(1, onGranted, onDenied)
        }
        // API 26 is skipped, so there the orientation is neither recorded nor locked. On other
        // levels the screen is held to its current orientation during the request.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            pb.`oOoOŞoOoO๓Ş` = pb.activity.requestedOrientation
            when (pb.activity.resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    pb.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                    pb.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
            }
        }
        // Steps run in the order they are added. The same step type with arguments 0, 2, 3 and 1
        // sits at different points in the chain. Only the head step is started here.
        val taskChain = PermissionRequestChain(22, 0)
        taskChain.addStep(OoO0Ou18cOoO0Ou48fu18c_2(pb, 0))
        taskChain.addStep(Oo00ou180Oo00ouab0u180_2(pb))
        taskChain.addStep(OoO0Ou18cOoO0Ou48fu18c_2(pb, 2))
        taskChain.addStep(OoO0Ou18cOoO0Ou48fu18c_2(pb, 3))
        taskChain.addStep(OoO0ou18bOoO0ou1efu18b_2(pb))
        taskChain.addStep(Oo0oOu186Oo0oOu842u186_2(pb))
        taskChain.addStep(OoO0Ou18cOoO0Ou48fu18c_2(pb, 1))
        taskChain.addStep(Oo0Oou183Oo0Ooude6u183_2(pb))
        val headTask = taskChain.first as com.permissionx.guolindev.request.oOooOu119oOooOu1051u119?
        headTask?.`oOoooĚoOoooюĚ`()
    }
}
