package ru.sylavan.app.data.repository

import javax.inject.Inject
import ru.sylavan.app.data.datasource.api.CardApi
import ru.sylavan.app.data.datasource.api.CartApi
import ru.sylavan.app.data.datasource.api.CatalogApi
import ru.sylavan.app.data.datasource.api.ChatApi
import ru.sylavan.app.data.datasource.api.CheckoutApi
import ru.sylavan.app.data.datasource.api.FileApi
import ru.sylavan.app.data.datasource.api.MessagesApi
import ru.sylavan.app.data.datasource.api.OldApi
import ru.sylavan.app.data.datasource.api.PaymentCardApi
import ru.sylavan.app.data.datasource.api.ProfileApi
import ru.sylavan.app.data.model.request.AddPaymentCardRequest
import ru.sylavan.app.data.model.request.UpdateParametersRequest
import ru.sylavan.app.data.model.request.fromDomainModel
import ru.sylavan.app.data.model.response.OnlineOrderDetailResponse
import ru.sylavan.app.data.model.response.OperationHistoryResponse
import ru.sylavan.app.data.model.response.order.OrderProductsResponse
import ru.sylavan.app.data.model.response.order.ParametersResponse
import ru.sylavan.app.data.model.response.order.PaymentMethodsResponse
import ru.sylavan.app.data.model.response.order.RecipientResponse
import ru.sylavan.app.data.model.response.order.ReplacementsResponse
import ru.sylavan.app.data.model.response.order.TimeSlotsResponse
import ru.sylavan.app.data.model.response.order.UpdatingOrderResponse
import ru.sylavan.app.data.model.response.toDomainModel
import ru.sylavan.app.domain.model.more.MoreData
import ru.sylavan.app.domain.model.order.Parameters
import ru.sylavan.app.domain.model.socket.chat.ChatMessage
import ru.sylavan.app.domain.order.model.PaymentLink
import ru.sylavan.app.domain.repository.ApiRepository

// Repository that forwards suspend calls to the APIs and unwraps their responses.
class GlobusApiRepository @Inject constructor(
    val oldApi: OldApi,
    private val catalogApi: CatalogApi,
    private val chatApi: ChatApi,
    private val fileApi: FileApi,
    private val cartApi: CartApi,
    private val checkoutApi: CheckoutApi,
    private val profileApi: ProfileApi,
    private val messagesApi: MessagesApi,
    private val cardApi: CardApi,
    private val paymentCardApi: PaymentCardApi,
) : ApiRepository {

    // Сообщения чата
    override suspend fun getMissingMessages(lastMessageId: String) : List<ChatMessage>
        = chatApi.getMissingMessages(lastMessageId).messages

    /**
     * This is the only call here that converts its payload to a domain model; the other calls
     * return response types unchanged.
     */
    override suspend fun getMoreData(): MoreData =
        catalogApi.getMoreData().data.toDomainModel()

    /**
     * The id is passed as the order id to the profile API, not the checkout API used by getOrder.
     */
    override suspend fun getOnlineOrderDetail(id: String) : OnlineOrderDetailResponse =
        profileApi.getOnlineOrderDetail(orderId = id).data

    /**
     * Arguments are passed by position, and most share the type String, so reordering parameters
     * here or in the API compiles but silently swaps values such as startDate and endDate.
     */
    override suspend fun getSyviDor(
        startDate: String,
        endDate: String,
        type: String,
        lastDate: String,
        categoryCode: String,
        buyCode: List<@JvmSuppressWildcards String>,
        statusCode: List<@JvmSuppressWildcards String>,
        operationCode: String,
        gmCode: List<@JvmSuppressWildcards String>
    ): OperationHistoryResponse =
        profileApi.getSyviDor(
            startDate,
            endDate,
            type,
            lastDate,
            categoryCode,
            buyCode,
            statusCode,
            operationCode,
            gmCode,
        ).data

    override suspend fun getOrder(id: String): UpdatingOrderResponse =
        checkoutApi.getOrder(orderId = id).data

    /**
     * The request is forwarded as given, with no conversion, unlike getOrderProducts.
     */
    override suspend fun getOrderParameters(
        id: String,
        request: UpdateParametersRequest
    ): ParametersResponse =
        checkoutApi.getOrderParameters(
            orderId = id,
            updateParams = request
        ).data

    /**
     * The id is sent as the site identifier, not an order id, and the domain Parameters are
     * converted to the request form before sending.
     */
    override suspend fun getOrderProducts(id: Int, parameters: Parameters): OrderProductsResponse = checkoutApi.getOrderProducts(
        siteId = id,
        body = parameters.fromDomainModel()
    ).data

    /**
     * This unwraps two levels and returns only the recipients list, not the whole response.
     */
    override suspend fun getOrderRecipients(): List<RecipientResponse> = checkoutApi.getOrderRecipients().data.recipients

    override suspend fun getOrderReplacements(): ReplacementsResponse = checkoutApi.getOrderReplacements().data

    override suspend fun getOrderTimeSlots(): TimeSlotsResponse = checkoutApi.getOrderTimeSlots().data

    override suspend fun getPaymentMethods(): PaymentMethodsResponse = checkoutApi.getPaymentMethods().data

    override suspend fun getPaymentUrl(
        paymentId: String,
        isSave: Boolean,
        successLink: String,
        failLink: String
    ): PaymentLink {
        // The caller's failLink is sent as the cancelUrl field, and successLink as successUrl.
        val body = AddPaymentCardRequest(
            isSave = isSave,
            paymentId = paymentId,
            successUrl = successLink,
            cancelUrl = failLink
        )
        // Only url and orderId are carried from the response into the domain PaymentLink; any
        // other fields of the response are dropped here.
        return paymentCardApi.sendCardData(addPaymentCardRequest = body).data.let { PaymentLink(url = it.url, orderId = it.orderId) }
    }

}
