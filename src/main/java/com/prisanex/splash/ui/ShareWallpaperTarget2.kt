/*
 * Once the wallpaper bitmap is ready, writes it as a full-quality JPEG into a wallpapers folder
 * under external cache, turns the file into a content URI through the app's file provider and
 * opens a share chooser for it. Any exception in these steps is logged and reported with a short
 * toast instead of propagating.
 */
package com.prisanex.splash.ui

import android.content.Intent
import android.graphics.Bitmap
import android.widget.Toast
import androidx.core.content.FileProvider
import com.bumptech.glide.AppUtils
import com.dradedor.sjmfztmh.splash.data.WallpaperContents
import imageload.ImageLoadCallback
import java.io.File
import java.io.FileOutputStream

class ShareWallpaperTarget2(
    val activity: ActivityWallPaperPage,
    val wallpaper: WallpaperContents
) : ImageLoadCallback<Bitmap>() {
    override fun onResourceReady(bitmap: Bitmap) {
        val id = wallpaper.id
        val index = ActivityWallPaperPage.defaultIndex
        val context = activity
        try {
            val wallpaperDir = File(context.externalCacheDir, "wallpapers").apply { mkdirs() }
            // The name depends only on the id, so sharing the same wallpaper again overwrites the
            // earlier file.
            val fileName = "wallpaper_${id}.jpg"
            val wallpaperFile = File(wallpaperDir, fileName)
            val fos = FileOutputStream(wallpaperFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            // The authority is the package name plus .fileprovider and must match a declared
            // provider, or getUriForFile throws.
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", wallpaperFile)
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/jpeg"
                putExtra(Intent.EXTRA_STREAM, uri)
                // Lets the receiving app read the content URI without needing storage access.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(Intent.createChooser(shareIntent, "分享壁纸"))
        } catch (e: Exception) {
            AppUtils.e("Share", "分享失败：${e.message}")
            Toast.makeText(context, "分享失败，请重试", Toast.LENGTH_SHORT).show()
        }
    }
}
