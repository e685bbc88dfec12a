/*
 * OkHttp callback that writes a downloaded image body into the shared Pictures/表情 folder and
 * reports back on the UI thread when the context is an Activity. The Content-Type header picks the
 * extension and MIME type. Android 10 and later insert a pending MediaStore row, while older
 * versions write a file by path and ask the media scanner to index it. A transport failure, a
 * non-2xx reply or a missing body each post their own notice and stop. Otherwise a final notice
 * carries whether the save worked.
 */
package download

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.ads.splash.util.MediaScanCompletionListener
import com.bumptech.glide.AppUtils
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Saves a downloaded emoticon to Pictures/表情 and reports the result on the screen that asked for
 * it.
 */
class DownloadCallback(@JvmField val context: Context) : Callback {
    /**
     * Called when no response arrived at all. Only an Activity context can run UI work, so any
     * other context drops the notice.
     */
    override fun onFailure(call: Call, e: IOException) {
        val activity = context
        if (activity is Activity) {
            activity.runOnUiThread(androidx.constraintlayout.motion.widget.TwoArgDispatcher(28, context, e))
        }
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        // isSuccessful covers codes 200 to 299. Any other code is reported and the body is never
        // read.
        if (!response.isSuccessful) {
            if (context is Activity) {
                context.runOnUiThread(androidx.constraintlayout.motion.widget.TwoArgDispatcher(27, context, response))
            }
            return
        }

        val body = response.body
        val ins = body?.byteStream()
        if (ins == null) {
            if (context is Activity) {
                context.runOnUiThread(androidx.constraintlayout.helper.widget.TargetDispatcher(context, 13))
            }
            return
        }

        // A missing header defaults to image/jpeg. gif is tested before png, so "image/png;
        // charset=x" gives png and image/png, while "image/webp" falls through to jpg and
        // image/jpeg.
        val type = response.header("Content-Type", "image/jpeg")
        var isSaved = false
        val fileExt = when {
            type == null -> "jpg"
            type.contains("gif") -> "gif"
            type.contains("png") -> "png"
            else -> "jpg"
        }
        val mime = when {
            type == null -> "image/jpeg"
            type.contains("gif") -> "image/gif"
            type.contains("png") -> "image/png"
            else -> "image/jpeg"
        }

        // The timestamp has second precision, so two saves in the same second share a name. Before
        // Android 10, the second one overwrites the first file.
        val time = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val fileName = "表情_${time}.$fileExt"

        try {
            // From Android 10 (Q) the image is added through MediaStore with a relative path
            // instead of a direct file path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, mime)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "表情")
                    // IS_PENDING set to 1 keeps the row hidden from other apps until the bytes are
                    // written, and it is cleared below.
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }

                val resolver = context.contentResolver
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

                // A null uri from insert or a null output stream leaves isSaved false without
                // throwing.
                uri?.let {
                    val output = resolver.openOutputStream(it)
                    if (output != null) {
                        output.use { out ->
                            ins.copyTo(out, 4096)
                            out.flush()
                        }
                        // values is reused, and clearing it first makes the update change only
                        // IS_PENDING.
                        values.clear()
                        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                        resolver.update(uri, values, null, null)

                        if (context is Activity) {
                            context.runOnUiThread(androidx.constraintlayout.motion.widget.TwoArgDispatcher(26, context, uri))
                        }
                        AppUtils.d("AdWindowsItemUtil", "Android 10+ 保存成功: $uri")
                        isSaved = true
                    }
                }
            } else {
                val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val saveDir = File(picturesDir, "表情")
                AppUtils.d("AdWindowsItemUtil", "保存目录: ${saveDir.absolutePath}")

                // Saving is skipped, with isSaved left false, only when the folder is absent and
                // cannot be created.
                if (!saveDir.exists() && !saveDir.mkdirs()) {
                    AppUtils.d("AdWindowsItemUtil", "无法创建目录")
                } else {
                    val targetFile = File(saveDir, fileName)
                    targetFile.outputStream().use { out ->
                        ins.copyTo(out, 4096)
                        out.flush()
                    }
                    // The scan lets galleries see the new file. The listener receives the file and
                    // MIME type when the scan ends.
                    MediaScannerConnection.scanFile(context, arrayOf(targetFile.absolutePath), arrayOf(mime), MediaScanCompletionListener(context, targetFile, mime))
                    AppUtils.d("AdWindowsItemUtil", "Android 9- 保存成功: ${targetFile.absolutePath}")
                    isSaved = true
                }
            }
        } catch (e: Exception) {
            // Any exception while inserting, writing or scanning lands here with isSaved still
            // false, since each branch sets it only as its last step.
            AppUtils.e("AdWindowsItemUtil", "保存失败: ${e.message}", e)
            e.printStackTrace()
        }

        AppUtils.d("AdWindowsItemUtil", "保存结果: $isSaved, 格式: $mime, 扩展名: $fileExt")

        // This notice is posted on every path that reached the save attempt, carrying isSaved.
        if (context is Activity) {
            context.runOnUiThread(com.google.android.exoplayer2.audio.ResultDispatcher(context, 3, isSaved))
        }
        // The output streams were already closed by use, and this closes the response body's input
        // stream.
        ins.close()
    }
}
