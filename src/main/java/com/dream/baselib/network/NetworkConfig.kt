package com.dream.baselib.network

import okhttp3.Interceptor

/**
 * What NetworkClient.init's config block sets: the base URL and the app's own interceptors.
 */
class NetworkConfig {
    var baseUrl: String = ""
    /**
     * Added to the client in list order, ahead of the response check and the log.
     */
    var okHttpInterceptors: List<Interceptor> = emptyList()
}
