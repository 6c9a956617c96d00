package ru.sylavan.app.data.repository

import android.content.res.Resources
import push.PushType
import ru.sylavan.app.data.datasource.api.AuthApi
import ru.sylavan.app.data.datasource.api.CardApi
import ru.sylavan.app.data.datasource.api.CartApi
import ru.sylavan.app.data.datasource.api.CatalogApi
import ru.sylavan.app.data.datasource.api.CharityApi
import ru.sylavan.app.data.datasource.api.ChatApi
import ru.sylavan.app.data.datasource.api.CheckoutApi
import ru.sylavan.app.data.datasource.api.FileApi
import ru.sylavan.app.data.datasource.api.MessagesApi
import ru.sylavan.app.data.datasource.api.NotificationApi
import ru.sylavan.app.data.datasource.api.OldApi
import ru.sylavan.app.data.datasource.api.ProfileApi
import ru.sylavan.app.data.datasource.api.ShoppingListsApi
import ru.sylavan.app.data.datasource.api.context.ContextApi
import ru.sylavan.app.data.model.request.CodeRequest
import ru.sylavan.app.data.model.request.MessagesIdsRequest
import ru.sylavan.app.data.model.request.PushStatusRequest
import ru.sylavan.app.data.model.request.fromDomainModel
import ru.sylavan.app.data.model.response.toDomainModel
import ru.sylavan.app.domain.model.InitProfileRequest
import ru.sylavan.app.domain.model.NewUser
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.domain.model.context.toContextRequestModel
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.utils.SaltGeneration

class GlobusApi(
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
    private val charityApi: CharityApi,
    private val shoppingListsApi: ShoppingListsApi,
    private val notificationApi: NotificationApi
) : Api {

    override suspend fun initProfile(initProfileRequest: InitProfileRequest) { checkResult(oldApi.initProfile(initProfileRequest)) }

    /**
     * The joined list is mapped with false and null as fixed arguments, whatever the server
     * returns for this user.
     */
    override suspend fun joinList(userId: String, token: String) =
        requireBody(shoppingListsApi.joinList(userId, token)).shoppingListData.toDomainModel(false, null)

    override suspend fun leaveListAndCopy(shoppingList: ShoppingList, userId: String) =
        requireBody(shoppingListsApi.leaveAndCopyList(shoppingList.shoppingListId, userId))

    /**
     * The response of this call is ignored, so a failed startup log never reaches the caller.
     */
    override suspend fun logAuthorizedStartup() { authApi.logAuthorizedStartup() }

    /**
     * isForAllDevices picks between the logoutFromAll and logout endpoints, and either response
     * goes through the same checkResult.
     */
    override suspend fun logout(isForAllDevices: Boolean) { checkResult(if (isForAllDevices) authApi.logoutFromAll() else authApi.logout()) }

    // Returns false when the status request fails.
    override suspend fun markPushStatus(
        notificationId: String?,
        token: String?,
        type: PushType?,
        outboundId: String?,
        sender: String?,
        platform: String?
    ): Boolean {
        // Null inputs are normalised before sending: notificationId, token and platform become
        // empty strings and type falls back to PushType.none, while outboundId and sender may
        // still be sent as null.
        val request = PushStatusRequest(
            notificationId.orEmpty(),
            token.orEmpty(),
            type ?: PushType.none,
            outboundId,
            sender,
            platform.orEmpty()
        )
        // Any exception thrown by the status call, including a network failure, is swallowed here
        // and becomes false, so callers never see why the mark failed.
        return try {
            notificationApi.markPushStatus(request)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The !! turns a response with no data into a NullPointerException instead of a null result.
     */
    override suspend fun markRead(messageIds: List<String>) = messagesApi.markRead(MessagesIdsRequest(messageIds)).data!!

    /**
     * Unlike markRead, a missing data field is returned here as-is, so the result may be null.
     */
    override suspend fun postContext(contextModel: AppContext) =
        contextApi.postContext(contextModel.toContextRequestModel()).data

    override suspend fun register(
        user: NewUser
    ) = authApi.register(user.fromDomainModel())

    override suspend fun removeProductFromFavorite(id: String) = catalogApi.removeProductFromFavorites(id)

    override suspend fun renameShoppingList(listId: String,
                                            newName: String
    ) { unwrapVoid(shoppingListsApi.renameShoppingList(listId, newName)) }

    /**
     * The salt pair from SaltGeneration is split: its second value travels inside the CodeRequest
     * body and its first is passed as a separate argument to requestCode.
     */
    override suspend fun requestCode(phoneNumber: String, resources: Resources) =
        SaltGeneration.getSalt(phoneNumber, resources).let { salt ->
            authApi.requestCode(
                CodeRequest(phoneNumber, salt.second), salt.first
            ).data.otpTicket
        }

    override suspend fun requestProfileCode(phoneNumber: String) { checkResult(oldApi.requestProfileCode(CodeRequest(phoneNumber))) }

    override suspend fun resendConfirmEmail() = profileApi.resendConfirmEmail().data

}
