package ru.sylavan.app.data.repository

import javax.inject.Inject
import ru.sylavan.app.data.datasource.api.AuthApi
import ru.sylavan.app.data.datasource.api.CardApi
import ru.sylavan.app.data.datasource.api.CartApi
import ru.sylavan.app.data.datasource.api.CatalogApi
import ru.sylavan.app.data.datasource.api.CharityApi
import ru.sylavan.app.data.datasource.api.ChatApi
import ru.sylavan.app.data.datasource.api.CheckoutApi
import ru.sylavan.app.data.datasource.api.OldApi
import ru.sylavan.app.data.datasource.api.ProfileApi
import ru.sylavan.app.data.model.request.UpdateParametersRequest
import ru.sylavan.app.data.model.request.fromDomainModel
import ru.sylavan.app.data.model.response.BaseResponse
import ru.sylavan.app.data.model.response.NonReplaceableSettingsItemResponse
import ru.sylavan.app.data.model.response.NonReplaceableSettingsRequest
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.data.model.response.OblevexEntity
import ru.sylavan.app.data.model.response.OnlineOrderDetailResponse
import ru.sylavan.app.data.model.response.OperationHistoryResponse
import ru.sylavan.app.data.model.response.ReceiptOrderResponse
import ru.sylavan.app.data.model.response.order.OrderProductsResponse
import ru.sylavan.app.data.model.response.order.ParametersResponse
import ru.sylavan.app.data.model.response.order.PaymentMethodsResponse
import ru.sylavan.app.data.model.response.order.RecipientResponse
import ru.sylavan.app.data.model.response.order.TimeSlotsResponse
import ru.sylavan.app.data.model.response.order.UpdatingOrderResponse
import ru.sylavan.app.data.model.response.toDomainModel
import ru.sylavan.app.data.provider.RetrofitTag
import ru.sylavan.app.domain.model.ProductsRequest
import ru.sylavan.app.domain.model.more.MoreData
import ru.sylavan.app.domain.model.order.Parameters
import ru.sylavan.app.domain.model.toSecondLevelRequest
import ru.sylavan.app.domain.repository.Api

/**
 * Implements Api by delegating each call to one of the injected Retrofit services and unwrapping
 * the data field of the response envelope, so envelope metadata other than notifications is
 * dropped.
 */
class GlobusApi @Inject constructor(
    val oldApi: OldApi,
    val catalogApi: CatalogApi,
    val authApi: AuthApi,
    val chatApi: ChatApi,
    val cartApi: CartApi,
    val checkoutApi: CheckoutApi,
    val profileApi: ProfileApi,
    val cardApi: CardApi,
    val charityApi: CharityApi
) : Api {

    override suspend fun getMoreData(): MoreData {
        return catalogApi.getMoreData().data.toDomainModel()
    }

    override suspend fun getOblevexCatalog(request: ProductsRequest): BaseResponse<OblevexEntity> {
        // The incoming request is shadowed by its converted second-level form; the true argument
        // is passed to toSecondLevelRequest, and the include list set next replaces any include it
        // carried.
        val request = request.toSecondLevelRequest(true)
        // Asks the server to embed tags, category and products in the oblevex response; dropping
        // an entry leaves that part absent from the result.
        request.include = listOf("tags", "category", "products")
        return catalogApi.getOblevex(request)
    }

    override suspend fun getOfflineOrderDetail(id: String): ReceiptOrderResponse {
        return profileApi.getOfflineOrderDetail(id).data
    }

    override suspend fun getOnlineOrderDetail(id: String): OnlineOrderDetailResponse {
        return profileApi.getOnlineOrderDetail(id).data
    }

    override suspend fun getSyviDor(
        startDate: String,
        endDate: String,
        type: String,
        lastDate: String,
        categoryCode: String,
        buyCode: List<String>,
        statusCode: List<String>,
        operationCode: String,
        gmCode: List<String>
    ): OperationHistoryResponse {
        return profileApi.getSyviDor(
            startDate = startDate,
            endDate = endDate,
            type = type,
            lastDate = lastDate,
            categoryCode = categoryCode,
            buyCode = buyCode,
            statusCode = statusCode,
            operationCode = operationCode,
            gmCode = gmCode,
        ).data
    }

    override suspend fun getOrder(id: String): UpdatingOrderResponse {
        return checkoutApi.getOrder(id).data
    }

    override suspend fun getOrderParametersAndNotifications(
        id: String,
        request: UpdateParametersRequest
    ): Pair<ParametersResponse, List<NotificationModel>> {
        // A missing notifications list becomes empty, so callers always get a non-null list next
        // to the parameters.
        return checkoutApi.getOrderParameters(
            id,
            request
        ).run {
            Pair(
                data,
                notifications ?: emptyList()
            )
        }
    }

    override suspend fun getOrderProductsAndNotifications(
        id: Int,
        parameters: Parameters
    ): Pair<OrderProductsResponse, List<NotificationModel>> {
        // Domain parameters are converted to the request model here; the products come back paired
        // with notifications, defaulting to an empty list when absent.
        return checkoutApi.getOrderProducts(
            id,
            parameters.fromDomainModel()
        ).run {
            Pair(
                data,
                notifications ?: emptyList()
            )
        }
    }

    override suspend fun getOrderRecipients(): List<RecipientResponse> {
        // Returns only the recipients list, discarding the rest of the response payload.
        return checkoutApi.getOrderRecipients().data.recipients
    }

    override suspend fun getOrderTimeSlots(): TimeSlotsResponse {
        return checkoutApi.getOrderTimeSlots().data
    }

    override suspend fun getOrdersProductsPreview(
        orderId: Int,
        request: NonReplaceableSettingsRequest
    ): List<NonReplaceableSettingsItemResponse>? {
        // Tagged so this call does not trigger a token refresh; a failed authorization surfaces to
        // the caller instead of being retried after a refresh.
        return cartApi.getOrdersProductsPreview(
            orderId = orderId,
            request = request,
            tag = RetrofitTag.SkipRefreshTokenTag
        ).data?.products
    }

    override suspend fun getPaymentMethods(): PaymentMethodsResponse {
        return checkoutApi.getPaymentMethods().data
    }

}
