package com.dream.baselib.network

import com.dream.baselib.network.interceptor.HttpLogInterceptor
import com.dream.baselib.network.interceptor.ResponseInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the one Retrofit the API services come from: the config's interceptors first, then the
 * response checks, then the log (in debug).
 */
object NetworkClient {
    /**
     * Set only by init. Reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var retrofit: Retrofit
        private set

    fun init(debug: Boolean, config: (NetworkConfig) -> Unit) {
        val networkConfig = NetworkConfig().also(config)
        val builder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
        // OkHttp runs interceptors in the order added for requests and in reverse for responses.
        // The log, added last, sees the response before ResponseInterceptor does.
        networkConfig.okHttpInterceptors.forEach { builder.addInterceptor(it) }
        builder.addInterceptor(ResponseInterceptor())
        if (debug) builder.addInterceptor(HttpLogInterceptor())
        // baseUrl must be set in the config block. Retrofit requires an absolute URL ending in
        // '/'.
        retrofit = Retrofit.Builder()
            .baseUrl(networkConfig.baseUrl)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
