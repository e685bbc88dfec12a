package interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks every API request as one that expects JSON back.
 */
class RequestInterceptor : Interceptor {
    /**
     * header() replaces any Accept the caller already set rather than adding a second one.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
