/*
 * Adds a suspend fetch to FontViewModel that hands its repository's encryption font call to
 * safeApiCall and returns the resulting ApiResult, taking no arguments.
 */
package com.dradedor.sjmfztmh.splash.model

import com.dream.baselib.network.ApiResult
import com.dream.baselib.network.safeApiCall
import com.dradedor.sjmfztmh.splash.data.EncryptionFontData
import com.dradedor.sjmfztmh.splash.repo.encryptionFontCall

// 通过仓库请求加密字体数据
suspend fun FontViewModel.fetchEncryptionFont(): ApiResult<EncryptionFontData> {
    return safeApiCall(false) { mainRepo.encryptionFontCall() }
}
