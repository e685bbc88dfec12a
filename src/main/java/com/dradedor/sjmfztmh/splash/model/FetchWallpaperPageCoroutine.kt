/*
 * Suspend extension on WallpaperViewModel that requests one page of static wallpapers for a type,
 * passing typeId, page and size unchanged to the repository through safeApiCall.
 */
package com.dradedor.sjmfztmh.splash.model

import com.dream.baselib.network.ApiResult
import com.dream.baselib.network.safeApiCall
import com.dradedor.sjmfztmh.splash.data.WallpaperWithContents
import com.dradedor.sjmfztmh.splash.repo.staticWallpaperByTypesCall

suspend fun WallpaperViewModel.fetchWallpaperPage(typeId: Int, page: Int, size: Int): ApiResult<WallpaperWithContents> = safeApiCall(
    false,
    { mainRepo.staticWallpaperByTypesCall(typeId, page, size) }
)
