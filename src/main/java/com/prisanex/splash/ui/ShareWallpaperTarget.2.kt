package com.prisanex.splash.ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import com.bumptech.glide.oOOoou15foOOooucb5u15f_2
import com.dradedor.sjmfztmh.splash.data.WallpaperContents
import imageload.ResourceTarget
import java.io.File
import java.io.FileOutputStream

class ShareWallpaperTarget(
    private val activity: ActivityWallPaperInstallPage,
    private val wallpaper: WallpaperContents
) : ResourceTarget<Bitmap>() {

    /**
     * Writes the bitmap to app-specific external cache and shares it through FileProvider, so the
     * receiving app gets a temporary read grant rather than a file path.
     */
    override fun onResourceReady(resource: Bitmap) {
        // 使用FileProvider分享图片
        try {
            val wallpaperId = wallpaper.id
            // externalCacheDir can be null when external storage is unavailable; the file then
            // resolves against a relative path and the failure lands in the catch.
            val cacheDir = File(activity.externalCacheDir, "wallpapers")
            cacheDir.mkdirs()
            // The name is fixed per wallpaper id, so sharing the same wallpaper again overwrites
            // the earlier file.
            val file = File(cacheDir, "wallpaper_${wallpaperId}.jpg")

            val outputStream = FileOutputStream(file)
            resource.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()

            val uri: Uri = FileProvider.getUriForFile(
                activity,
                "${activity.packageName}.fileprovider",
                file
            )

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/jpeg"
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            activity.startActivity(Intent.createChooser(shareIntent, "分享壁纸"))
        } catch (e: Exception) {
            oOOoou15foOOooucb5u15f_2.`O0o00ŬO0o00̹Ŭ`("Share", "分享失败: ${e.message}")
            Toast.makeText(activity, "分享失败，请重试", Toast.LENGTH_SHORT).show()
        }
    }
}
