/*
 * Returns the Response of apiService.fetchUrl, whose body wraps a plain String.
 */
package com.dradedor.sjmfztmh.splash.repo

import com.dream.baselib.network.BaseResponse
import retrofit2.Response

suspend fun WallpaperRepository.stringCall(): Response<BaseResponse<String>> {
    return apiService.fetchUrl()
}
