/*
 * Describes the resource server's HTTP endpoints as a Retrofit interface: Retrofit builds the
 * implementation, and each suspend call runs one GET on its annotated path, appending any @Query
 * arguments to the query string. Wrapping each result in Response keeps the HTTP status next to
 * the decoded BaseResponse body, so callers check success before reading data.
 */
package app.network4

import com.dream.baselib.network.BaseResponse
import com.dradedor.sjmfztmh.splash.data.EmoBean
import com.dradedor.sjmfztmh.splash.data.EncryptionFontData
import com.dradedor.sjmfztmh.splash.data.TopTypeBean
import com.dradedor.sjmfztmh.splash.data.WallpaperTag
import com.dradedor.sjmfztmh.splash.data.WallpaperWithContents

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Paths begin with a slash, so Retrofit resolves them against the host of the base URL and drops
 * any path part it has; for example, getWallpapers(3, 1, 20) requests typeId=3&page=1&size=20.
 */
interface ResourceApi {
    /**
     * 获取字体列表数据
     * @return 返回BaseResponse包装的EncryptionFontData数据
     */
    @GET("/app-centre/app/fonts/v1")
    suspend fun getFonts(): Response<BaseResponse<EncryptionFontData>>

    /**
     * 获取表情及表情包分类
     * @return 返回BaseResponse包装的TopTypeBean数据
     */
    @GET("/resource/app/face/type")
    suspend fun getFaceTypes(): Response<BaseResponse<TopTypeBean>>
    
    /**
     * 获取表情列表
     * @param typeId 表情类型ID
     * @return 返回BaseResponse包装的EmoBean数据
     */
    @GET("/resource/app/face/package")
    suspend fun getFacePackage(
        @Query("typeId") typeId: Int
    ): Response<BaseResponse<EmoBean>>

    /**
     * 获取壁纸分类
     * @return 返回BaseResponse包装的WallpaperTag数据
     */
    @GET("/resource/app/wallpaper/type")
    suspend fun getWallpaperTypes(
        @Query("type") type: String
    ): Response<BaseResponse<WallpaperTag>>

    /**
     * 获取壁纸列表
     * @param typeId 壁纸类型ID
     * @param page 页码
     * @param size 每页数量
     * @return 返回BaseResponse包装的WallpaperWithContents数据
     */
    @GET("/resource/app/wallpaper/list")
    suspend fun getWallpapers(
        @Query("typeId") typeId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<BaseResponse<WallpaperWithContents>>

    @GET
    suspend fun fetchUrl(): Response<BaseResponse<String>>

}
