/*
 * Supplies emoticon type and list data, reading a local cache first and requesting from the
 * network only on a miss, then refilling the cache on success. Type data goes to the shared
 * _emoType LiveData, while each list call gets its own LiveData returned to the caller. Failures
 * are logged, and only the user-id failure also shows an error message. Cache hits and success
 * handlers use setValue, which LiveData requires on the main thread.
 */
package com.dradedor.sjmfztmh.splash.model

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.AppUtils
import com.dream.baselib.base.BaseViewModel
import com.dradedor.sjmfztmh.splash.data.EmoBean
import com.dradedor.sjmfztmh.splash.data.TopTypeBean
import com.dradedor.sjmfztmh.splash.repo.WallpaperRepository
import app.emoticon.readEmoticonData
import app.emoticon.writeEmoticonData

class MeMeViewModel : BaseViewModel() {
    private val CACHE_KEY_EMO_TYPE = "emo_type_cache"
    private val CACHE_KEY_EMO_LIST_PREFIX = "emo_list_"
    internal val mainRepo = WallpaperRepository()

    val _emoType = MutableLiveData<TopTypeBean>()

    // 表情列表数据状态
    fun getEmoList(context: Context, typeId: Int): MutableLiveData<EmoBean> {
        // 同步检查缓存
        val cacheKey = CACHE_KEY_EMO_LIST_PREFIX + typeId
        // The key is the prefix plus the id, so typeId 3 reads and writes "emo_list_3", and each
        // type is cached separately.
        val cachedData = readEmoticonData(context, cacheKey, EmoBean::class.java)

        val data = MutableLiveData<EmoBean>()
        // 检查缓存数据
        if (cachedData != null) {
            data.value = cachedData
            // A cache hit returns a LiveData that already holds the value, and no request is made.
            return data
        }

        // 缓存不存在，进行网络请求
        safeApiCallWithLoading(
            { fetchEmoBean(typeId) },
            onSuccess = { result ->
                // 设置数据并写入缓存
                this.handleEmoListSuccess(data, context, cacheKey, result)
            },
            onError = { error ->
                // 请求失败
                this.handleEmoListError(error)
            }
        )
        // On a miss this LiveData is still empty when returned, and it stays empty if the request
        // fails.
        return data
    }

    fun getEmoType(context: Context) {
        // 同步检查缓存
        val cachedData = readEmoticonData(context, CACHE_KEY_EMO_TYPE, TopTypeBean::class.java)

        // 检查缓存数据
        if (cachedData != null) {
            // A cached type list is not refreshed here; only a missing cache entry triggers a
            // request.
            _emoType.value = cachedData
            return
        }
        // 缓存不存在，进行网络请求
        safeApiCallWithLoading(
            { fetchEmoType() },
            onSuccess = { result ->
                // 设置数据
                handleEmoTypeSuccess(context, result)
            },
            onError = { error ->
                // 请求失败
                this.handleEmoTypeError(error)
            }
        )
    }

    fun getUserId() {
        // Unlike the emoticon loaders, this call uses neither the loading wrapper nor the cache.
        safeApiCall(
            { fetchUserId() },
            { user ->
                handleUserInfoSuccess(user)
            },
            { error ->
                handleUserInfoError(error)
            }
        )
    }

    // ViewModel 方法
    private fun handleEmoListSuccess(
        data: MutableLiveData<EmoBean>,
        context: Context,
        cacheKey: String,
        result: EmoBean
    ) {
        data.value = result
        // Caching the result lets the next getEmoList call with the same typeId skip the network.
        writeEmoticonData(context, cacheKey, result)
    }

    private fun handleEmoListError(error: String) {
        AppUtils.e(TAG, "获取表情列表失败: $error")
    }

    fun handleEmoTypeSuccess(context: Context, result: TopTypeBean) {
        _emoType.value = result
        writeEmoticonData(context, CACHE_KEY_EMO_TYPE, result)
    }

    private fun handleEmoTypeError(error: String) {
        AppUtils.e(TAG, "获取表情类型失败: $error")
    }

    private fun handleUserInfoSuccess(user: String) {
        showSuccess(user)
    }

    private fun handleUserInfoError(error: String) {
        AppUtils.e(TAG, "login:$error ")
        showError("用户信息加载失败: $error")
    }
}
