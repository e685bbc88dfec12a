/*
 * Passes the type string unchanged to apiService.getWallpaperTypes and returns the Response
 * wrapping WallpaperTag data.
 */
package com.dradedor.sjmfztmh.splash.repo

import com.dream.baselib.network.BaseResponse
import com.dradedor.sjmfztmh.splash.data.WallpaperTag
import retrofit2.Response

suspend fun WallpaperRepository.wallpaperTagsByTypeCall(type: String): Response<BaseResponse<WallpaperTag>> {
    return apiService.getWallpaperTypes(type)
}
