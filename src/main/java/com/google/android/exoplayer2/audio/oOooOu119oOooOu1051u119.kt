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
 * Runnable that picks a branch by the first field. The other three fields are untyped arguments
 * cast per branch, so a caller passing the wrong types gets a ClassCastException only when the
 * branch runs.
 */
class oOooOu119oOooOu1051u119(
    @JvmField val `oOOooşoOOooವş`: Int,
    @JvmField val `O000oŠO000o͗Š`: Any?,
    @JvmField val `O00ooťO00ooӂť`: Any?,
    @JvmField val `O0O0oŦO0O0oࢼŦ`: Any?
) : Runnable {
    override fun run() {
        val listener = `O000oŠO000o͗Š`
        val eventDispatcher = `O00ooťO00ooӂť`
        val caller = `O0O0oŦO0O0oࢼŦ`
        when (`oOOooşoOOooವş`) {
            6 -> {

                val fragment: Fragment = listener as BaseFragmentFontBeautify<*>
                val group = eventDispatcher as ViewGroup?
                val typeface = caller as Typeface?
                // Only apply the font while the fragment still has a view
                if (fragment.isAdded && fragment.view != null) {
                    BaseFragmentFontBeautify.applyTypefaceRecursive(group!!, typeface!!)
                }
            }
            7 -> {

                val bitmaps = listener as ArrayList<*>
                val collect = eventDispatcher as ActivityCollect
                val wallpapers = caller as List<*>
                // An empty bitmap list does nothing and shows no message.
                if (!bitmaps.isEmpty()) {
                    if (bitmaps.size == 1) {
                        val bitmap = bitmaps[0]
                        // wallpapers must line up with bitmaps by index. With one bitmap, size - 1
                        // is 0, so the first wallpaper id is used.
                        collect.shareSingleImage(
                            bitmap as Bitmap,
                            (wallpapers[bitmaps.size - 1] as CollectedWallpaper).id
                        )
                    } else if (bitmaps.size > 0) {
                        try {
                            val uris = ArrayList<Uri>()
                            val size = bitmaps.size
                            for (i in 0 until size) {
                                val uri = collect.saveBitmapForShare(
                                    bitmaps[i] as Bitmap,
                                    (wallpapers[i] as CollectedWallpaper).id
                                )
                                // Bitmaps that fail to save are skipped, so the chooser count can
                                // be lower than the selection. For example, 3 selected with 1
                                // failure gives "2".
                                if (uri != null) {
                                    uris.add(uri)
                                }
                            }
                            if (!uris.isEmpty()) {
                                val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                                intent.type = "image/*"
                                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                                // Lets the receiving app read the shared content URIs.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                collect.startActivity(
                                    Intent.createChooser(intent, "分享" + uris.size + "张壁纸")
                                )
                            } else {
                                Toast.makeText(collect, "图片准备失败，请重试", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        } catch (e: Exception) {
                            com.bumptech.glide.oOOoou15foOOooucb5u15f_2.`O0o00ŬO0o00̹Ŭ`(
                                "Share", "分享多张图片失败：" + e.message
                            )
                        }
                    }
                }
            }
            8 -> {

                val bitmaps = listener as ArrayList<*>
                val cache = eventDispatcher as ActivityMyCache
                val wallpapers = caller as List<*>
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
                            com.bumptech.glide.oOOoou15foOOooucb5u15f_2.`O0o00ŬO0o00̹Ŭ`(
                                "Share", "分享多张图片失败: " + e.message
                            )
                        }
                    }
                }
            }
            9 -> {

                // The file argument must not be null, or !! throws NullPointerException. caller is
                // passed as the single MIME type for that path.
                MediaScannerConnection.scanFile(
                    listener as Context?, arrayOf(
                        (eventDispatcher as File?)!!.absolutePath
                    ), arrayOf(
                        caller as String?
                    ), ScanLogListener(1)
                )
            }
        }
    }
}
