package ru.sylavan.app.data.repository

import java.util.Locale
import ru.sylavan.app.data.datasource.api.AuthApi
import ru.sylavan.app.data.datasource.api.CardApi
import ru.sylavan.app.data.datasource.api.CartApi
import ru.sylavan.app.data.datasource.api.CatalogApi
import ru.sylavan.app.data.datasource.api.CharityApi
import ru.sylavan.app.data.datasource.api.ChatApi
import ru.sylavan.app.data.datasource.api.CheckoutApi
import ru.sylavan.app.data.datasource.api.FeedbackApi
import ru.sylavan.app.data.datasource.api.FileApi
import ru.sylavan.app.data.datasource.api.MessagesApi
import ru.sylavan.app.data.datasource.api.OldApi
import ru.sylavan.app.data.datasource.api.ProfileApi
import ru.sylavan.app.data.datasource.api.ShoppingListsApi
import ru.sylavan.app.data.datasource.api.context.ContextApi
import ru.sylavan.app.data.model.request.BasketSolutionParam
import ru.sylavan.app.data.model.request.ConfirmProfilePhoneRequest
import ru.sylavan.app.data.model.request.ContextAuthoriseRequest
import ru.sylavan.app.data.model.request.DonateRequest
import ru.sylavan.app.data.model.request.HintInfoRequest
import ru.sylavan.app.data.model.request.HintInfoResponse
import ru.sylavan.app.data.model.request.MessagesIdsRequest
import ru.sylavan.app.data.model.request.PurchaseMethodSolutionParam
import ru.sylavan.app.data.model.request.PushTokenRequest
import ru.sylavan.app.data.model.response.Child
import ru.sylavan.app.data.model.response.CreateOrderResponse
import ru.sylavan.app.data.model.response.FeedbackDataResponse
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.data.model.response.toDomainModel
import ru.sylavan.app.domain.model.DeletedMessagesResponse
import ru.sylavan.app.domain.model.ShoppingListInfo
import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.domain.model.context.ContextAuthorizeResponseModel
import ru.sylavan.app.domain.repository.Api

// Wraps the remote API services and maps their responses to domain models.
class GlobusApi(
    private val oldApi: OldApi,
    private val catalogApi :CatalogApi,
    private val authApi: AuthApi,
    private val chatApi: ChatApi,
    private val fileApi: FileApi,
    private val cartApi: CartApi,
    private val checkoutApi: CheckoutApi,
    private val contextApi: ContextApi,
    private val profileApi: ProfileApi,
    private val messagesApi: MessagesApi,
    private val cardApi: CardApi,
    private val charityApi: CharityApi,
    private val shoppingListsApi: ShoppingListsApi,
    private val feedbackApi: FeedbackApi,
) :
    Api {

    override suspend fun confirmProfilePhone(code: String) {
        // checkResult() is applied to the response, so a rejected code is reported to the caller
        // instead of being ignored.
        oldApi.confirmProfilePhone(ConfirmProfilePhoneRequest(code)).checkResult()
    }

    override suspend fun deleteReceiver(id: String) {
        // The response is not checked here, so this call does not report a rejected deletion.
        profileApi.deleteReceiver(id)
    }

    override suspend fun deleteAddress(id: String) {
        profileApi.deleteAddress(id)
    }

    override suspend fun createOrderAndGetNotifications(): Pair<CreateOrderResponse, List<NotificationModel>> {
        val response = checkoutApi.createOrder()

        // A missing notifications list becomes an empty list, so callers always get a non-null
        // list next to the order data.
        val notifications = response.notifications.orEmpty()
        return Pair(response.data, notifications)
    }

    override suspend fun contextAuthorize(): ContextAuthorizeResponseModel {
        val response = contextApi.contextAuthorize().data
        return response.toDomainModel()
    }

    override suspend fun deletePushToken(token: String, authToken: String, platform: String) {
        authApi.deletePushToken(
            authorization = String.format(Locale.US, "Bearer %s", authToken),
            PushTokenRequest(
                push = token,
                platform = platform
            )
        )
    }

    override suspend fun fetchChildren(): List<Child> {
        // The name keeps its original spelling, since it must match the CatalogApi-style profile
        // service method as declared.
        val response = profileApi.getСhildren().data

        return response.children
    }

    override suspend fun deleteMessages(messageIds: List<String>): DeletedMessagesResponse {
        // Throws NullPointerException when the response has no data, rather than returning an
        // empty result.
        val response = messagesApi.deleteMessages(MessagesIdsRequest(messages_id = messageIds)).data!!
        return response
    }

    override suspend fun donate(amount: String, id: String) {
        // The amount is passed on as the given string, without parsing or validation here.
        charityApi.donate(DonateRequest(amount, id)).checkResult()
    }

    override suspend fun fetchAddresses(): List<Address> {
        val response = profileApi.getAddresses().data
        // When the response has no addresses the result is an empty list, not null.
        return response.addresses?.map { it.toDomainModel() } ?: arrayListOf()
    }

    override suspend fun fetchHints(request: HintInfoRequest):HintInfoResponse {
        val response = profileApi.getHints(request).data
        return response
    }

    override suspend fun contextAuthorizeWithBody(
        purchaseMethodSolution: PurchaseMethodSolutionParam?,
        basketSolution: BasketSolutionParam?
    ): ContextAuthorizeResponseModel {
        val response = contextApi.contextAuthorizeWithBody(
            ContextAuthoriseRequest(
            purchase_method_solution = purchaseMethodSolution?.value,
            basket_solution = basketSolution?.value
        )).data
        return response.toDomainModel()
    }

    override suspend fun fetchFeedbackConfig(): FeedbackDataResponse {
        return feedbackApi.fetchFeedbackConfig()
    }

    override suspend fun createShoppingList(userId: String, name: String): ShoppingListInfo {
        // requireBody() turns the response into the created list info.
        return shoppingListsApi.createShoppingList(userId, name).requireBody()
    }

    override suspend fun deleteShoppingList(listId: String, userId: String) {
        // unwrapVoid() processes the response, which has no body to return.
        shoppingListsApi.deleteList(listId, userId).unwrapVoid()
    }
}
