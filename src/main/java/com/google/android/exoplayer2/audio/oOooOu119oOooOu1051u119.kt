/*
 * Runs one of four tasks selected by type, casting first, second and third to what that task
 * expects, so each type must be posted with matching arguments or a cast can fail. Type 6 applies
 * a typeface to a view group only while the fragment is attached and has a view. Types 7 and 8
 * share collected wallpapers from ActivityCollect or ActivityMyCache, one image directly or
 * several as saved URIs in a multi-send chooser. Type 9 asks the media scanner to index one file,
 * and any other type does nothing.
 */
package com.google.android.exoplayer2.audio

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dradedor.sjmfztmh.splash.base.BaseFragmentFontBeautify
import com.dradedor.sjmfztmh.splash.data.CollectedWallpaper
import com.prisanex.splash.ui.ActivityCollect
import com.prisanex.splash.ui.ActivityMyCache
import com.ads.splash.util.ScanLogListener
import java.io.File

/**
 * As a Runnable it carries its arguments as untyped fields, so one class can serve all four tasks.
 */
class ThreeArgDispatcher(
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Runnable {
    override fun run() {
        when (type) {
            6 -> {

                val fragment: Fragment = first as BaseFragmentFontBeautify<*>
                val group = second as ViewGroup?
                val typeface = third as Typeface?
                // Only apply the font while the fragment still has a view
                if (fragment.isAdded && fragment.view != null) {
                    // Once the fragment check passes, group and typeface must both be non-null.
                    BaseFragmentFontBeautify.applyTypefaceRecursive(group!!, typeface!!)
                }
            }
            7 -> {

                val bitmaps = first as ArrayList<*>
                val collect = second as ActivityCollect
                val wallpapers = third as List<*>
                // An empty list shares nothing and shows no message.
                if (!bitmaps.isEmpty()) {
                    if (bitmaps.size == 1) {
                        // With one bitmap, index size - 1 is 0, pairing it with wallpapers[0], and
                        // shareSingleImage is used instead of the multi-send chooser.
                        val bitmap = bitmaps[0]
                        collect.shareSingleImage(
                            bitmap as Bitmap,
                            (wallpapers[bitmaps.size - 1] as CollectedWallpaper).id
                        )
                    } else if (bitmaps.size > 0) {
                        try {
                            val uris = ArrayList<Uri>()
                            val size = bitmaps.size
                            // Bitmaps and wallpapers are paired by index, so wallpapers must be at
                            // least as long as bitmaps; e.g. 3 bitmaps read wallpapers[0] to
                            // wallpapers[2].
                            for (i in 0 until size) {
                                val uri = collect.saveBitmapForShare(
                                    bitmaps[i] as Bitmap,
                                    (wallpapers[i] as CollectedWallpaper).id
                                )
                                // A null Uri drops that image: 3 bitmaps with one failed save
                                // share 2, and the chooser title counts 2.
                                if (uri != null) {
                                    uris.add(uri)
                                }
                            }
                            if (!uris.isEmpty()) {
                                val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                                intent.type = "image/*"
                                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                                // Grants the receiving app read access to the shared content URIs.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                collect.startActivity(
                                    Intent.createChooser(intent, "分享" + uris.size + "张壁纸")
                                )
                            } else {
                                // Reached only when every save returned null.
                                Toast.makeText(collect, "图片准备失败，请重试", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        } catch (e: Exception) {
                            // Any exception while saving or starting the chooser is only logged;
                            // the user sees no toast.
                            com.bumptech.glide.AppUtils.e(
                                "Share", "分享多张图片失败：" + e.message
                            )
                        }
                    }
                }
            }
            8 -> {

                // Same flow as type 7 with ActivityMyCache supplying the save and share methods,
                // except the multi-image branch here requires more than one bitmap.
                val bitmaps = first as ArrayList<*>
                val cache = second as ActivityMyCache
                val wallpapers = third as List<*>
                if (!bitmaps.isEmpty()) {
                    if (bitmaps.size == 1) {
                        val bitmap = bitmaps[0]
                        cache.shareSingleImage(
                            bitmap as Bitmap,
                            (wallpapers[bitmaps.size - 1] as CollectedWallpaper).id
                        )
                    } else if (bitmaps.size > 1) {
                        try {
                            val uris = ArrayList<Uri>()
                            val size = bitmaps.size
                            for (i in 0 until size) {
                                val uri = cache.saveBitmapForShare(
                                    bitmaps[i] as Bitmap,
                                    (wallpapers[i] as CollectedWallpaper).id
                                )
                                // As in type 7, failed saves are skipped and only the remaining
                                // URIs are shared.
                                if (uri != null) {
                                    uris.add(uri)
                                }
                            }
                            if (!uris.isEmpty()) {
                                val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                                intent.type = "image/*"
                                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                cache.startActivity(
                                    Intent.createChooser(intent, "分享" + uris.size + "张壁纸")
                                )
                            } else {
                                Toast.makeText(cache, "图片准备失败，请重试", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        } catch (e: Exception) {
                            com.bumptech.glide.AppUtils.e(
                                "Share", "分享多张图片失败: " + e.message
                            )
                        }
                    }
                }
            }
            // first supplies the Context and ScanLogListener(1) is the completion listener passed
            // to scanFile.
            9 -> {

                // The file argument must not be null, or !! throws NullPointerException. third is
                // passed as the single MIME type for that path.
                MediaScannerConnection.scanFile(
                    first as Context?, arrayOf(
                        (second as File?)!!.absolutePath
                    ), arrayOf(
                        third as String?
                    ), ScanLogListener(1)
                )
            }
        }
    }
}
