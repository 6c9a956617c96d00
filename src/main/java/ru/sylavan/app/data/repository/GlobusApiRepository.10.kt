package ru.sylavan.app.data.repository

import ru.sylavan.app.data.datasource.api.AddressApi
import ru.sylavan.app.data.datasource.api.AuthApi
import ru.sylavan.app.data.datasource.api.CardApi
import ru.sylavan.app.data.datasource.api.CartApi
import ru.sylavan.app.data.datasource.api.ChatApi
import ru.sylavan.app.data.datasource.api.CheckoutApi
import ru.sylavan.app.data.datasource.api.FileApi
import ru.sylavan.app.data.datasource.api.MessagesApi
import ru.sylavan.app.data.datasource.api.NotificationApi
import ru.sylavan.app.data.datasource.api.OldApi
import ru.sylavan.app.data.datasource.api.ProfileApi
import ru.sylavan.app.data.datasource.api.ShoppingListsApi
import ru.sylavan.app.data.datasource.api.StoresApi
import ru.sylavan.app.data.datasource.api.context.ContextApi
import ru.sylavan.app.data.model.request.NotificationId
import ru.sylavan.app.data.model.request.PushStatusRequest
import ru.sylavan.app.data.model.request.StatusType
import ru.sylavan.app.data.model.response.IdWrapper
import ru.sylavan.app.data.model.response.toDomainModel
import ru.sylavan.app.data.model.response.stores.toDomain
import ru.sylavan.app.data.model.response.yandexmap.GeocoderResponse
import ru.sylavan.app.domain.model.InitProfileRequest
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.domain.model.ShoppingListInfo
import ru.sylavan.app.domain.model.SubstitutionType
import ru.sylavan.app.domain.model.TextPage
import ru.sylavan.app.domain.model.stores.StoresListDomain
import ru.sylavan.app.data.model.response.TabBarResponse
import ru.sylavan.app.domain.repository.ApiRepository

class GlobusApiRepository(
    val oldApi: OldApi,
    private val authApi: AuthApi,
    private val profileApi: ProfileApi,
    private val shoppingListsApi: ShoppingListsApi,
    private val chatApi: ChatApi,
    private val fileApi: FileApi,
    private val addressApi: AddressApi,
    private val storesApi: StoresApi,
    private val contextApi: ContextApi,
    private val cardApi: CardApi,
    private val notificationApi: NotificationApi,
    private val cartApi: CartApi,
    private val checkoutApi: CheckoutApi,
    private val messagesApi: MessagesApi
) : ApiRepository {

    override suspend fun getStoresList(): List<StoresListDomain> =
        storesApi.getStoresList().data.map { it.toDomain() }

    override suspend fun getSubstitutionTypes(): List<SubstitutionType> =
        profileApi.getSubstitutionTypes().data.substitutions

    // The geocoder expects the coordinates as "first,second"
    override suspend fun getSuggestionsLocation(location: Pair<Double, Double>, apiKey: String): GeocoderResponse =
        addressApi.getAddress(apiKey, "${location.first},${location.second}")

    override suspend fun getTabBarData(): TabBarResponse =
        contextApi.getTabBar().data

    override suspend fun getTextPage(id: Int): ru.sylavan.app.domain.model.TextPage =
        oldApi.getTextPage(id)

    /**
     * The id is wrapped in a request object; no result is read, so server errors here are not
     * checked.
     */
    override suspend fun ignoreInfoNotification(notificationId: Int) {
        contextApi.ignoreInfoNotification(NotificationId(notificationId))
    }

    /**
     * The body is extracted only to surface a failed response as an error; the value itself is
     * discarded.
     */
    override suspend fun initProfile(initProfileRequest: InitProfileRequest) {
        extractBody(oldApi.initProfile(initProfileRequest))
    }

    /**
     * Joins a shared list by token; the result is mapped with false and null, so the joined list
     * is never built from local state here.
     */
    override suspend fun joinList(userId: String, token: String): ShoppingList {
        val response = unwrapResponse(shoppingListsApi.joinList(userId, token))
        return response.shoppingListData.toDomainModel(false, null)
    }

    override suspend fun leaveListAndCopy(shoppingList: ShoppingList, userId: String): ShoppingListInfo {
        return unwrapResponse(shoppingListsApi.leaveAndCopyList(shoppingList.shoppingListId, userId))
    }

    override suspend fun logAuthorizedStartup() {
        authApi.logAuthorizedStartup()
    }

    // Local data is cleared before the logout response is checked
    override suspend fun logout(clearLocalData: suspend () -> Unit) {
        val response = authApi.logout()
        // Runs after the logout call returns but before its body is checked, so local data is
        // cleared even when the server reports an error; a network failure in the call itself
        // skips clearing.
        clearLocalData()
        extractBody(response)
    }

    override suspend fun markPushStatus(
        notificationId: String,
        token: String,
        type: StatusType,
        outboundId: String,
        sender: String,
        platform: String
    ): Boolean {
        val request = PushStatusRequest(notificationId, token, type, outboundId, sender, platform)
        // Any exception from the status call, including a failed request, yields false instead of
        // propagating, so callers only learn success or failure.
        return try {
            notificationApi.markPushStatus(request)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * As with init, the body is read just to check the response, so a failed mark surfaces to the
     * caller.
     */
    override suspend fun markRead(messageId: String) {
        extractBody(messagesApi.markRead(IdWrapper(messageId)))
    }
}
