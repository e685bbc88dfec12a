/*
 * Holds a Retrofit-created ResourceApi and exposes fetch as a suspend-style call that runs
 * ResourceFetchCall through safeApiCall, passing along the caller's Continuation.
 */
package com.dradedor.sjmfztmh.splash.repo;

import com.dream.baselib.network.NetworkClient;
import com.dream.baselib.network.NetworkExtensionsKt;

import app.network4.ResourceApi;

import kotlin.coroutines.Continuation;

public final class WallpaperRepository {
    public final ResourceApi apiService;

    public WallpaperRepository() {
        // 通过 Retrofit 创建 API 服务
        apiService = NetworkClient.INSTANCE.getRetrofit().create(ResourceApi.class);
    }

    // 封装接口的方法，使用协程处理
    public final Object fetch(Continuation $completion) {
        // As with any suspend call invoked from Java, the returned Object may be the coroutine
        // suspension marker rather than the result.
        return NetworkExtensionsKt.safeApiCall(false, new ResourceFetchCall(this, (Continuation) null), $completion);
    }
}
