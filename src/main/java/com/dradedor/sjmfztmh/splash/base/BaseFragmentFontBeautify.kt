/*
 * Base fragment that sets the resolved typeface on every TextView in its view tree and re-applies
 * it when the fragment resumes, becomes visible or finishes creating its view. The resolveTypeface
 * method picks FontManager's current typeface when the global font is enabled, and falls back to
 * Typeface.DEFAULT otherwise. The appliedTypeface field caches the last applied typeface so
 * onResume can skip unchanged work, and onDestroyView clears it. When the host is a
 * BaseFragmentAndActivity, the fragment adds itself to the host's fragments list on start and view
 * creation, and removes itself on stop and view destruction.
 */
package com.dradedor.sjmfztmh.splash.base

import android.graphics.Typeface
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dream.baselib.base.BaseFragment
import com.ads.splash.util.FontManager

abstract class BaseFragmentFontBeautify<VBD : ViewBinding> : BaseFragment<VBD>() {

    // 上一次应用的字体，用于避免频繁更新字体
    @get:JvmName("getTypeface")
    var appliedTypeface: Typeface? = null

    companion object {
        const val INITIAL_FLAG = 0x000

        /**
         * 递归地应用字体到视图层次结构中的所有TextView。
         * @param viewGroup 父视图组，从这里开始应用字体。
         * @param typeface 要应用的字体。
         */
        fun applyTypefaceRecursive(viewGroup: ViewGroup, typeface: Typeface) {
            // Only children are visited, so a root that is itself a TextView never gets the
            // typeface.
            for (i in 0 until viewGroup.childCount) {
                val child = viewGroup.getChildAt(i)

                // 如果子视图是TextView，直接设置字体
                if (child is TextView) {
                    // Skips the assignment when the TextView already holds an equal typeface.
                    if (child.typeface != typeface) child.typeface = typeface
                } else if (child is ViewGroup) {
                    // 如果子视图是ViewGroup，递归应用字体
                    applyTypefaceRecursive(child, typeface)
                }
            }
        }

        /**
         * 递归地重置视图层次结构中所有TextView的字体到默认状态。
         * @param viewGroup 根视图组，从这里开始重置字体。
         */
        fun resetTypefaceRecursive(viewGroup: ViewGroup) {
            for (i in 0 until viewGroup.childCount) {
                val child = viewGroup.getChildAt(i)

                // 如果子视图是TextView，重置字体
                if (child is TextView) {
                    // Always sets Typeface.DEFAULT, not whatever typeface the TextView had before.
                    child.typeface = Typeface.DEFAULT
                } else if (child is ViewGroup) {
                    // 如果子视图是ViewGroup，递归重置字体
                    resetTypefaceRecursive(child)
                }
            }
        }
    }

    // 应用当前字体到Fragment的所有视图

    fun applyCurrentTypeface() {
        if (!isAdded || activity == null || context == null || view == null) return;
        val typeface = resolveTypeface()
        // A root view that is not a ViewGroup gets nothing.
        val rootsView = (view as? ViewGroup) ?: return;

        // 字体应用是UI更新，确保在主线程中执行
        if (activity != null && Looper.myLooper() == Looper.getMainLooper()) {
            applyTypefaceRecursive(rootsView, typeface)
        } else {
            // Off the main thread, the work is posted to the UI thread with the root view captured
            // now.
            activity?.runOnUiThread {
                applyTypefaceRecursive(rootsView, typeface)
            }
        }
    }

    fun resolveTypeface(): Typeface {
        // Returns DEFAULT when detached, so callers never need to handle null.
        if (!isAdded || activity == null || context == null) return Typeface.DEFAULT;
        val context = requireContext();
        if (!FontManager.isGlobalFontEnabled(context)) return Typeface.DEFAULT;
        return FontManager.currentTypeface ?: Typeface.DEFAULT;
    }

    open fun onFontApplied() {}

    open fun refreshTypeface() {
        applyTypefaceNow()
    }

    fun applyTypefaceNow() {
        val typeface = resolveTypeface();
        val viewGroup = (view as? ViewGroup) ?: return;
        applyTypefaceRecursive(viewGroup, typeface);
    }

    fun updateTypefaceForVisibility() {
        // Cleared first so the cache stays empty until the apply has run.
        appliedTypeface = null
        val typeface = resolveTypeface();

        // 字体应用是UI更新，确保在主线程中执行
        if (activity != null && Looper.myLooper() == Looper.getMainLooper()) {
            view?.let { rootView ->
                if (rootView is ViewGroup) {
                    applyTypefaceRecursive(rootView, typeface)
                }
            }
            appliedTypeface = typeface
        } else {
            // On this path appliedTypeface is set only when the posted block runs, after
            // onFontApplied below has already returned.
            activity?.runOnUiThread {
                view?.let { rootView ->
                    if (rootView is ViewGroup) {
                        applyTypefaceRecursive(rootView, typeface)
                    }
                }
                appliedTypeface = typeface
            }
        }
        onFontApplied()
    }

    fun registerWithActivity() {
        val activity = (activity as? BaseFragmentAndActivity<*>) ?: return;
        val fragments = activity.fragments;
        // Both onStart and onViewCreated call this, so the contains check keeps the fragment in
        // the list only once.
        if (!fragments.contains(this)) fragments.add(this);
    }

    override fun onResume() {
        super.onResume()
        if (!isAdded || activity == null || context == null || view == null) return;
        val currentTypeface = resolveTypeface();
        // Example: if two resumes return the same typeface, the second one exits here; after
        // onDestroyView sets the cache to null, the next resume applies again.
        if (currentTypeface == appliedTypeface) return;
        applyCurrentTypeface();
        appliedTypeface = currentTypeface;
    }

    override fun onStart() {
        super.onStart()
        registerWithActivity();
    }

    /**
     * Final, so subclasses cannot skip the removal from the host list.
     */
    final override fun onStop() {
        super.onStop()
        (activity as? BaseFragmentAndActivity<*>)?.fragments?.remove(this)
    }

    // 销毁视图时，清理资源
    override fun onDestroyView() {
        super.onDestroyView()
        // 重置上一次应用的字体
        appliedTypeface = null;
        // 将当前Fragment从父Activity的Fragment列表中移除
        (activity as? BaseFragmentAndActivity<*>)?.fragments?.remove(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 注册Fragment到父活动
        registerWithActivity();

        // 视图布局完成后再应用字体
        view.post {
            // Runs after the view is laid out, and the typeface is resolved at that moment rather
            // than at creation.
            if (view is ViewGroup) {
                applyTypefaceRecursive(view, resolveTypeface())
            }
        }
    }

    // 设置Fragment可见性时，更新字体以适应新的可见性状态
    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only a change to visible, with a view present, refreshes the font.
        if (!isVisibleToUser) return
        if (view == null) return;
        updateTypefaceForVisibility();
    }



}
