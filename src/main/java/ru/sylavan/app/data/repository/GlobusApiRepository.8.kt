package ru.sylavan.app.data.repository

import ru.sylavan.app.data.datasource.api.AuthApi
import ru.sylavan.app.data.datasource.api.CardApi
import ru.sylavan.app.data.datasource.api.CartApi
import ru.sylavan.app.data.datasource.api.CatalogApi
import ru.sylavan.app.data.datasource.api.ChatApi
import ru.sylavan.app.data.datasource.api.CheckoutApi
import ru.sylavan.app.data.datasource.api.FileApi
import ru.sylavan.app.data.datasource.api.MessagesApi
import ru.sylavan.app.data.datasource.api.NotificationApi
import ru.sylavan.app.data.datasource.api.OldApi
import ru.sylavan.app.data.datasource.api.OldCatalogApi
import ru.sylavan.app.data.datasource.api.ProfileApi
import ru.sylavan.app.data.datasource.api.context.ContextApi
import ru.sylavan.app.data.model.request.AvailabilityRequestModel
import ru.sylavan.app.data.model.request.BarcodeRequest
import ru.sylavan.app.data.model.request.PdpRequest
import ru.sylavan.app.data.model.response.BaseResponse
import ru.sylavan.app.data.model.response.ProductCarouselEntity
import ru.sylavan.app.data.model.response.ProductEntity
import ru.sylavan.app.data.model.response.ProductResponse
import ru.sylavan.app.data.model.response.ProfileResponse
import ru.sylavan.app.data.model.response.PromoCodesResponse
import ru.sylavan.app.data.model.response.ReceiptOrderResponse
import ru.sylavan.app.data.model.response.context.PickUpPointsResponse
import ru.sylavan.app.domain.model.NewAvailabilitiesResponse
import ru.sylavan.app.domain.model.PagedResponse
import ru.sylavan.app.domain.model.ProductOffersRequest
import ru.sylavan.app.domain.model.ProductsRequest
import ru.sylavan.app.domain.model.ProductsResponse
import ru.sylavan.app.domain.model.PromoCode
import ru.sylavan.app.domain.model.Recipe
import ru.sylavan.app.domain.model.RecipeFilter
import ru.sylavan.app.domain.model.RecipesRequest
import ru.sylavan.app.domain.model.ShortProduct
import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.domain.repository.ApiRepository

/**
 * Implements ApiRepository over several API clients. Most methods unwrap the data field of the
 * response, and the catalog methods that read raw responses go through extractBody.
 */
class GlobusApiRepository(
    private val oldApi: OldApi,
    private val catalogApi: CatalogApi,
    private val authApi: AuthApi,
    private val chatApi: ChatApi,
    private val fileApi: FileApi,
    private val cartApi: CartApi,
    private val checkoutApi: CheckoutApi,
    private val contextApi: ContextApi,
    private val profileApi: ProfileApi,
    private val messagesApi: MessagesApi,
    private val cardApi: CardApi,
    private val oldCatalogApi: OldCatalogApi,
    private val notificationApi: NotificationApi
) : ApiRepository {

    override suspend fun getPickupPoints(): PickUpPointsResponse {
        return contextApi.getPickUpPoints().data
    }

    /**
     * Unlike the other single-item calls, this one returns the whole BaseResponse, so callers get
     * the envelope and must read data themselves.
     */
    override suspend fun getProduct(id: String): BaseResponse<ProductResponse> {
        return catalogApi.getProduct(PdpRequest(id))
    }

    override suspend fun getProductAvailability(productId: String): NewAvailabilitiesResponse {
        return catalogApi.getProductAvailability(AvailabilityRequestModel(productId)).data
    }

    /**
     * storeId is accepted but never sent; only the barcode goes into the request. A null result
     * from extractBody yields null here instead of a thrown error.
     */
    override suspend fun getProductByEan(barcode: String, storeId: String): ProductEntity? {
        val request = BarcodeRequest(barcode)
        return catalogApi.getProductByEan(request).let { extractBody(it) }?.data
    }

    override suspend fun getProductCarousel(pdpRequest: PdpRequest): ProductCarouselEntity {
        return catalogApi.getProductCarousel(pdpRequest).data
    }

    /**
     * The paging and sort values travel as a query map, while each id or filter collection is
     * passed as its own argument to oldCatalogApi. The result is whatever extractBody returns for
     * the response.
     */
    override suspend fun getProductList(request: ProductsRequest): ProductsResponse {
        return oldCatalogApi.getProductList(
            request.queryMapForProducts(),
            request.categoryIds,
            request.filters,
            request.ranges,
            request.brandIds,
            request.availabilityIds,
            request.productsIds,
            request.offerIds
        ).let { extractBody(it) }
    }

    /**
     * Offers whose shortProduct is null are dropped, and each kept product is changed in place to
     * carry its offer's actionId and promoId. A null body or null productOffers gives an empty
     * list rather than an error.
     */
    override suspend fun getProductOffers(request: ProductOffersRequest): List<ShortProduct> {
        return getOldApi().getProductOffers(
            request.constructQueryMap(),
            request.availabilityIds
        ).let { extractBody(it) }?.productOffers?.mapNotNull {
            it.shortProduct?.apply {
                actionId = it.actionId
                promoId = it.promoId
            }
        } ?: emptyList()
    }

    override suspend fun getProfile(): ProfileResponse {
        return authApi.getProfile().data
    }

    /**
     * Profile promo codes come from profileApi's promos list. getPromocodes below reads catalogApi
     * instead and returns its full response model.
     */
    override suspend fun getProfilePromoCodes(): List<PromoCode> {
        return profileApi.getPromoCodes().data.promos
    }

    override suspend fun getPromocodes(): PromoCodesResponse {
        return catalogApi.getPromoCodes().data
    }

    override suspend fun getReceiptOrderDetail(
        id: String,
        type: String
    ): ReceiptOrderResponse {
        return profileApi.getReceiptOrderDetail(
            id,
            type
        ).data
    }

    /**
     * The recipe calls go through getOldApi() and return its result as is, with no data
     * unwrapping.
     */
    override suspend fun getRecipe(recipeId: Int): Recipe {
        return getOldApi().getRecipe(recipeId)
    }

    override suspend fun getRecipeFilters(): List<RecipeFilter> {
        return getOldApi().getRecipeFilters()
    }

    override suspend fun getRecipes(request: RecipesRequest): PagedResponse<ShortRecipe> {
        return getOldApi().getRecipes(request.constructQueryMap())
    }

    /**
     * offset and limit are passed straight through with no range checks, so paging bounds are up
     * to the caller.
     */
    override suspend fun getRecipesForCollection(
        collectionId: Int,
        offset: Int,
        limit: Int
    ): PagedResponse<ShortRecipe> {
        return getOldApi().getRecipesForCollection(
            collectionId,
            offset,
            limit
        )
    }

}
