package ru.sylavan.app.data.repository

import ru.sylavan.app.data.datasource.api.CardApi
import ru.sylavan.app.data.datasource.api.CartApi
import ru.sylavan.app.data.datasource.api.CharityApi
import ru.sylavan.app.data.datasource.api.ChatApi
import ru.sylavan.app.data.datasource.api.CheckoutApi
import ru.sylavan.app.data.datasource.api.FeedbackApi
import ru.sylavan.app.data.datasource.api.FileApi
import ru.sylavan.app.data.datasource.api.MessagesApi
import ru.sylavan.app.data.datasource.api.NotificationApi
import ru.sylavan.app.data.datasource.api.ProfileApi
import ru.sylavan.app.data.datasource.api.ShoppingListsApi
import ru.sylavan.app.data.model.request.DonateRequest
import ru.sylavan.app.data.model.response.FeedbackDataResponse
import ru.sylavan.app.data.model.response.NewProfile
import ru.sylavan.app.data.model.response.toDomainModel
import ru.sylavan.app.data.model.response.order.ReplacementResponse
import ru.sylavan.app.domain.model.Receiver
import ru.sylavan.app.domain.model.ShoppingListUpdate
import ru.sylavan.app.domain.model.ShortStore
import ru.sylavan.app.domain.model.StoreStatus
import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.domain.model.stores.ActualMessage
import ru.sylavan.app.domain.repository.ApiRepository

/**
 * Implements ApiRepository by delegating each call to one of the injected API interfaces; most
 * results are unwrapped from a response wrapper before being returned.
 */
class GlobusApiRepository(
    val chatApi: ChatApi,
    val fileApi: FileApi,
    val cartApi: CartApi,
    val checkoutApi: CheckoutApi,
    val profileApi: ProfileApi,
    val messagesApi: MessagesApi,
    val cardApi: CardApi,
    val charityApi: CharityApi,
    val shoppingListsApi: ShoppingListsApi,
    val feedbackApi: FeedbackApi,
    val notificationApi: NotificationApi
) : ApiRepository {

    /**
     * The response body is extracted but nothing is returned, so the call only completes or fails.
     */
    override suspend fun donate(amount: String, id: String) {
        extractBody(charityApi.donate(DonateRequest(amount, id)))
    }

    /**
     * Returns only the data field of the response; the wrapper around it is discarded.
     */
    override suspend fun fetchNewUser(): NewProfile = profileApi.getUser().data

    override suspend fun fetchNewUserWithReplacements(): NewProfile =
        profileApi.fetchNewUserWithReplacements().data

    /**
     * A missing address list yields an empty list rather than null, so callers can iterate the
     * result without a null check.
     */
    override suspend fun fetchAddresses(): List<Address> =
        profileApi.getAddresses().data.addresses?.map { it.toDomainModel() } ?: ArrayList()

    /**
     * As with addresses, a null recipients field becomes an empty list.
     */
    override suspend fun fetchRecipients(): List<Receiver> =
        profileApi.getRecipients().data.recipients ?: ArrayList()

    override suspend fun fetchReplacements(): ReplacementResponse =
        profileApi.getReplacements().data.replacements

    /**
     * Store calls go through oldApi and read the result field, not data as the profile calls do.
     */
    override suspend fun fetchStores(): List<ShortStore> = oldApi.fetchStores().result.map { it.toDomainModel() }

    override suspend fun fetchStore(storeId: Int): ShortStore =
        oldApi.fetchStore(storeId).result.toDomainModel()

    override suspend fun fetchStoreMessages(storeId: Int): List<ActualMessage> =
        oldApi.fetchStoreMessages(storeId).result

    override suspend fun fetchStoreStatusByStoreId(storeId: Int): StoreStatus =
        oldApi.fetchStoreStatusByStoreId(storeId).result

    override suspend fun fetchFeedbackConfig(): FeedbackDataResponse = feedbackApi.fetchFeedbackConfig()

    // The last sync time is not forwarded; the API is always asked without it.
    override suspend fun fetchShoppingListUpdates(
        listId: String,
        userId: String,
        storeId: Long,
        lastSyncDateTime: String,
    ): ShoppingListUpdate = unwrapResponse(
        shoppingListsApi.fetchShoppingListUpdates(
            listId,
            userId,
            storeId,
            null,
        )
    )

}
