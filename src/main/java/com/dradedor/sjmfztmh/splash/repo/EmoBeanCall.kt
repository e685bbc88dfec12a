/*
 * Suspending repository extension that forwards typeId to apiService.getFacePackage and returns
 * its Response untouched.
 */
package com.dradedor.sjmfztmh.splash.repo

import com.dream.baselib.network.BaseResponse
import com.dradedor.sjmfztmh.splash.data.EmoBean
import retrofit2.Response

suspend fun WallpaperRepository.emoBeanCall(typeId:Int): Response<BaseResponse<EmoBean>> {
    return apiService.getFacePackage(typeId)
}
