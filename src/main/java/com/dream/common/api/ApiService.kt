/*
 * Declares the Retrofit endpoints of the app's backend; each suspend call returns the raw Response
 * wrapping a BaseResponse, which the network safeApiCall turns into an ApiResult.
 */
package com.dream.common.api

import com.dream.baselib.network.BaseResponse
import com.dream.common.api.model.AdConfigResponse
import com.dream.common.api.model.BehaviorRequest
import com.dream.common.api.model.BehaviorResponse
import com.dream.common.api.model.EarningsInfoRequest
import com.dream.common.api.model.FeedbackRequest
import com.dream.common.api.model.PolicyLinksResponse
import com.dream.common.api.model.RiskRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app's own backend calls (behaviour, ad config, earnings, risk, switches, policy links).
 */
interface ApiService {
    /**
     * Posts one behaviour event; the reply holds tracks.
     */
    @POST("/app-centre/app/behavior")
    suspend fun sendBehavior(@Body request: BehaviorRequest): Response<BaseResponse<BehaviorResponse>>

    /**
     * The ad config is fetched per device, with the OAID passed as the oaid query parameter.
     */
    @GET("/app-centre/app/ad/config")
    suspend fun getAdConfig(@Query("oaid") oaid: String): Response<BaseResponse<AdConfigResponse>>

    @GET("/app-centre/app/behavior/config")
    suspend fun getBehaviorConfig(): Response<BaseResponse<BehaviorResponse>>

    @POST("/app-centre/app/earnings")
    suspend fun uploadEarningsInfo(@Body info: EarningsInfoRequest): Response<BaseResponse<Boolean>>

    /**
     * Reports a device risk, such as a VPN or USB debugging, as RiskReceiver sends it.
     */
    @POST("/app-centre/app/risk")
    suspend fun recordRisk(@Body request: RiskRequest): Response<BaseResponse<Boolean>>

    /**
     * Reads one server switch by key; the data is its Boolean value.
     */
    @GET("/app-centre/app/switch")
    suspend fun getSwitch(@Query("key") key: String): Response<BaseResponse<Boolean>>

    @POST("/app-centre/app/feedback")
    suspend fun submitFeedback(@Body request: FeedbackRequest): Response<BaseResponse<Boolean>>

    /**
     * Fetches the privacy policy and user agreement URLs.
     */
    @GET("/app-centre/app/agreement")
    suspend fun getPolicyLinks(): Response<BaseResponse<PolicyLinksResponse>>
}
