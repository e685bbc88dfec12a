/*
 * Handles clicks on the profile screen's rows, with the mode fixed at construction choosing the
 * action: start ActivityMyCache, ActivityCollect, ContactUsActivity or CommonPrivacyListActivity,
 * copy the support email to the clipboard, or, for any other mode, show a no-new-version toast.
 * The clicked view is ignored; only mode and the fragment matter.
 */
package com.dradedor.sjmfztmh.splash.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.dream.baselib.utils.AppContextHolder
import com.dream.common.ui.activity.CommonPrivacyListActivity
import com.dream.common.ui.activity.ContactUsActivity
import com.prisanex.splash.ui.ActivityCollect
import com.prisanex.splash.ui.ActivityMyCache
import app.network2.NetworkUtils

public class MineClickListener(private val fragment: MineFragment, private val mode: Int) : View.OnClickListener {

        override public fun onClick(it: View?) {
            when(mode) {
                0 -> {
                    // requireActivity throws IllegalStateException if the fragment is detached
                    // when the click arrives.
                    fragment.requireActivity().startActivity(Intent(fragment.requireActivity(), ActivityMyCache::class.java))
                }
                1 -> {
                    fragment.requireActivity().startActivity(Intent(fragment.requireActivity(), ActivityCollect::class.java))
                }
                2 -> {
                            val email = "support@mail.example"
                            // Uses the application context, so copying and its toast work without
                            // the fragment being attached.
                            val clipboard = AppContextHolder.appContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip = ClipData.newPlainText("邮箱", email)
                            clipboard.setPrimaryClip(clip)
                            NetworkUtils.showToast(AppContextHolder.appContext(), 1, "邮箱已复制: $email")
                }
                3 -> {
                    fragment.requireContext().startActivity(Intent(fragment.requireContext(), ContactUsActivity::class.java))
                }
                4 -> {
                    fragment.requireActivity().startActivity(Intent(fragment.requireActivity(), CommonPrivacyListActivity::class.java))
                }
                else -> {
                    // Mode 5, set on sixthLayout, lands here, as would any other unmapped value.
                    NetworkUtils.showToast(fragment.requireContext(), 0, "暂无新版本")
                }
            }
        }
    }
