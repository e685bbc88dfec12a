package com.dream.baselib.network

/**
 * The backend's envelope: code 200 carries data; any other code is an error with msg.
 */
data class BaseResponse<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null
) {
    @Suppress("UNCHECKED_CAST")
    fun toApiResult(): ApiResult<T> =
        if (code == SUCCESS) ApiResult.Success(data as T) else ApiResult.Error(msg ?: "请求失败", code)

    companion object {
        const val SUCCESS = 200
    }
}
