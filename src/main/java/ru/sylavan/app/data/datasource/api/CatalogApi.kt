/*
 * Retrofit interface for the catalog: category levels, search and AI search, product pages and
 * cross-sells, filters, favorites, sharing, offers, promo codes, delivery price and stock
 * availability. SecondLevelRequest is shared by the search, second-level, oblevex, already-bought
 * and AI search endpoints. Methods returning Response<BaseResponse<...>> leave non-2xx handling to
 * the caller. Methods returning BaseResponse throw HttpException on a non-2xx reply. Methods with
 * no return type discard the body and signal failure only by throwing.
 */
package ru.sylavan.app.data.datasource.api

import ru.sylavan.app.data.model.request.AISearchQueryRequest
import ru.sylavan.app.data.model.request.AddAllToFavoritesRequest
import ru.sylavan.app.data.model.request.AddToFavoritesRequest
import ru.sylavan.app.data.model.request.ApplyPromoCodesRequest
import ru.sylavan.app.data.model.request.AvailabilityRequestModel
import ru.sylavan.app.data.model.request.BarcodeRequest
import ru.sylavan.app.data.model.request.FavoriteRequest
import ru.sylavan.app.data.model.request.FiltersRequest
import ru.sylavan.app.data.model.request.OfferRequest
import ru.sylavan.app.data.model.request.PdpRequest
import ru.sylavan.app.data.model.request.SearchProductsByIdsRequest
import ru.sylavan.app.data.model.request.SearchQueryRequest
import ru.sylavan.app.data.model.request.SecondLevelRequest
import ru.sylavan.app.data.model.request.ShareRequest
import ru.sylavan.app.data.model.response.AlreadyBoughtEntity
import ru.sylavan.app.data.model.response.BaseResponse
import ru.sylavan.app.data.model.response.BlocksResponse
import ru.sylavan.app.data.model.response.CheckPromoCodeResponse
import ru.sylavan.app.data.model.response.DeliveryPriceResponse
import ru.sylavan.app.data.model.response.FavoriteProductEntity
import ru.sylavan.app.data.model.response.FirstLevelEntity
import ru.sylavan.app.data.model.response.MoreDataResponse
import ru.sylavan.app.data.model.response.OblevexEntity
import ru.sylavan.app.data.model.response.OfferEntity
import ru.sylavan.app.data.model.response.ProductCarouselEntity
import ru.sylavan.app.data.model.response.PromoCodesResponse
import ru.sylavan.app.data.model.response.SearchPreviewResponse
import ru.sylavan.app.data.model.response.SearchProductByIdsResponse
import ru.sylavan.app.data.model.response.ShareResponse
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.data.model.response.secondlevel.ProductResponse
import ru.sylavan.app.data.model.response.secondlevel.SecondLevelEntity
import ru.sylavan.app.domain.model.FiltersResponse
import ru.sylavan.app.domain.model.NewAvailabilitiesResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CatalogApi {

    @POST("v6/catalog/search:result")
    suspend fun searchResult(@Body secondLevelRequest: SecondLevelRequest): BaseResponse<SecondLevelEntity>

    /**
     * Wrapped in Response, so callers see the HTTP status of a barcode lookup instead of catching
     * HttpException.
     */
    @POST("v4/catalog/search:barcode")
    suspend fun getProductByEan(@Body barcodeRequest: BarcodeRequest): Response<BaseResponse<ProductEntity>>

    @POST("v7/catalog/lvl-2")
    suspend fun getSecondLevelCatalog(@Body secondLevelRequest: SecondLevelRequest): BaseResponse<SecondLevelEntity>

    @POST("v3/catalog/lvl-1")
    suspend fun getFirstLevelCatalog(): BaseResponse<BlocksResponse<FirstLevelEntity>>

    @GET("v1/menu")
    suspend fun getMoreData(): BaseResponse<MoreDataResponse>

    @POST("v1/catalog/oblevex")
    suspend fun getOblevex(@Body secondLevelRequest: SecondLevelRequest): BaseResponse<OblevexEntity>

    @POST("v5/catalog/pdp")
    suspend fun getProduct(@Body pdpRequest: PdpRequest): BaseResponse<ProductResponse>

    @POST("v4/catalog/pdp:crossells")
    suspend fun getProductCarousel(@Body pdpRequest: PdpRequest): BaseResponse<ProductCarouselEntity>

    /**
     * Filters use their own FiltersRequest body, not the SecondLevelRequest used by the listing
     * endpoints.
     */
    @POST("v3/catalog/filters")
    suspend fun getFilters(@Body secondLevelRequest: FiltersRequest): BaseResponse<FiltersResponse>

    @POST("v7/catalog/favorite-products")
    suspend fun getFavoritesProducts(
        @Body secondLevelRequest: FavoriteRequest
    ): BaseResponse<FavoriteProductEntity>

    /**
     * Declared without a return type, so the response body is ignored, though a non-2xx reply
     * still throws HttpException. addAllToFavorite, removeProductFromFavorites and applyPromoCode
     * behave the same way.
     */
    @POST("v1/catalog/favorite-products:add")
    suspend fun addToFavorite(
        @Body addProductToFavoritesRequest: AddToFavoritesRequest
    )

    @POST("v1/catalog/favorite-products:mass-add")
    suspend fun addAllToFavorite(
        @Body addAllProductToFavoritesRequest: AddAllToFavoritesRequest
    )

    /**
     * Retrofit URL-encodes the id into the path, so an id containing a slash is sent as %2F and
     * cannot change the route.
     */
    @DELETE("v1/catalog/favorite-products/{id}")
    suspend fun removeProductFromFavorites(@Path("id") id: String)

    @POST("v1/share:link")
    suspend fun share(@Body shareRequest: ShareRequest): BaseResponse<ShareResponse>

    @POST("v2/offers/combo")
    suspend fun getPromotionOffersCombo(@Body tallaRioRequest: OfferRequest): BaseResponse<OfferEntity>

    @POST("v8/catalog/you-bought-set")
    suspend fun getAlreadyBought(@Body secondLevelRequest: SecondLevelRequest): BaseResponse<AlreadyBoughtEntity>

    /**
     * The basket promo-code calls are a list (GET), a check that returns CheckPromoCodeResponse,
     * and an apply that returns nothing. Check and apply take the same ApplyPromoCodesRequest.
     */
    @GET("v1/basket:available-promo-codes")
    suspend fun getPromoCodes(): BaseResponse<PromoCodesResponse>

    @POST("v1/basket:check-promo-code")
    suspend fun checkPromoCode(
        @Body applyPromoCodesRequest: ApplyPromoCodesRequest
    ): BaseResponse<CheckPromoCodeResponse>

    @POST("v1/basket:apply-promo-code")
    suspend fun applyPromoCode(
        @Body applyPromoCodesRequest: ApplyPromoCodesRequest
    )

    /**
     * Returned as Response so the caller reads the HTTP status itself. aISearchPreview returns the
     * same SearchPreviewResponse shape from an AISearchQueryRequest.
     */
    @POST("v4/catalog/search:preview")
    suspend fun searchPreview(
        @Body searchPreviewRequest: SearchQueryRequest
    ): Response<BaseResponse<SearchPreviewResponse>>

    /**
     * The coordinates go out as query parameters through toString, so 55.75 and 37.61 give
     * ?geo_lat=55.75&geo_long=37.61.
     */
    @GET("v1/context:delivery-price")
    suspend fun getDeliveryPrice(
        @Query("geo_lat") geo_lat: Double,
        @Query("geo_long") geo_long: Double,
    ): BaseResponse<DeliveryPriceResponse>

    /**
     * Availability comes back as NewAvailabilitiesResponse from the domain model package rather
     * than as a data-layer response type.
     */
    @POST("v1/catalog/pdp:availability")
    suspend fun getProductAvailability(
        @Body availabilityRequestModel: AvailabilityRequestModel
    ): BaseResponse<NewAvailabilitiesResponse>

    @POST("v1/catalog/ai-search:preview")
    suspend fun aISearchPreview(
        @Body searchPreviewRequest: AISearchQueryRequest
    ): Response<BaseResponse<SearchPreviewResponse>>

    /**
     * Takes and returns the same types as searchResult and getSecondLevelCatalog.
     */
    @POST("v1/catalog/ai-search:result")
    suspend fun aIsearchResult(@Body secondLevelRequest: SecondLevelRequest): BaseResponse<SecondLevelEntity>

    @POST("v4/catalog/products:search-by-ids")
    suspend fun searchProductByIds(
        @Body request: SearchProductsByIdsRequest
    ): BaseResponse<SearchProductByIdsResponse>
}
