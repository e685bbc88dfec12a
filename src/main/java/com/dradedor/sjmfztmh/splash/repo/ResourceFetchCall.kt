/*
 * Each invoke suspends on a new repo.stringCall() and returns its Retrofit Response as is, leaving
 * non-success statuses for the caller to judge.
 */
package com.dradedor.sjmfztmh.splash.repo

import com.dream.baselib.network.BaseResponse
import retrofit2.Response

/** The request WallpaperRepository.fetch hands to safeApiCall. */
class ResourceFetchCall(private val repo: WallpaperRepository, completion: Any?) : suspend () -> Response<BaseResponse<String>> {
    override suspend fun invoke(): Response<BaseResponse<String>> = repo.stringCall()
}
