package ru.sylavan.app.data.repository

import android.content.res.Resources
import android.os.Build
import ru.sylavan.app.data.datasource.api.AuthApi
import ru.sylavan.app.data.datasource.api.BalanceApi
import ru.sylavan.app.data.datasource.api.CardApi
import ru.sylavan.app.data.datasource.api.CartApi
import ru.sylavan.app.data.datasource.api.CatalogApi
import ru.sylavan.app.data.datasource.api.ChatApi
import ru.sylavan.app.data.datasource.api.CheckoutApi
import ru.sylavan.app.data.datasource.api.FeedbackApi
import ru.sylavan.app.data.datasource.api.FileApi
import ru.sylavan.app.data.datasource.api.MessagesApi
import ru.sylavan.app.data.datasource.api.NotificationApi
import ru.sylavan.app.data.datasource.api.OldApi
import ru.sylavan.app.data.datasource.api.PaymentCardApi
import ru.sylavan.app.data.datasource.api.ProfileApi
import ru.sylavan.app.data.datasource.api.ShoppingListsApi
import ru.sylavan.app.data.model.request.CodeRequest
import ru.sylavan.app.data.model.request.ContextRequest
import ru.sylavan.app.data.model.request.ContextRequestModel
import ru.sylavan.app.data.model.request.FeedbackMessageRequest
import ru.sylavan.app.data.model.request.PushTokenRequest
import ru.sylavan.app.data.model.request.SaveCardRequest
import ru.sylavan.app.data.model.request.fromDomainModel
import ru.sylavan.app.data.model.request.toRequest
import ru.sylavan.app.data.model.response.Locked
import ru.sylavan.app.data.model.response.context.SelectContextResponse
import ru.sylavan.app.data.model.response.toDomainModel
import ru.sylavan.app.domain.model.IdTokenResponse
import ru.sylavan.app.domain.model.NewUser
import ru.sylavan.app.domain.model.order.AddressDetails
import ru.sylavan.app.domain.order.model.PaymentCardResult
import ru.sylavan.app.domain.repository.ApiRepository
import ru.sylavan.app.domain.utils.SaltGeneration

/**
 * oldApi is public while every other API is private.
 */
class GlobusApiRepository(
    val oldApi: OldApi,
    private val catalogApi: CatalogApi,
    private val authApi: AuthApi,
    private val chatApi: ChatApi,
    private val fileApi: FileApi,
    private val cartApi: CartApi,
    private val checkoutApi: CheckoutApi,
    private val profileApi: ProfileApi,
    private val messagesApi: MessagesApi,
    private val cardApi: CardApi,
    private val balanceApi: BalanceApi,
    private val shoppingListsApi: ShoppingListsApi,
    private val paymentCardApi: PaymentCardApi,
    private val feedbackApi: FeedbackApi,
    private val notificationApi: NotificationApi,
) : ApiRepository {
    override suspend fun postContext(
        storeId: Long?,
        purchaseMethod: Int,
        addressDetails: AddressDetails?,
        pvzId: Long?,
        purchaseMethodSolution: String?,
    ): SelectContextResponse {
        // A saved address is sent by its id; otherwise the full address is sent
        val parameters =
            ContextRequest(
                purchaseMethod = purchaseMethod,
                storeId = storeId,
                pvzId = pvzId?.toString(),
                timeslotId = addressDetails?.id.takeUnless { it.isNullOrBlank() },
                deliveryAddress = addressDetails?.toRequest().takeIf { addressDetails?.id.isNullOrBlank() },
            )

        // A filled-in address id goes as timeslotId and the address body is dropped; a null or
        // blank id sends the full address and no timeslotId. pvzId is sent as a string.
        return catalogApi
            .postContext(
                ContextRequestModel(
                    parameters = parameters,
                    purchaseMethodSolution = purchaseMethodSolution,
                ),
            ).data
    }

    override suspend fun register(user: NewUser): IdTokenResponse {
        val request = user.fromDomainModel()
        return authApi.register(request)
    }

    override suspend fun removeProductFromFavorite(id: String) {
        catalogApi.removeProductFromFavorites(id)
    }

    override suspend fun removeRecipeFromFavorites(id: Int) {
        // Recipe favorites go through the old API with an Int id, while product favorites use the
        // catalog API with a String id.
        oldApi.removeRecipeFromFavorites(id).extractBody()
    }

    /**
     * Any failure in the response surfaces through unwrapResponse, so a rename error reaches the
     * caller.
     */
    override suspend fun renameShoppingList(listId: String, newName: String) {
        shoppingListsApi
            .renameShoppingList(listId, newName)
            .unwrapResponse()
    }

    override suspend fun requestCode(
        phoneNumber: String,
        resources: Resources,
    ): String {
        // The attachment and the salt come from one call on the same phone number, so they are
        // passed together: the salt in the body and the attachment alongside it.
        val (attachment, salt) = SaltGeneration.getSalt(phoneNumber, resources)
        val requestBody =
            CodeRequest(
                phone = phoneNumber,
                salt = salt,
            )

        // Only the OTP ticket is returned; the caller needs it to confirm the code later.
        return authApi
            .requestCode(requestBody, attachment)
            .data
            .otpTicket
    }

    override suspend fun requestProfileCode(
        phoneNumber: String,
    ) {
        // Unlike requestCode, this request carries no salt and no attachment, and it goes through
        // the old API.
        val request =
            CodeRequest(
                phone = phoneNumber,
            )
        return oldApi.requestProfileCode(request).extractBody()
    }

    override suspend fun resendConfirmEmail(): Locked = profileApi.resendConfirmEmail().data

    /**
     * The success flag and the notifications come from the same response; notifications stay null
     * when the server sends none, rather than becoming an empty list.
     */
    override suspend fun saveCard(orderId: String): PaymentCardResult =
        paymentCardApi.saveCard(SaveCardRequest(orderId = orderId)).let {
            val responseData = it.data

            PaymentCardResult(
                responseData.success,
                notifications = it.notifications?.map { it.toDomainModel() },
            )
        }

    override suspend fun sendEmailConfirmation() {
        return profileApi.sendEmailConfirmation().extractBody()
    }

    override suspend fun sendFeedbackMessage(request: FeedbackMessageRequest) {
        return feedbackApi.sendFeedbackMessage(request).extractBody()
    }

    override suspend fun sendPushToken(token: String, areNotificationsEnabled: Boolean) {
        // The platform is always "android"; manufacturer and model are read from Build on each
        // call, and the notifications flag is passed as given.
        return authApi.sendPushToken(
            request = PushTokenRequest(
                token = token,
                platform = "android",
                manufacturer = Build.MANUFACTURER,
                model = Build.MODEL,
                areNotificationsEnabled = areNotificationsEnabled,
            ),
        ).extractBody()
    }

}
