/*
 * Suspend extension on WallpaperViewModel that fetches the wallpaper tags for a type string, with
 * the repository call wrapped by safeApiCall into an ApiResult.
 */
package com.dradedor.sjmfztmh.splash.model

import com.dream.baselib.network.ApiResult
import com.dream.baselib.network.safeApiCall
import com.dradedor.sjmfztmh.splash.data.WallpaperTag
import com.dradedor.sjmfztmh.splash.repo.wallpaperTagsByTypeCall

suspend fun WallpaperViewModel.fetchWallpaperTags(type: String): ApiResult<WallpaperTag> = safeApiCall(
    false,
    { mainRepo.wallpaperTagsByTypeCall(type) }
)
