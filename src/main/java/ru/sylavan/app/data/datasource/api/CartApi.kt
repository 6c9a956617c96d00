/*
 * Retrofit interface for the basket: reading it, changing quantities, clearing it, copying
 * favorites in, and loading previews, banners and non-replaceable settings for the basket or an
 * existing order. Several methods take a @Tag argument, which Retrofit attaches to the OkHttp
 * request under its declared type so that interceptors can read it. What the tag changes is
 * decided outside these interfaces.
 */
package ru.sylavan.app.data.datasource.api

import ru.sylavan.app.data.model.CartBannerSlotResponse
import ru.sylavan.app.data.model.CartChangedResponse
import ru.sylavan.app.data.model.CartEntity
import ru.sylavan.app.data.model.request.CartChangedRequest
import ru.sylavan.app.data.model.response.BaseResponse
import ru.sylavan.app.data.model.response.BasketProductPreviewResponseData
import ru.sylavan.app.data.model.response.NonReplaceableSettingsRequest
import ru.sylavan.app.data.model.response.OrderProductPreviewResponse
import ru.sylavan.app.data.model.response.OrderResponse
import ru.sylavan.app.data.model.response.StatusResponse
import ru.sylavan.app.data.provider.GlobusRetrofitTag
import ru.sylavan.app.data.provider.RetrofitTag
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Tag

interface CartApi {
    @GET("v7/basket")
    suspend fun getItemsFromCart(): BaseResponse<CartEntity>

    @POST("v1/basket:update-products-quantity")
    suspend fun changeItemCount(@Body cartChangedRequest: CartChangedRequest): BaseResponse<CartChangedResponse>

    /**
     * The TokenTag instance rides on the request as a tag; it adds nothing to the URL or the body.
     */
    @DELETE("v1/basket")
    suspend fun deleteItemsFromCart(@Tag tokenTag: GlobusRetrofitTag.TokenTag): BaseResponse<StatusResponse>

    @GET("v2/basket:active-orders")
    suspend fun getActiveOrders(): BaseResponse<List<OrderResponse>>

    @POST("v1/basket:add-favorite-products")
    suspend fun addFromFavoritesToCart(): BaseResponse<CartChangedResponse>

    @POST("v1/shopping-list/current:add-favorite-products")
    suspend fun addFromFavoritesToShoppingList(): BaseResponse<Unit>

    @GET("v1/basket:products-preview")
    suspend fun getBasketProductsPreview(
        @Tag contextInitializingTag: RetrofitTag.SkipRefreshTokenTag
    ): BaseResponse<BasketProductPreviewResponseData>

    @POST("v1/basket:set-non-replaceables")
    suspend fun setBasketNonReplaceables(
        @Body request: NonReplaceableSettingsRequest,
        @Tag contextInitializingTag: RetrofitTag.SkipRefreshTokenTag
    ): Response<Unit>

    @GET("v1/basket:banner-tape")
    suspend fun getBasketBannerTape(
        @Tag contextInitializingTag: RetrofitTag.SkipRefreshTokenTag
    ): BaseResponse<CartBannerSlotResponse>

    /**
     * The order id fills the {id} path segment, so 42 becomes v1/lk/orders/42:products-preview,
     * and the non-replaceable settings go in the body.
     */
    @POST("v1/lk/orders/{id}:products-preview")
    suspend fun getOrdersProductsPreview(
        @Path("id") orderId: Int,
        @Body request: NonReplaceableSettingsRequest,
        @Tag contextInitializingTag: RetrofitTag.SkipRefreshTokenTag
    ): BaseResponse<OrderProductPreviewResponse>
}
