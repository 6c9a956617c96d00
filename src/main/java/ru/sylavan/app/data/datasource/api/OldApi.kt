/*
 * Retrofit interface for calls under several older paths: phone confirmation, stores with their
 * status and messages, text pages, cards, banner offers, profile init and screen modules. Store
 * calls decode a StoresWrapper, and the others either decode the model directly or return
 * Response<Unit> when only the HTTP status matters. The paths are relative, so they resolve
 * against the base URL of whichever Retrofit instance builds this interface.
 */
package ru.sylavan.app.data.datasource.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ru.sylavan.app.data.model.request.AddCardRequest
import ru.sylavan.app.data.model.request.CodeRequest
import ru.sylavan.app.data.model.request.ConfirmProfilePhoneRequest
import ru.sylavan.app.data.model.response.ShortStoreResponse
import ru.sylavan.app.data.model.response.StoresWrapper
import ru.sylavan.app.domain.model.BannerOffersResponse
import ru.sylavan.app.domain.model.CardData
import ru.sylavan.app.domain.model.InitProfileRequest
import ru.sylavan.app.domain.model.StoreStatus
import ru.sylavan.app.domain.model.TextPage
import ru.sylavan.app.domain.model.stores.ActualMessage
import ru.sylavan.app.data.model.response.ModuleResponse

interface OldApi {

    @POST("api/auth/v1/request-phone-confirmation")
    suspend fun requestProfileCode(@Body body: CodeRequest): Response<Unit>

    @POST("api/auth/v1/confirm-phone")
    suspend fun confirmProfilePhone(@Body body: ConfirmProfilePhoneRequest): Response<Unit>

    @GET("hypermarkets/api/v1/Stores")
    suspend fun fetchStores(): StoresWrapper<List<ShortStoreResponse>>

    @GET("hypermarkets/api/v1/Stores/{id}")
    suspend fun fetchStore(@Path("id") id: Int): StoresWrapper<ShortStoreResponse>

    /**
     * StoreId={id};ParentType=1;ParentId=0 is a literal path segment in which only {id} is filled
     * in; the wrapped status may be null.
     */
    @GET("hypermarkets/api/v1/Schedules/Status/StoreId={id};ParentType=1;ParentId=0")
    suspend fun fetchStoreStatusByStoreId(@Path("id") storeId: Int): StoresWrapper<StoreStatus?>

    @GET("hypermarkets/api/v1/Stores/{id}/ActualMessages")
    suspend fun fetchStoreMessages(@Path("id") storeId: Int): StoresWrapper<List<ActualMessage>>

    @GET("api/promotions/v1/textpages/{id}")
    suspend fun getTextPage(@Path("id") id: Int): TextPage



    /**
     * Shares its path with addCard: the GET lists cards, and the POST below adds one from an
     * AddCardRequest.
     */
    @GET("api/cards/v1/cards")
    suspend fun getCards(): List<CardData>

    /**
     * Every map entry becomes a query parameter; the raw Response hands non-2xx statuses back as
     * values instead of throwing.
     */
    @GET("individual_offers/Offer/GetBannerOffers")
    suspend fun getBannerOffers(@QueryMap queryMap: Map<String, String>): Response<BannerOffersResponse>

    @POST("api/auth/v1/init-profile")
    suspend fun initProfile(@Body body: InitProfileRequest): Response<Unit>


    @POST("api/cards/v1/cards")
    suspend fun addCard(@Body body: AddCardRequest): Response<Unit>

    /** The modules of one screen (Screen.query) for the given store. */
    @GET("api/promotions/v1/modules")
    suspend fun getScreenModules(@Query("store_id") storeId: Int, @Query("screen") screen: String): List<ModuleResponse>
}
