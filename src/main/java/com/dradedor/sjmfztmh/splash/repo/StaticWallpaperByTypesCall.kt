/*
 * Passes typeId, page and size unchanged to apiService.getWallpapers and returns its Response to
 * the caller.
 */
package com.dradedor.sjmfztmh.splash.repo

import com.bumptech.glide.AppUtils
import com.dream.baselib.network.BaseResponse
import com.dradedor.sjmfztmh.splash.data.WallpaperWithContents
import retrofit2.Response

suspend fun WallpaperRepository.staticWallpaperByTypesCall(
    typeId: Int,
    page: Int,
    size: Int
): Response<BaseResponse<WallpaperWithContents>> {
    // The message under tag "MainRepo" carries typeId but not page or size.
    AppUtils.d("MainRepo", "发起网络请求: getStaticWallpaperByTypes, typeId=$typeId")
    return apiService.getWallpapers(typeId, page, size)
}
