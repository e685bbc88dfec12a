/*
 * Turns Retrofit responses and thrown errors into ApiResult values, so callers get either the
 * unwrapped business result or an ApiResult.Error with a message and code. convert handles a
 * completed response. An HTTP success with a body is unwrapped by the body's own toApiResult. An
 * empty body, an HTTP failure, or any exception while converting becomes an Error, using -1 as the
 * code when no HTTP status applies. convertException covers failures raised before any response
 * exists, and getGenericType reads the first type argument of a type.
 */
package com.dream.baselib.network.converter

import android.util.Log
import com.bumptech.glide.AppUtils
import com.dream.baselib.network.ApiResult
import com.dream.baselib.network.BaseResponse
import com.dream.baselib.network.NetworkException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Response

object ApiResponseConverter {
    val TAG = "ApiResponseConverter"
    /**
     * 将 Retrofit 的 Response 转换为 ApiResult
     */
    fun <T> convert(response: Response<BaseResponse<T>>): ApiResult<T> {
        return try {
            if (response.isSuccessful) {
                val baseResponse = response.body()
                if (baseResponse == null) {
                    Log.e(TAG, "响应体为空")
                    ApiResult.Error("响应体为空", -1)
                } else {
                    // 解包业务响应
                    baseResponse.toApiResult()
                }
            } else {
                // HTTP 错误
                val errorMsg = response.errorBody()?.string() ?: "网络请求失败"
                Log.e(TAG, "HTTP错误: ${response.code()} - $errorMsg")
                // The code here is the real HTTP status, for example 404 or 502, which keeps
                // server failures apart from the -1 used for local failures.
                ApiResult.Error(errorMsg, response.code())
            }
        } catch (e: Exception) {
            Log.e("响应转换异常",e.toString())
            ApiResult.Error(e.message ?: "响应转换失败", -1)
        }
    }

    /**
     * 转换异常
     */
    fun <T> convertException(throwable: Throwable): ApiResult<T> {
        return when (throwable) {
            is NetworkException -> {
                ApiResult.Error(throwable.message, throwable.code)
            }

            else -> {
                AppUtils.e("网络请求异常", throwable)
                ApiResult.Error(
                    throwable.message ?: "网络请求失败",
                     -1
                )
            }
        }
    }

    /**
     * 获取泛型类型
     */
    fun getGenericType(type: Type): Type? {
        return if (type is ParameterizedType) {
            // For a type like BaseResponse<User> this yields User; a plain class, or one with no
            // type arguments, yields null.
            type.actualTypeArguments.firstOrNull()
        } else {
            null
        }
    }

}
