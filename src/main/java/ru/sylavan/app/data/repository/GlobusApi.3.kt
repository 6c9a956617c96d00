package ru.sylavan.app.data.repository

import ru.sylavan.app.data.datasource.api.AuthApi
import ru.sylavan.app.data.datasource.api.CardApi
import ru.sylavan.app.data.datasource.api.CartApi
import ru.sylavan.app.data.datasource.api.CatalogApi
import ru.sylavan.app.data.datasource.api.CharityApi
import ru.sylavan.app.data.datasource.api.ChatApi
import ru.sylavan.app.data.datasource.api.CheckoutApi
import ru.sylavan.app.data.datasource.api.FileApi
import ru.sylavan.app.data.datasource.api.OldApi
import ru.sylavan.app.data.datasource.api.ProfileApi
import ru.sylavan.app.data.datasource.api.ShoppingListsApi
import ru.sylavan.app.data.model.request.UpdateParametersRequest
import ru.sylavan.app.data.model.response.AlreadyBoughtEntity
import ru.sylavan.app.data.model.response.BaseResponse
import ru.sylavan.app.data.model.response.NewProfile
import ru.sylavan.app.data.model.response.PromoCodesResponse
import ru.sylavan.app.data.model.response.toDomainModel
import ru.sylavan.app.data.model.response.order.ReplacementResponse
import ru.sylavan.app.domain.model.ProductsRequest
import ru.sylavan.app.domain.model.Receiver
import ru.sylavan.app.domain.model.ShoppingListUpdate
import ru.sylavan.app.domain.model.ShortStore
import ru.sylavan.app.domain.model.StoreStatus
import ru.sylavan.app.domain.model.Url
import ru.sylavan.app.domain.model.UrlFilterRequest
import ru.sylavan.app.domain.model.UrlsRequest
import ru.sylavan.app.domain.model.shopping_list.Order
import ru.sylavan.app.domain.model.stores.ActualMessage
import ru.sylavan.app.domain.model.toSecondLevelRequest
import ru.sylavan.app.domain.repository.Api

/**
 * Implements Api by delegating each call to one of the injected endpoint interfaces and unwrapping
 * its envelope (data or result) so callers get domain values.
 */
class GlobusApi(
    private val oldApi: OldApi,
    private val catalogApi: CatalogApi,
    private val authApi: AuthApi,
    private val chatApi: ChatApi,
    private val fileApi: FileApi,
    private val cartApi: CartApi,
    private val checkoutApi: CheckoutApi,
    private val profileApi: ProfileApi,
    private val cardApi: CardApi,
    private val charityApi: CharityApi,
    private val shoppingListsApi: ShoppingListsApi
) : Api {

    override suspend fun fetchNewUser(): NewProfile {
        return profileApi.getUser().data
    }

    override suspend fun fetchNewUserWithReplacements(): NewProfile {
        return profileApi.fetchNewUserWithReplacements().data
    }

    override suspend fun fetchRecipients(): List<Receiver> {
        // A null recipients list from the server becomes an empty list, so callers never have to
        // handle null here.
        return profileApi.getRecipients().data.recipients ?: ArrayList()
    }

    override suspend fun fetchReplacements(): ReplacementResponse {
        return profileApi.getReplacements().data.replacements
    }

    override suspend fun fetchShoppingListUpdates(
        listId: String,
        userId: String,
        storeId: Long,
        lastSyncDateTime: String
    ): ShoppingListUpdate {
        // lastSyncDateTime is not passed on; the request is sent without it
        return requireBody(
            shoppingListsApi.fetchShoppingListUpdates(
                listId,
                userId,
                storeId,
                null
            )
        )
            .toShoppingListUpdate()
    }

    /**
     * lastSyncDateTime is accepted but dropped, so every call asks for the list's updates without
     * a sync point.
     */
    override suspend fun fetchStore(storeId: Int): ShortStore {
        return oldApi.fetchStore(storeId)
            .result
            .toDomainModel()
    }

    override suspend fun fetchStoreMessages(storeId: Int): List<ActualMessage> {
        return oldApi.fetchStoreMessages(storeId).result
    }

    override suspend fun fetchStoreStatusByStoreId(storeId: Int): StoreStatus {
        return oldApi.fetchStoreStatusByStoreId(storeId).result
    }

    override suspend fun fetchStores(): List<ShortStore> {
        // Each store is mapped to the domain model one by one, so the result keeps the server's
        // order and size.
        return this.oldApi.fetchStores().result.map { it.toDomainModel() }
    }

    override suspend fun fetchUrls(filter: List<String>?): List<Url> {
        // A null filter sends a UrlsRequest with no filter at all, while a non-null list, even an
        // empty one, is wrapped in a UrlFilterRequest and sent.
        val request: UrlsRequest = when (filter) {
            null -> {
                UrlsRequest()
            }
            else -> {
                val urlFilter = UrlFilterRequest(filter)
                UrlsRequest(urlFilter)
            }
        }

        return profileApi.getUrls(request).data
    }

    override suspend fun getActiveOrders(): List<Order> {
        // Orders are converted to the domain Order type in the order the server returns them.
        return this.cartApi.getActiveOrders().data.map { it.toDomainModel() }
    }

    override suspend fun getAlreadyBoughtCatalog(
        request: ProductsRequest,
    ): BaseResponse<AlreadyBoughtEntity> {
        // The include list is set on the converted request after toSecondLevelRequest, so whatever
        // include that conversion produced is replaced by exactly tags and products.
        val secondLevelRequest = request.toSecondLevelRequest()
        secondLevelRequest.include = listOf("tags", "products")

        // Unlike the other methods, this returns the whole BaseResponse envelope rather than its
        // unwrapped body.
        return this.catalogApi.getAlreadyBought(secondLevelRequest)
    }

    override suspend fun getAvailablePromoCodes(id: String, request: UpdateParametersRequest): PromoCodesResponse {
        return checkoutApi.getOrderPromoCodes(id, request).data
    }

}
