/*
 * Carries one call's outcome as Success with its data or Error with a message and code; the
 * extensions branch on it and return the result unchanged, so calls can be chained.
 */
package com.dream.baselib.network

/**
 * Outcome of one API call.
 */
sealed class ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>()
    data class Error(val message: String, val code: Int) : ApiResult<Nothing>()

    val dataOrNull: T?
        get() = (this as? Success<T>)?.data
}

/**
 * A Success whose data is null also gets the default.
 */
fun <T> ApiResult<T>.getOrDefault(defaultValue: T): T = dataOrNull ?: defaultValue

inline fun <T> ApiResult<T>.onSuccess(action: (T) -> Unit): ApiResult<T> {
    if (this is ApiResult.Success) action(data)
    return this
}

inline fun <T> ApiResult<T>.onError(action: (ApiResult.Error) -> Unit): ApiResult<T> {
    if (this is ApiResult.Error) action(this)
    return this
}
