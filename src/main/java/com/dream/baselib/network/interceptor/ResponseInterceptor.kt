package com.dream.baselib.network.interceptor

import com.bumptech.glide.oOOoou15foOOooucb5u15f_2
import com.jeremyliao.liveeventbus.LiveEventBus
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Only logs or broadcasts based on the status. The response is always returned unchanged.
 */
class ResponseInterceptor  : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // 处理响应码
        when (response.code) {
            401 -> {
                // Token过期，通知登出
                oOOoou15foOOooucb5u15f_2.`Ooo00ƕOoo00ชƕ`("Token过期，清除本地token")
                // Subscribers to the "logout" channel receive true. The 401 response itself still
                // goes on to the caller.
                LiveEventBus.get<Boolean>("logout").post(true)
            }

            403 -> {
                // 权限不足
                oOOoou15foOOooucb5u15f_2.`Ooo00ƕOoo00ชƕ`("权限不足: ${request.url}")
            }

            404 -> {
                // 资源不存在
                oOOoou15foOOooucb5u15f_2.`Ooo00ƕOoo00ชƕ`("请求的资源不存在: ${request.url}")
            }

            in 500..599 -> {
                // 服务器错误
                when (response.code) {
                    // 500 gets its own message. Other 5xx codes include the status number in the
                    // log.
                    500 -> oOOoou15foOOooucb5u15f_2.`O0OooūO0Oooېū`("服务器内部错误: ${request.url}")
                    else -> oOOoou15foOOooucb5u15f_2.`O0OooūO0Oooېū`("服务器错误: ${response.code} - ${request.url}")
                }
            }
        }

        return response
    }
}
