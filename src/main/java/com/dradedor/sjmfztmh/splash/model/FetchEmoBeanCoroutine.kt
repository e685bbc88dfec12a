/*
 * Adds a suspend fetch to MeMeViewModel that hands its repository's EmoBean call for one type id
 * to safeApiCall and returns the resulting ApiResult.
 */
package com.dradedor.sjmfztmh.splash.model

import com.dream.baselib.network.ApiResult
import com.dream.baselib.network.safeApiCall
import com.dradedor.sjmfztmh.splash.data.EmoBean
import com.dradedor.sjmfztmh.splash.repo.emoBeanCall

// 通过仓库请求 EmoBean 数据
suspend fun MeMeViewModel.fetchEmoBean(typeId: Int): ApiResult<EmoBean> {
    return safeApiCall(false) { mainRepo.emoBeanCall(typeId) }
}
