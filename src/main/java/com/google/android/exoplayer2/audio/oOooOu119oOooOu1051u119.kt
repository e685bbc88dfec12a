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
import cache.CacheFileNames
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.dradedor.sjmfztmh.splash.base.BaseFragmentFontBeautify
import com.dradedor.sjmfztmh.splash.data.CollectedWallpaper
import com.prisanex.splash.ui.ActivityCollect
import com.prisanex.splash.ui.ActivityMyCache
import com.ads.splash.util.ScanCompletedCallback
import eventlog.EventFileLogger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter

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
            0 -> {

                AudioRendererEventListener.EventDispatcher.`O000oŠO000o͗Š`(
                    listener as AudioRendererEventListener.EventDispatcher?,
                    eventDispatcher as Format?, caller as DecoderReuseEvaluation?
                )
            }
            1 -> {

                DrmSessionEventListener.EventDispatcher.`O000oŠO000o͗Š`(
                    listener as DrmSessionEventListener.EventDispatcher?,
                    eventDispatcher as DrmSessionEventListener?, caller as Exception?
                )
            }
            2 -> {

                MediaSourceEventListener.EventDispatcher.`oOOooşoOOooವş`(
                    listener as MediaSourceEventListener.EventDispatcher?,
                    eventDispatcher as MediaSourceEventListener?, caller as MediaLoadData?
                )
            }
            3 -> {

                Util.`oOooOęoOooOၑę`(
                    listener as ListenableFuture<*>?,
                    eventDispatcher as SettableFuture<*>?,
                    caller as AsyncFunction<*, *>?
                )
            }
            4 -> {

                Util.`oOoOŞoOoO๓Ş`(
                    listener as SettableFuture<*>?, eventDispatcher as Runnable?, caller
                )
            }
            5 -> {

                VideoRendererEventListener.EventDispatcher.`O0Oo0ũO0Oo0ಒũ`(
                    listener as VideoRendererEventListener.EventDispatcher?,
                    eventDispatcher as Format?, caller as DecoderReuseEvaluation?
                )
            }
            6 -> {

                val fragment: Fragment = listener as BaseFragmentFontBeautify
                val group = eventDispatcher as ViewGroup?
                val typeface = caller as Typeface?
                // Only apply the font while the fragment still has a view
                if (fragment.isAdded && fragment.view != null) {
                    BaseFragmentFontBeautify.applyTypeface(group, typeface)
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
                    ), ScanCompletedCallback(1)
                )
            }
            else -> {

                // Appends one event entry to the event log file in the external cache directory. A
                // null logger throws NullPointerException, and a null context writes nothing.
                val logger = listener as EventFileLogger?
                val eventCode = eventDispatcher as String?
                val stringStringMap = caller as Map<String, String>?
                val context: Context? = logger!!.context
                if (context != null) {
                    val logFile = File(
                        context.externalCacheDir.toString() + File.separator + CacheFileNames.EVENT_LOG_FILE
                    )
                    val parentDirectory = logFile.parentFile
                    // Continues only if the parent directory already exists or can be created;
                    // otherwise the event is dropped without logging.
                    if (parentDirectory == null || parentDirectory.exists() || parentDirectory.mkdirs()) {
                        if (!logFile.exists()) {
                            try {
                                // A false result means the file could not be newly created, and
                                // the event is dropped.
                                if (!logFile.createNewFile()) {
                                    return
                                }
                            } catch (e: IOException) {
                                Log.e("FileUtils", "Error creating new file", e)
                                return
                            }
                        }

                        val fileSize = logFile.length()
                        // Integer division truncates. A file of 10.9 MB gives 10 and still passes,
                        // while 11 MB (11534336 bytes) gives 11 and stops all further writes.
                        if (fileSize / 1048576 > 10) {
                            Log.e("FileUtils", "File size is larger than 10MB")
                            return
                        }

                        var outputStreamWriter: OutputStreamWriter? = null
                        try {
                            // Append mode keeps earlier entries; each entry ends with a blank line
                            // as a separator.
                            val fileOutputStream = FileOutputStream(logFile, true)
                            outputStreamWriter = OutputStreamWriter(fileOutputStream)
                            val stringBuilder = StringBuilder()
                            stringBuilder.append("Event code: ").append(eventCode).append("\n")
                            stringBuilder.append("Params: ").append("\n")
                            // A null map throws NullPointerException, which the IOException catch
                            // does not handle; the finally block still closes the writer.
                            for ((key, value) in stringStringMap!!) {
                                stringBuilder.append(key).append(": ").append(value).append("\n")
                            }
                            stringBuilder.append("\n")
                            outputStreamWriter.write(stringBuilder.toString())
                            outputStreamWriter.flush()
                        } catch (e: IOException) {
                            Log.e("FileUtils", "Error appending event to file", e)
                        } finally {
                            try {
                                // Closing in finally releases the file even when the write fails;
                                // close errors are only logged.
                                outputStreamWriter?.close()
                            } catch (e: IOException) {
                                Log.e("FileUtils", "Error closing OutputStreamWriter", e)
                            }
                        }
                    }
                }
            }
        }
    }
}
