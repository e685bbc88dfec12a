@file:JvmName("NetworkExtensionsKt")
package com.dream.baselib.network

import com.dream.baselib.network.converter.ApiResponseConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Runs one request off the main thread and maps its response, or what it threw, to ApiResult.
 * With onMain the request runs on the caller's dispatcher instead.
 */
suspend fun <T> safeApiCall(
    onMain: Boolean = false,
    requestBlock: suspend () -> Response<BaseResponse<T>>
): ApiResult<T> = try {
    val response = if (onMain) requestBlock() else withContext(Dispatchers.IO) { requestBlock() }
    // Anything thrown, by the request or by the converter, is passed to convertException instead.
    ApiResponseConverter.convert(response)
} catch (e: Throwable) {
    ApiResponseConverter.convertException(e)
}
