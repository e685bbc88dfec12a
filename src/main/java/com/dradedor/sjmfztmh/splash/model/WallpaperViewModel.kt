/*
 * Serves wallpaper tags and paged wallpaper lists for a type. Each request reads WallpaperCache
 * first, and only on a miss calls the network through safeApiCallWithLoading, whose success
 * handler writes the response back to the cache. Tag results go into the shared _wallpaperType
 * LiveData, while every list request returns its own new LiveData. Control-bar visibility is kept
 * per wallpaper id in an in-memory map of this instance.
 */
package com.dradedor.sjmfztmh.splash.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dream.baselib.base.BaseViewModel
import com.dradedor.sjmfztmh.splash.data.WallpaperTag
import com.dradedor.sjmfztmh.splash.data.WallpaperWithContents
import com.dradedor.sjmfztmh.splash.repo.WallpaperRepository
import com.ads.splash.util.WallpaperCache

class WallpaperViewModel : BaseViewModel() {


    val mainRepo = WallpaperRepository()

    // 控制栏可见性状态 (key: wallpaper id, value: visibility)
    private val controlVisibilityMap = mutableMapOf<Int, Boolean>()


    /**
     * Written by getWallpaperTypesWithContents from either cache or network, so it holds the tags
     * of the latest type request that produced data.
     */
    val _wallpaperType = MutableLiveData<WallpaperTag>()

    // 当前壁纸类型，默认 STATIC_WALLPAPER
    private val _currentWallpaperType = MutableLiveData("STATIC_WALLPAPER")
    val currentWallpaperType: LiveData<String> = _currentWallpaperType

    // 预定义的缓存键前缀
    private val CACHE_KEY_WALLPAPER_TYPE_PREFIX = "wallpaper_type_cache_"
    /**
     * Tag and list entries for one type share the directory from getCacheDirName, so these
     * prefixes keep their keys apart.
     */
    private val CACHE_KEY_WALLPAPER_LIST_PREFIX = "wallpaper_list_"

    // 保存控制栏可见性状态
    fun saveControlVisibility(wallpaperId: Int, isVisible: Boolean) {
        controlVisibilityMap[wallpaperId] = isVisible
    }

    // 获取控制栏可见性状态
    fun getControlVisibility(wallpaperId: Int, defaultValue: Boolean = true): Boolean {
        // Ids never saved yield defaultValue, which is true unless the caller passes another.
        return controlVisibilityMap.getOrDefault(wallpaperId, defaultValue)
    }

    /**
     * The current type is recorded before the cache lookup, so it changes even on a cache hit. On
     * a network error only a log is written, and _wallpaperType keeps its old value.
     */
    fun getWallpaperTypesWithContents(context: Context, type: String) {
        // 记录当前类型
        _currentWallpaperType.value = type
        // 先尝试从缓存获取壁纸类型数据
        val cacheKey = CACHE_KEY_WALLPAPER_TYPE_PREFIX + type
        // For the default type the key is "wallpaper_type_cache_STATIC_WALLPAPER".
        val cacheDir = WallpaperCache.getCacheDirName(type)
        val cachedData = WallpaperCache.readCache(context, cacheKey, cacheDir, WallpaperTag::class.java)
        if (cachedData != null) {
            _wallpaperType.value = cachedData
            // Returning here skips the request, so a cached entry is served without any refresh.
            return
        }
        // 缓存不存在，请求网络数据
        safeApiCallWithLoading(
            call = { fetchWallpaperTags(type) },
            onSuccess = { response ->
                _wallpaperType.value = response
                com.bumptech.glide.AppUtils.d("response", response.toString())
                // 保存到缓存
                WallpaperCache.writeCache(context, cacheKey, cacheDir, response)
                com.bumptech.glide.AppUtils.d(TAG, "获取"+type+"类型分类成功")
            },
            onError = { errorMsg ->
                com.bumptech.glide.AppUtils.e(TAG, "获取" + type + "类型分类失败: " + errorMsg)
            }
        )
    }

    // 使用协程方式获取特定页码的数据
    fun getWallpapersList(context: Context, type: String, typeId: Int, page: Int, size: Int): MutableLiveData<WallpaperWithContents> {

        // A new LiveData is made for each call. On a cache hit it is filled before return, on
        // success it is filled later in onSuccess, and after an error it never gets a value.
        val resultLiveData = MutableLiveData<WallpaperWithContents>()
        // 生成缓存键和缓存目录
        val cacheKey = CACHE_KEY_WALLPAPER_LIST_PREFIX + type + "_" + typeId + "_" + page + "_" + size
        // For example, type "STATIC_WALLPAPER", typeId 3, page 1 and size 20 give the key
        // "wallpaper_list_STATIC_WALLPAPER_3_1_20", so each page and size is cached on its own.
        val cacheDir = WallpaperCache.getCacheDirName(type)
        // 尝试从缓存获取数据
        val cachedData = WallpaperCache.readCache(context, cacheKey, cacheDir, WallpaperWithContents::class.java)
        if (cachedData != null) {
            resultLiveData.value = cachedData
            return resultLiveData
        }
        // 缓存不存在，请求网络数据
        safeApiCallWithLoading(
            call = { fetchWallpaperPage(typeId, page, size) },
            onSuccess = { response ->
                resultLiveData.value = response
                // 保存到缓存
                WallpaperCache.writeCache(context, cacheKey, cacheDir, response)
            },
            onError = { errorMsg -> logWallpaperListError(this, type, errorMsg) }
        )

        return resultLiveData
    }

    /** Error logs for the list call and for a search, also run by WallpaperViewModelFunction. */
    companion object {
        /**
         * with(model) lets TAG resolve against the given model. The result is whatever AppUtils.e
         * returns.
         */
        @JvmStatic
        fun logWallpaperListError(model: WallpaperViewModel, type: String, errorMsg: String): Any = with(model) {
            com.bumptech.glide.AppUtils.e(TAG, "获取" + type + "类型壁纸列表失败: " + errorMsg)
        }

        @JvmStatic
        fun logWallpaperSearchError(model: WallpaperViewModel, keyword: String, errorMsg: String): Any = with(model) {
            com.bumptech.glide.AppUtils.e(TAG, "搜索" + keyword + "壁纸失败: " + errorMsg)
        }
    }

}
