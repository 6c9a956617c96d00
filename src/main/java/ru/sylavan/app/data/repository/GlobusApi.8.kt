package ru.sylavan.app.data.repository

import ru.sylavan.app.data.datasource.api.AuthApi
import ru.sylavan.app.data.datasource.api.CardApi
import ru.sylavan.app.data.datasource.api.CartApi
import ru.sylavan.app.data.datasource.api.CatalogApi
import ru.sylavan.app.data.datasource.api.CharityApi
import ru.sylavan.app.data.datasource.api.ChatApi
import ru.sylavan.app.data.datasource.api.CheckoutApi
import ru.sylavan.app.data.datasource.api.FileApi
import ru.sylavan.app.data.datasource.api.ProfileApi
import ru.sylavan.app.data.datasource.api.context.ContextApi
import ru.sylavan.app.data.model.request.AISearchQueryRequest
import ru.sylavan.app.data.model.request.AvailabilityRequestModel
import ru.sylavan.app.data.model.request.BarcodeRequest
import ru.sylavan.app.data.model.request.OfferRequest
import ru.sylavan.app.data.model.request.PdpRequest
import ru.sylavan.app.data.model.request.SearchProductsByIdsRequest
import ru.sylavan.app.data.model.request.SearchQueryRequest
import ru.sylavan.app.data.model.response.BaseResponse
import ru.sylavan.app.data.model.response.OfferEntity
import ru.sylavan.app.data.model.response.ProductCarouselEntity
import ru.sylavan.app.data.model.response.ProfileResponse
import ru.sylavan.app.data.model.response.PromoCodesResponse
import ru.sylavan.app.data.model.response.ReceiptOrderResponse
import ru.sylavan.app.data.model.response.SearchPreviewResponse
import ru.sylavan.app.data.model.response.context.PickUpPointsResponse
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.data.model.response.secondlevel.ProductResponse
import ru.sylavan.app.domain.model.NewAvailabilitiesResponse
import ru.sylavan.app.domain.model.PromoCode
import ru.sylavan.app.domain.model.receipt.ReceiptShareFileRequest
import ru.sylavan.app.domain.model.receipt.ReceiptShareFileResponse
import ru.sylavan.app.domain.repository.Api

/**
 * Implements Api by delegating each call to one of the injected per-area services; it keeps no
 * state of its own, so every call goes straight to the network layer.
 */
class GlobusApi(
    private val catalogApi: CatalogApi,
    private val authApi: AuthApi,
    private val chatApi: ChatApi,
    private val fileApi: FileApi,
    private val cartApi: CartApi,
    private val checkoutApi: CheckoutApi,
    private val contextApi: ContextApi,
    private val profileApi: ProfileApi,
    private val cardApi: CardApi,
    private val charityApi: CharityApi
) : Api {

    override suspend fun getPickupPoints(): PickUpPointsResponse = contextApi.getPickUpPoints().data

    /**
     * Returns the wrapper rather than data, so the caller decides how to treat a failed response.
     */
    override suspend fun getProduct(id: String): BaseResponse<ProductResponse> =
        catalogApi.getProduct(PdpRequest(id))

    override suspend fun getProductAvailability(productId: String): NewAvailabilitiesResponse {
        return catalogApi.getProductAvailability(AvailabilityRequestModel(productId)).data
    }

    override suspend fun getProductByEan(
        barcode: String,
        storeId: String
    ): ProductEntity? {
        // checkResult() is applied before unwrapping, so a failed response is handled by it rather
        // than read as data; the nullable cast lets a null result come back as a null product
        // instead of throwing.
        val result = catalogApi.getProductByEan(BarcodeRequest(barcode)).checkResult()
        // The cast is unchecked because checkResult() does not keep the element type; the data is
        // returned as ProductEntity without being inspected.
        return (result as BaseResponse<ProductEntity>?)?.data
    }

    override suspend fun getProductCarousel(pdpRequest: PdpRequest): ProductCarouselEntity {
        return catalogApi.getProductCarousel(pdpRequest).data
    }

    override suspend fun getProductListByIds(
        storeId: Int,
        productIds: List<String>
    ): List<ProductEntity>? {
        // Null when the response has no product block or no items; an empty id list is still sent
        // to the server as is.
        return catalogApi.searchProductByIds(SearchProductsByIdsRequest(storeId, productIds))
            .data.products?.items
    }

    override suspend fun getProfile(): ProfileResponse = authApi.getProfile().data

    override suspend fun getProfilePromoCodes(): List<PromoCode> =
        profileApi.getPromoCodes().data.promos

    override suspend fun getPromocodes(): PromoCodesResponse = catalogApi.getPromoCodes().data

    /**
     * Unlike most methods here, the whole BaseResponse is returned, leaving the wrapper for the
     * caller to inspect.
     */
    override suspend fun getPromotionOffers(tallaRioRequest: OfferRequest): BaseResponse<OfferEntity> {
        return catalogApi.getPromotionOffersCombo(tallaRioRequest)
    }

    override suspend fun getReceiptOrderDetail(id: String, type: String): ReceiptOrderResponse {
        return profileApi.getReceiptOrderDetail(id, type).data
    }

    override suspend fun getReceiptShare(
        operationType: String,
        receiptNumber: String
    ): ReceiptShareFileResponse {
        return profileApi.getReceiptShare(
            ReceiptShareFileRequest(
                operationType,
                receiptNumber
            )
        ).data
    }

    override suspend fun getSearchPreview(
        request: String,
        isAiSearchModeEnabled: Boolean
    ): SearchPreviewResponse? {
        // Both branches send the same query text and differ only in request type and endpoint, so
        // callers get one SearchPreviewResponse shape whichever mode is on.
        val result = if (isAiSearchModeEnabled) {
            catalogApi.aISearchPreview(AISearchQueryRequest(request))
                .checkResult()
        } else {
            catalogApi.searchPreview(SearchQueryRequest(request))
                .checkResult()
        }
        // A null result from either branch yields null here, so callers must handle a missing
        // preview.
        return (result as BaseResponse<SearchPreviewResponse>?)?.data
    }

}
