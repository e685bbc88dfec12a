/*
 * A single Runnable that carries out one of several deferred UI and ad tasks, chosen by an integer
 * code. Each code expects its two untyped arguments to be particular types and casts them to those
 * types. Callers build an instance with a code and two objects and post it to be run, as case 24
 * does when it posts code 22 to an activity's UI thread. The tasks are loading a splash ad,
 * applying or resetting typefaces on fragment and activity views, refreshing a font list, scanning
 * a downloaded file, showing download-failure toasts, and, for any unlisted code, running a
 * callback and restarting the app. Nothing is kept between runs beyond the three constructor
 * fields.
 */
package androidx.constraintlayout.motion.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Toast


import com.bumptech.glide.AppUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.dream.common.ads.AdResultCallback
import com.dream.common.adn.gromore.GromoreAdnManager
import com.dream.common.adn.gromore.CsjSplashListener
import com.dradedor.sjmfztmh.splash.base.BaseFragmentFontBeautify
import com.prisanex.splash.ui.ActivityFontDetailsInstall
import com.prisanex.splash.ui.ActivityFontDetailsRemove
import com.dradedor.sjmfztmh.splash.ui.fragment.FontFragment
import com.ads.splash.util.ScanLogListener


import java.io.File
import java.io.IOException

import kotlin.jvm.functions.Function0

import okhttp3.Response


/**
 * The link between type and the argument types is not checked when the object is built, so passing
 * the wrong objects for a code only fails with ClassCastException when run() executes.
 */
class TwoArgDispatcher(
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {
    override fun run() {
        when (type) {
            // Code 10 requests a full-screen splash ad sized to the view found in the activity,
            // with a 10000 ms load timeout. Load and show events go to a CsjSplashListener that
            // forwards to resultCallback.
            10 -> {
                val activity = first as Activity
                val resultCallback = second as AdResultCallback
                val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
                val view = com.bumptech.glide.GlideHelper.activityFindView(activity)
                // The mediation extra flag asks the ad SDK to report detailed errors when an ad
                // network fails to load.
                val adSlot = AdSlot.Builder().setCodeId(GromoreAdnManager.adFullScreenId)
                    .setImageAcceptedSize(
                        view.width,
                        view.height
                    ).setMediationAdSlot(
                        MediationAdSlot.Builder().setExtraObject(
                            "show_adn_load_error_detail",
                            true
                        ).build()
                    ).build()
                ttAdNative.loadSplashAd(
                    adSlot,
                    CsjSplashListener(activity, resultCallback),
                    10000
                )
            }
            // Code 20 stores tf in appliedTypeface even when the fragment has no view yet, so the
            // typeface is recorded for later use. It only walks the view tree when the root is a
            // ViewGroup.
            20 -> {
                val fragment = first as BaseFragmentFontBeautify<*>
                val tf = second as Typeface
                if (fragment.view != null) {
                    val root = fragment.view as? ViewGroup
                    if (root != null) {
                        BaseFragmentFontBeautify.applyTypefaceRecursive(root, tf)
                    }
                }
                fragment.appliedTypeface = tf
            }
            21 -> {
                val fragment = first as BaseFragmentFontBeautify<*>
                val view = second as View
                // Only apply if the posted view is still the fragment's current view
                if (fragment.isAdded && view == fragment.view) {
                    fragment.applyCurrentTypeface()
                }
            }
            // Code 22 is the UI-thread half of case 24's reset, and its fragment argument is not
            // used.
            22 -> {
                val fragment = first as BaseFragmentFontBeautify<*>
                val root = second as ViewGroup
                BaseFragmentFontBeautify.resetTypefaceRecursive(root)
            }
            // Code 23 gives the same typeface to the seven fixed text views of the install
            // screen's binding.
            23 -> {
                val activity = first as ActivityFontDetailsInstall
                val tf = second as Typeface
                activity.binding.textView8.typeface = tf
                activity.binding.textView9.typeface = tf
                activity.binding.textView10.typeface = tf
                activity.binding.textView11.typeface = tf
                activity.binding.textView5.typeface = tf
                activity.binding.textView6.typeface = tf
                activity.binding.textView7.typeface = tf
            }
            // Code 24 takes each fragment in order. It clears the stored typeface, resets the view
            // tree, runs the fragment's own refresh methods, and then applies the default typeface
            // if the fragment is still attached.
            24 -> {
                val fragments = first as List<BaseFragmentFontBeautify<*>>
                val removeActivity = second as ActivityFontDetailsRemove
                for (fragment in fragments) {
                    AppUtils.d("FontRemove", "刷新Fragment字体: " + fragment.javaClass.simpleName)
                    try {
                        fragment.appliedTypeface = null
                        val root = fragment.view as? ViewGroup
                        if (root != null) {
                            // The reset runs in place only on the main thread with an attached
                            // activity. Otherwise it is posted as code 22, and if activity is null
                            // nothing is posted, so the reset is skipped.
                            if (fragment.activity != null && Looper.myLooper() == Looper.getMainLooper()) {
                                BaseFragmentFontBeautify.resetTypefaceRecursive(root)
                            } else {
                                fragment.activity?.runOnUiThread(TwoArgDispatcher(22, fragment, root))
                            }
                        }
                        fragment.updateTypefaceForVisibility()
                        fragment.refreshTypeface()
                        if (fragment.view != null && fragment.isAdded && !fragment.isDetached) {
                            (fragment.view as? ViewGroup)?.let {
                                ActivityFontDetailsRemove.applyDefaultTypefaceRecursively(it)
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        AppUtils.e("FontRemove", "刷新Fragment字体失败: " + e.message, e)
                    }
                }
            }
            // Code 25 runs after a font preload finishes. If fontAdapter is null the refresh is
            // skipped, but the message is still logged.
            25 -> {
                val fragment = first as FontFragment
                val fontKey = second as String
                fragment.fontAdapter?.refreshVisibleHolders()
                AppUtils.d("FontFragment", "预加载完成，已刷新字体：$fontKey")
            }
            26 -> {
                val context = first as Context
                val uri = second as Uri
                try {
                    val file = File(uri.path ?: "")
                    // Only a URI whose path names an existing file is handed to the media scanner.
                    // Any other URI does nothing.
                    if (file.exists()) {
                        // A null MIME-type array lets the scanner infer the type from the file
                        // extension.
                        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, ScanLogListener(0))
                       }
                } catch (e: java.lang.Exception) {
                    AppUtils.e("AdWindowsItemUtil", "扫描文件失败: " + e.message)
                }
            }
            // Codes 27 and 28 show download-failure toasts, one with the HTTP response code and
            // one with the IOException message.
            27 -> {
                val context = first as Context
                val response = second as Response
                Toast.makeText(context, "下载失败，响应码: " + response.code, Toast.LENGTH_SHORT).show()
            }
            28 -> {
                val context = first as Context
                val e = second as IOException
                Toast.makeText(context, "下载失败: " + e.message, Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Any unlisted code runs the listener first and then restarts the app from its
                // launch activity.
                val listener = first as Function0<Unit?>
                val activity = second as Activity
                listener.invoke()
                try {
                    val packageManager = activity.packageManager
                    val intent = packageManager.getLaunchIntentForPackage(activity.packageName)
                    // makeRestartActivityTask builds an intent for the launch component that
                    // clears its task. The added flags start it in a new, cleared task.
                    val restartIntent = Intent.makeRestartActivityTask(intent?.component)
                    restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivity(restartIntent)
                    // The process exits right after startActivity, so the relaunched activity
                    // starts in a fresh process.
                    Runtime.getRuntime().exit(0)
                } catch (e: java.lang.Exception) {
                    AppUtils.e("FontManagerHelper", "重启应用失败", e)
                    activity.recreate()
                }
            }
        }
    }
}
