/*
 * Receives a loaded Bitmap and writes it as a JPEG into the shared Pictures/Wallpapers folder
 * through MediaStore on the IO dispatcher. On success it also records the wallpaper in
 * WallpaperCache. The work runs in the activity's lifecycleScope, so it is cancelled if the
 * activity is destroyed. Only after both steps does it switch to the main thread to toast and, on
 * success, open ActivityWallPaperApplyPage. saveSuccess is the one flag shared between these
 * phases, and a failure in the cache step does not change it.
 */
package com.prisanex.splash.ui

import com.dream.baselib.utils.EncryptUtils
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.AppUtils
import com.dradedor.sjmfztmh.splash.data.CollectedWallpaper
import com.dradedor.sjmfztmh.splash.data.WallpaperContents
import com.dradedor.sjmfztmh.splash.data.WallpaperType
import com.ads.splash.util.WallpaperCache
import imageload.ResourceTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperSaveTarget(
    private val activity: ActivityWallPaperInstallPage,
    private val fileName: String,
    private val wallpaper: WallpaperContents
) : ResourceTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // Becomes true only after insert returned a row uri and the write did not throw; any
            // exception leaves it false.
            var saveSuccess = false
            val values = ContentValues()
            try {
                // The name gets a .jpg suffix to match the MIME type and the JPEG compression
                // below, so fileName "sunset" becomes sunset.jpg.
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName.jpg")
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                
                // RELATIVE_PATH is a column only from Android Q on; below that the file's path is
                // given in DATA, also under Pictures/Wallpapers.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/Wallpapers")
                } else {
                    // mkdirs on the parent makes sure the Wallpapers directory exists before
                    // MediaStore is given the absolute path.
                    values.put(MediaStore.MediaColumns.DATA, java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), "Wallpapers/$fileName.jpg").apply { parentFile?.mkdirs() }.path)
                }
                
                var uri: Uri? = null
                
                // insert returns null when the row cannot be created, and in that case nothing is
                // written and saveSuccess stays false.
                uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

                if (uri != null) {
                    // use closes the stream even if compress throws, and quality 80 trades file
                    // size against detail.
                    activity.contentResolver.openOutputStream(uri)?.use { stream ->
                        resource.compress(Bitmap.CompressFormat.JPEG, 80, stream)
                    }
                    saveSuccess = true
                }
            } catch (e: Exception) {
                // Any failure while building the row or writing the image is only logged, and the
                // flow falls through to the failure toast.
                e.printStackTrace()
            }

            // 保存成功后缓存壁纸信息
            if (saveSuccess) {
                try {
                    // The cached record stores url and screenshotUrl passed through
                    // EncryptUtils.ds, and its type is fixed to the static API value.
                    WallpaperCache.cacheMyWallpaper(
                        activity,
                        CollectedWallpaper(
                            id = wallpaper.id,
                            url = EncryptUtils.ds(wallpaper.url),
                            type = WallpaperType.STATIC.apiValue,
                            screenshotUrl = EncryptUtils.ds(wallpaper.screenshotUrl),
                            page = wallpaper.page,
                            size = wallpaper.size
                        )
                    )
                } catch (e: Exception) {
                    // A cache failure is only logged, so the user still sees the download succeed
                    // and the apply page still opens.
                    AppUtils.d("InstallPage", "静态壁纸缓存失败:${e.message}")
                }
            }

            // Toasts and startActivity must run on the main thread, which is why the result is
            // handled here after the IO work.
            withContext(Dispatchers.Main) {
                if (saveSuccess) {
                    Toast.makeText(activity, "下载成功，已保存到相册", Toast.LENGTH_SHORT).show()
                    val intent = Intent(activity, ActivityWallPaperApplyPage::class.java)
                    intent.putExtra("wallpaper", wallpaper)
                    // The type passed on comes from the install activity rather than from the
                    // cached record, which is always STATIC.
                    intent.putExtra("wallpaperType", activity.wallpaperType.apiValue)
                    activity.startActivity(intent)
                } else {
                    Toast.makeText(activity, "下载失败，请重试", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
