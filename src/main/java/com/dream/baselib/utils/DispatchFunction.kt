/*
 * Packs several callbacks into one Function1, and the integer type fixed at construction chooses
 * which one runs. target and extra are cast to whatever the chosen branch needs. Type 0 delivers a
 * value to an observer once per pending flag on a SingleLiveData. Types 1 and 2 open screens from
 * adapter clicks, and type 3 passes a TopTypeBean to MeMeViewModel. If type does not match target
 * or extra, the failure is a ClassCastException when invoked, not at construction.
 */
package com.dream.baselib.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.dradedor.sjmfztmh.splash.adapter.EmoBigAdapter
import com.dradedor.sjmfztmh.splash.adapter.MoreAdapter
import com.dradedor.sjmfztmh.splash.data.Contents
import com.dradedor.sjmfztmh.splash.data.Packages
import com.dradedor.sjmfztmh.splash.data.TopTypeBean
import com.dradedor.sjmfztmh.splash.model.MeMeViewModel
import com.prisanex.splash.ui.MoreActivityHolder
import com.prisanex.splash.ui.MoreActivity
import com.prisanex.splash.ui.MoreDetailsActivity
import com.dradedor.sjmfztmh.splash.ui.fragment.EmoticonClickHolder
import java.io.IOException

class DispatchFunction(private val type: Int, private val target: Any?, private val extra: Any?) :
    Function1<Any?, Any?> {

    private fun dispatchValue(param: Any?): Any {
        val data = target as SingleLiveData<*>
        @Suppress("UNCHECKED_CAST")
        val observer = extra as Observer<Any?>
        // compareAndSet clears pending atomically, so only the first invocation after the flag was
        // set reaches the observer, and later calls before it is set again do nothing.
        if (data.pending.compareAndSet(true, false)) {
            observer.onChanged(param)
        }
        // Unit is returned so the branch result fits the Any return type that invoke passes back.
        return Unit
    }

    private fun loadTopType(param: Any?): Any? {
        return (target as MeMeViewModel).handleEmoTypeSuccess(extra as Context, param as TopTypeBean)
    }


    private fun onPackageClick(param: Any?): Any {
        val adapter = target as EmoBigAdapter
        val packages = extra as Packages
        param as View
        openMore(adapter.clickHolder, packages)
        return Unit
    }

    private fun openMore(listener: EmoticonClickHolder?, next: Packages) {
        // No screen opens when the adapter has no click holder, and the prefix extra is added only
        // when the holder has an emoticon.
        listener?.let {
            val fragment = it.fragment
            val intent = Intent(
                fragment.requireContext(),
                MoreActivity::class.java
            ).apply {
                val bundle = Bundle().apply {
                    it.emoticon?.let { emoBean -> putString("prefix", emoBean.prefix) }
                    putSerializable("more_list", next)
                    putString("name", next.name)
                }
                putExtras(bundle)
            }
            fragment.requireActivity().startActivity(intent)
        }
    }

    private fun onContentClick(param: Any?): Any {
        val adapter = target as MoreAdapter
        val contents = extra as Contents
        param as View
        // When no contentClickListener is set, the click is ignored and no activity starts.
        adapter.contentClickListener?.let { openMoreDetails(contents, it) }
        return Unit
    }

    private fun openMoreDetails(any: Contents, clickListener: MoreActivityHolder) {
        clickListener.let {
            it.activity.run {
                startActivity(
                    Intent(
                        this,
                        MoreDetailsActivity::class.java
                    ).apply {
                        val bundle = Bundle().apply {
                            putString("prefix", prefix)
                            putSerializable("image_bean", any)
                        }
                        putExtras(bundle)
                    })
            }
        }
    }


    /**
     * Types 0 to 3 map to the branches below; any other value does nothing.
     */
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> {
                dispatchValue(p1)
            }

            1 -> {
                onPackageClick(p1)
            }

            2 -> {
                onContentClick(p1)
            }

            3 -> {
                loadTopType(p1)
            }

            else -> Unit
        }

    }
}
