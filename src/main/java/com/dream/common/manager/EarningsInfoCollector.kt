/*
 * Holds one EarningsInfoRequest and uploads it through BehaviorManager's apiService when collect
 * runs, returning the raw Retrofit response.
 */
package com.dream.common.manager

import com.dream.baselib.network.BaseResponse
import com.dream.common.api.model.EarningsInfoRequest
import retrofit2.Response

class EarningsInfoCollector(private val info: EarningsInfoRequest) {
    suspend fun collect(): Response<BaseResponse<Boolean>> {
        return BehaviorManager.apiService.uploadEarningsInfo(info)
    }
}
