/*
 * Declares the Retrofit suspend endpoints for reading and changing the user's context, loading
 * directories, stores, settings and the tab bar, and authorizing the context. Each call returns
 * its payload inside BaseResponse. Retrofit builds the implementation, so the paths and
 * annotations here are the whole behaviour.
 */
package ru.sylavan.app.data.datasource.api.context

import ru.sylavan.app.data.model.request.ContextAuthoriseRequest
import ru.sylavan.app.data.model.request.NotificationId
import ru.sylavan.app.data.model.response.BaseResponse
import ru.sylavan.app.data.model.response.ContextAuthorizeResponse
import ru.sylavan.app.data.model.response.ContextResponseModel
import ru.sylavan.app.data.model.response.LKContextResponse
import ru.sylavan.app.data.model.response.TabBarResponse
import ru.sylavan.app.data.model.response.context.MapPolygonsResponse
import ru.sylavan.app.data.model.response.context.PickUpPointsResponse
import ru.sylavan.app.data.model.response.context.SelectContextResponse
import ru.sylavan.app.data.model.response.context.SettingsResponse
import ru.sylavan.app.data.model.response.context.StoreResponseNew
import ru.sylavan.app.data.model.response.context.StoresResponse
import ru.sylavan.app.data.provider.RetrofitTag
import ru.sylavan.app.domain.model.ContextRequestModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Tag

interface ContextApi {

    @GET("v1/context")
    suspend fun getContext(
        @Tag contextInitializingTag: RetrofitTag.ContextInitializingTag
    ): BaseResponse<ContextResponseModel>

    @GET("v1/context")
    suspend fun getContext(
        @Tag navigationTag: RetrofitTag.NavigationTag
    ): BaseResponse<ContextResponseModel>

    @GET("v1/lk/context")
    suspend fun getLKContext(
        @Tag navigationTag: RetrofitTag.NavigationTag
    ): BaseResponse<LKContextResponse>

    /**
     * When the tag is left at its default null, no tag is added to the request.
     */
    @PUT("v1/context")
    suspend fun postContext(
        @Body contextRequestModel: ContextRequestModel,
        @Tag contextInitializingTag: RetrofitTag.ContextInitializingTag? = null
    ): BaseResponse<SelectContextResponse>

    @GET("v1/directories/pvz")
    suspend fun getPickUpPoints(): BaseResponse<PickUpPointsResponse>

    @GET("v1/directories/stores")
    suspend fun getStores(): BaseResponse<StoresResponse>

    @GET("v1/directories/map-polygons")
    suspend fun getMapPolygons(): BaseResponse<MapPolygonsResponse>

    @GET("v2/common/settings")
    suspend fun getSettings(): BaseResponse<SettingsResponse>

    @GET("v1/tap-bar")
    suspend fun getTabBar(): BaseResponse<TabBarResponse>

    @GET("v1/stores")
    suspend fun getStoresNew(): BaseResponse<List<StoreResponseNew>>

    /**
     * These are two variants of the same POST: one sends no body, and the other sends a
     * ContextAuthoriseRequest.
     */
    @POST("v1/context:authorize")
    suspend fun contextAuthorize(): BaseResponse<ContextAuthorizeResponse>

    @POST("v1/context:authorize")
    suspend fun contextAuthorizeWithBody(@Body body: ContextAuthoriseRequest): BaseResponse<ContextAuthorizeResponse>

    /**
     * With no declared return type, the suspend call returns Unit and the response body is not
     * parsed.
     */
    @POST("v1/context:ignore-info-notification")
    suspend fun ignoreInfoNotification(@Body body: NotificationId)

}
