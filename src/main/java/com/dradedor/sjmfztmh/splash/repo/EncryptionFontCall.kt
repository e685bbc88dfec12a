/*
 * Suspending repository extension that fetches font data from apiService.getFonts, passing its
 * Response straight back.
 */
package com.dradedor.sjmfztmh.splash.repo

import com.dream.baselib.network.BaseResponse
import com.dradedor.sjmfztmh.splash.data.EncryptionFontData
import retrofit2.Response

suspend fun WallpaperRepository.encryptionFontCall(): Response<BaseResponse<EncryptionFontData>> {
    return apiService.getFonts()
}
