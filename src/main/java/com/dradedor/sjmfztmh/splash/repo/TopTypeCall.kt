/*
 * Suspending repository extension returning the Response of apiService.getFaceTypes, with no
 * arguments or extra handling.
 */
package com.dradedor.sjmfztmh.splash.repo

import com.dream.baselib.network.BaseResponse
import com.dradedor.sjmfztmh.splash.data.TopTypeBean
import retrofit2.Response

suspend fun WallpaperRepository.topTypeCall(): Response<BaseResponse<TopTypeBean>> {
    return apiService.getFaceTypes()
}
