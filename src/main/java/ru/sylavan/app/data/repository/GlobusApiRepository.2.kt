package ru.sylavan.app.data.repository

import java.util.Locale

import retrofit2.HttpException
import retrofit2.Response
import ru.sylavan.app.data.datasource.api.AuthApi
import ru.sylavan.app.data.datasource.api.CardApi
import ru.sylavan.app.data.datasource.api.CartApi
import ru.sylavan.app.data.datasource.api.ChatApi
import ru.sylavan.app.data.datasource.api.CheckoutApi
import ru.sylavan.app.data.datasource.api.FileApi
import ru.sylavan.app.data.datasource.api.MessagesApi
import ru.sylavan.app.data.datasource.api.NotificationApi
import ru.sylavan.app.data.datasource.api.PaymentCardApi
import ru.sylavan.app.data.datasource.api.ProfileApi
import ru.sylavan.app.data.datasource.api.ShoppingListsApi
import ru.sylavan.app.data.datasource.api.context.ContextApi
import ru.sylavan.app.data.model.request.BasketSolutionParam
import ru.sylavan.app.data.model.request.ConfirmPhoneRequest
import ru.sylavan.app.data.model.request.ConfirmProfilePhoneRequest
import ru.sylavan.app.data.model.request.ContextAuthoriseRequest
import ru.sylavan.app.data.model.request.DeactivateRequest
import ru.sylavan.app.data.model.request.PurchaseMethodSolutionParam
import ru.sylavan.app.data.model.request.PushTokenRequest
import ru.sylavan.app.data.model.response.CreateOrderResponse
import ru.sylavan.app.data.model.response.StatusResponse
import ru.sylavan.app.data.model.response.toDomainModel
import ru.sylavan.app.domain.model.IdTokenResponse
import ru.sylavan.app.domain.model.ShoppingListInfo
import ru.sylavan.app.domain.model.context.ContextAuthorizeResponseModel
import ru.sylavan.app.domain.order.model.PaymentCardResult
import ru.sylavan.app.domain.repository.ApiRepository

/**
 * Implements ApiRepository by delegating each call to one of the injected APIs and mapping the
 * result to the domain type the interface declares.
 */
class GlobusApiRepository(
    private val authApi: AuthApi,
    private val chatApi: ChatApi,
    private val fileApi: FileApi,
    private val cartApi: CartApi,
    private val checkoutApi: CheckoutApi,
    private val contextApi: ContextApi,
    private val profileApi: ProfileApi,
    private val messagesApi: MessagesApi,
    private val cardApi: CardApi,
    private val shoppingListsApi: ShoppingListsApi,
    private val paymentCardApi: PaymentCardApi,
    private val notificationApi: NotificationApi,
) : ApiRepository {

    override suspend fun clearCart(): StatusResponse = cartApi.deleteItemsFromCart().data

    /**
     * The ids go as one comma-separated string, so [3, 7, 12] is sent as "3,7,12". Only the
     * deleted field of the response is returned.
     */
    override suspend fun compareFavoriteRecipes(ids: List<Int>) = oldApi.compareFavoriteRecipes(
        ids.joinToString(",")
    ).deleted

    override suspend fun confirmPhone(
        phoneNumber: String,
        code: String,
        tmpToken: String?
    ): IdTokenResponse = authApi.confirmPhone(
        ConfirmPhoneRequest(phone = phoneNumber, code = code, token = tmpToken)
    ).data

    override suspend fun confirmProfilePhone(code: String) {
        extractBody(oldApi.confirmProfilePhone(ConfirmProfilePhoneRequest(code)))
    }

    override suspend fun contextAuthorize(): ContextAuthorizeResponseModel = contextApi.contextAuthorize().data.toDomainModel()

    override suspend fun contextAuthorizeWithBody(
        purchaseMethodSolution: PurchaseMethodSolutionParam?,
        basketSolution: BasketSolutionParam?,
    ): ContextAuthorizeResponseModel = contextApi.contextAuthorizeWithBody(
        ContextAuthoriseRequest(
            purchaseMethodSolution = purchaseMethodSolution?.value,
            basketSolution = basketSolution?.value
        )
    ).data.toDomainModel()

    override suspend fun createOrder(): CreateOrderResponse = checkoutApi.createOrder().data

    /**
     * A missing body throws HttpException through requireBody instead of returning null, so
     * callers always get a ShoppingListInfo.
     */
    override suspend fun createShoppingList(userId: String?, name: String): ShoppingListInfo = requireBody(shoppingListsApi.createShoppingList(userId, name))

    /** Returns the response body, or throws [HttpException] when there is none. */
    fun <T> requireBody(response: Response<T>): T =
        bodyOrNull(response) ?: throw HttpException(response)

    /**
     * The response is ignored, so nothing is returned to the caller.
     */
    override suspend fun deleteAddress(id: String) {
        profileApi.deleteAddress(id)
    }

    /**
     * success is always true once deactivateCard returns; a failed call surfaces as an exception
     * instead. When data is null, notificationAboutAddedList is null rather than empty.
     */
    override suspend fun deleteCard(number: String, code: Int): PaymentCardResult = paymentCardApi.deactivateCard(DeactivateRequest(number, code)).data.let {
        PaymentCardResult(
            success = true,
            notificationAboutAddedList = it?.notifications?.map { notification -> notification.toDomainModel() }
        )
    }

    override suspend fun deletePushToken(token: String, authToken: String) {
        oldApi.deletePushToken(
            authorization = String.format(Locale.US, "Token %s", authToken),
            request = PushTokenRequest(
                registrationId = token,
                osPlatform = "android"
            )
        )
    }

    override suspend fun deleteReceiver(id: String) {
        profileApi.deleteReceiver(id)
    }

    override suspend fun deleteShoppingList(listId: String, userId: String) {
        // The body is read only for its side effect; its value is discarded and nothing is
        // returned.
        bodyOrNull(shoppingListsApi.deleteList(listId, userId))
    }

}
