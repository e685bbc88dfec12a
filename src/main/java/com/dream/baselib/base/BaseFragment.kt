/*
 * Abstract base for fragments: onCreateView inflates the generic view binding from the inflater
 * and container, and onViewCreated runs the four set-up hooks, observes the view model's loading
 * and error LiveData and attaches an insets listener to any top view a subclass returns. The
 * binding sits in a nullable backing field that onDestroyView clears, so it is valid only between
 * onCreateView and onDestroyView. The default view model comes from the host activity's store.
 */
package com.dream.baselib.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import bindingutil.ContainerBindingInflater
import bindingutil.GenericBindingHelper
import com.bumptech.glide.AppUtils

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Nullable because it is cleared in onDestroyView. Access binding only while the view exists.
     */
    private var _binding: VB? = null
    /**
     * The !! throws NullPointerException when read before onCreateView or after onDestroyView.
     */
    val binding: VB
        get() = _binding!!
    /**
     * Taken from the host activity's ViewModelStore, so under the default key it is the same
     * BaseViewModel instance a BaseActivity host gets from viewModels().
     */
    private val defaultViewModel: BaseViewModel by activityViewModels()

    /** The view model whose loading and error this screen shows; subclasses hand in their own. */
    protected open fun getViewModel(): BaseViewModel = defaultViewModel
    protected val simpleName = this::class.java.simpleName

    /** 提供顶部需适配的视图 */
    protected open fun getTopView(): View? = null

    /**
     * 创建视图
     */
    @SuppressLint("DiscouragedPrivateApi")
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // An inflation failure is printed and logged, then rethrown as a RuntimeException carrying
        // the original message, so the fragment never returns without a view.
        try {
            val inflateWithGenericBinding = GenericBindingHelper.inflateWithGenericBinding(
                this,
                ContainerBindingInflater(inflater, container),
            )
            _binding = inflateWithGenericBinding
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.e("inflateBindingWithGeneric", "inflateBindingWithGeneric: " + e)
            throw RuntimeException("ViewBinding inflate 失败: ${e.message}")
        }
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.d(simpleName, "Fragment onDestroy: $simpleName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        AppUtils.d(simpleName, "Fragment onPause: $simpleName")
    }

    override fun onResume() {
        super.onResume()
        AppUtils.d(simpleName, "Fragment onResume: $simpleName")
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, once the view exists; the order is views, data, listeners, observers,
        // whereas the activity sets observers before listeners.
        initViews()
        initData()
        initListeners()
        initObservers()
        // Needs an attached activity, since requireActivity throws IllegalStateException
        // otherwise.
        getViewModel().loading.observe(requireActivity(), LiveDataObserver(1, FragmentCallback(this, 0)))
        getViewModel().error.observe(requireActivity(), LiveDataObserver(1, FragmentCallback(this, 1)))
        getTopView()?.let {
            // Set only when a subclass returns a top view, replacing any insets listener already
            // on it.
            ViewCompat.setOnApplyWindowInsetsListener(
                it,
                androidx.core.view.inputmethod.TopInsetsListener(this, 5),
            )
        }
    }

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
}
