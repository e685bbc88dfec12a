/*
 * Fetches the behavior config through BehaviorManager's apiService and returns the raw Retrofit
 * response unwrapped.
 */
package com.dream.common.manager

import com.dream.baselib.network.BaseResponse
import com.dream.common.api.model.BehaviorResponse
import retrofit2.Response

object BehaviorConfigFetcher {
    suspend fun fetch(): Response<BaseResponse<BehaviorResponse>> {
        return BehaviorManager.apiService.getBehaviorConfig()
    }
}
