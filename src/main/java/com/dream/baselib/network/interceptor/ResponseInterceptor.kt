/*
 * Checks the HTTP status after the rest of the chain returns and reacts without changing the
 * response. A 401 posts true on the "logout" LiveEventBus channel so subscribers can end the
 * session. 403, 404 and 5xx codes are only reported together with the request URL, and every
 * response is passed back unchanged.
 */
package com.dream.baselib.network.interceptor

import com.bumptech.glide.AppUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import okhttp3.Interceptor
import okhttp3.Response

class ResponseInterceptor  : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // 处理响应码
        when (response.code) {
            401 -> {
                // Token过期，通知登出
                AppUtils.w("Token过期，清除本地token")
                LiveEventBus.get<Boolean>("logout").post(true)
            }

            403 -> {
                // 权限不足
                AppUtils.w("权限不足: ${request.url}")
            }

            404 -> {
                // 资源不存在
                AppUtils.w("请求的资源不存在: ${request.url}")
            }

            in 500..599 -> {
                // 服务器错误
                when (response.code) {
                    // A 500 gets its own message, while 501 to 599 include the numeric code in the
                    // text.
                    500 -> AppUtils.e("服务器内部错误: ${request.url}")
                    else -> AppUtils.e("服务器错误: ${response.code} - ${request.url}")
                }
            }
        }

        return response
    }
}
