/*
 * Writes the loaded Bitmap as a JPEG into a "wallpapers" folder under the activity's external
 * cache, wraps that file in a FileProvider content Uri, and opens a system chooser to send it as
 * image/jpeg. Any exception along the way is logged and shown as a short toast.
 */
package com.prisanex.splash.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.widget.Toast
import androidx.core.content.FileProvider
import com.dradedor.sjmfztmh.splash.data.WallpaperContents
import java.io.File
import java.io.FileOutputStream

/**
 * 分享壁纸加载Target
 */

class ShareWallpaperTarget constructor(private val page: Activity, private val wallpaper: WallpaperContents) : GlideTargets.ResultTarget<Bitmap>() {
    override fun onLoaded(resource: Bitmap) {
        try {
            // 保存Bitmap到临时文件
            val context = page
            
            val cacheDir = File(context.externalCacheDir, "wallpapers")
            cacheDir.mkdirs()
            // The file is named by wallpaper id, so sharing the same wallpaper again overwrites
            // the earlier file instead of adding another.
            val imageFile = File(cacheDir, "wallpaper_${wallpaper.id}.jpg")

            // 将Bitmap写入文件
            FileOutputStream(imageFile).use { out ->
                resource.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }

            // 创建Uri（FileProvider）
            val authority = "${context.packageName}.fileprovider"
            // getUriForFile throws if the file lies outside the paths configured for this
            // authority, and that ends in the catch below.
            val uri = FileProvider.getUriForFile(context, authority, imageFile)

            // 创建分享Intent
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/jpeg"
                putExtra(Intent.EXTRA_STREAM, uri)
                // Without this grant the receiving app could not read the content Uri.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // 启动分享
            context.startActivity(Intent.createChooser(shareIntent, "分享壁纸"))
        } catch (e: Exception) {
            com.bumptech.glide.AppUtils.e("Share", "分享失败: ${e.message}")
            val context = page
            Toast.makeText(context, "分享失败，请重试", Toast.LENGTH_SHORT).show()
        }
    }
}
