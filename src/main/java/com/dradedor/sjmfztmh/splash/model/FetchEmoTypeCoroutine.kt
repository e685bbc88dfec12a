/*
 * Gives MeMeViewModel a suspend fetch of top types: the repository's topTypeCall, wrapped by
 * safeApiCall into an ApiResult of TopTypeBean.
 */
package com.dradedor.sjmfztmh.splash.model

import com.dream.baselib.network.ApiResult
import com.dream.baselib.network.safeApiCall
import com.dradedor.sjmfztmh.splash.data.TopTypeBean
import com.dradedor.sjmfztmh.splash.repo.topTypeCall

suspend fun MeMeViewModel.fetchEmoType(): ApiResult<TopTypeBean> = safeApiCall(
    false,
    { this@fetchEmoType.mainRepo.topTypeCall() }
)
