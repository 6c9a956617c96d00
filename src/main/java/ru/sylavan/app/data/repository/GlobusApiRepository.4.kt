package ru.sylavan.app.data.repository

import j2.k0
import ru.sylavan.app.data.datasource.api.BalanceApi
import ru.sylavan.app.data.datasource.api.CardApi
import ru.sylavan.app.data.datasource.api.CartApi
import ru.sylavan.app.data.datasource.api.CatalogApi
import ru.sylavan.app.data.datasource.api.CharityApi
import ru.sylavan.app.data.datasource.api.ChatApi
import ru.sylavan.app.data.datasource.api.CheckoutApi
import ru.sylavan.app.data.datasource.api.FileApi
import ru.sylavan.app.data.datasource.api.MainPageApi
import ru.sylavan.app.data.datasource.api.MessagesApi
import ru.sylavan.app.data.datasource.api.NotificationApi
import ru.sylavan.app.data.datasource.api.OldApi
import ru.sylavan.app.data.datasource.api.ProfileApi
import ru.sylavan.app.data.model.CartEntity
import ru.sylavan.app.data.model.request.JalsaNexRequest
import ru.sylavan.app.data.model.request.SecondLevelRequest
import ru.sylavan.app.data.model.request.UpdateParametersRequest
import ru.sylavan.app.data.model.response.PromoCodesResponse
import ru.sylavan.app.data.model.response.SecondLevelResponse
import ru.sylavan.app.data.model.response.jalsanex.JalsaNexResponse
import ru.sylavan.app.data.model.response.order.CheckoutResponse
import ru.sylavan.app.data.model.response.toDomainModel
import ru.sylavan.app.domain.model.BannerOffer
import ru.sylavan.app.domain.model.BannerOffersRequest
import ru.sylavan.app.domain.model.BannerOffersResponse
import ru.sylavan.app.domain.model.Balance
import ru.sylavan.app.domain.model.Card
import ru.sylavan.app.domain.model.CharityConfig
import ru.sylavan.app.domain.model.ProductsRequest
import ru.sylavan.app.domain.model.RecipesCollection
import ru.sylavan.app.domain.model.Url
import ru.sylavan.app.domain.model.UrlFilterRequest
import ru.sylavan.app.domain.model.UrlsRequest
import ru.sylavan.app.domain.model.shopping_list.Order
import ru.sylavan.app.domain.model.socket.chat.ChatMessagesHistory
import ru.sylavan.app.domain.model.toDomainModel
import ru.sylavan.app.domain.model.toSecondLevelRequest
import ru.sylavan.app.domain.repository.ApiRepository

/**
 * Implements ApiRepository by delegating each call to one API interface and unwrapping its data
 * payload, so callers get models rather than response envelopes.
 */
class GlobusApiRepository constructor(
    private val oldApi: OldApi,
    private val catalogApi: CatalogApi,
    private val chatApi: ChatApi,
    private val fileApi: FileApi,
    private val cartApi: CartApi,
    private val checkoutApi: CheckoutApi,
    private val profileApi: ProfileApi,
    private val messagesApi: MessagesApi,
    private val cardApi: CardApi,
    private val charityApi: CharityApi,
    private val balanceApi: BalanceApi,
    private val mainPageApi: MainPageApi,
    private val notificationApi: NotificationApi
) : ApiRepository {

    override suspend fun getActiveOrders(): List<Order> {
        return cartApi.getActiveOrders().data.map { it.toDomainModel() }
    }

    override suspend fun getCartInfo(): CartEntity {
        val response = cartApi.getItemsFromCart()
        return response.data
    }

    override suspend fun getCharityConfig(): CharityConfig {
        return charityApi.getCharityConfig().data
    }

    override suspend fun getCheckout(): CheckoutResponse {
        val response = checkoutApi.getCheckout()
        return response.data
    }

    override suspend fun getAvailablePromoCodes(
        id: String,
        request: UpdateParametersRequest
    ): PromoCodesResponse {
        val response = checkoutApi.getOrderPromoCodes(id, request)
        return response.data
    }

    override suspend fun getBalance(): Balance {
        return balanceApi.getBalance().data.toDomainModel()
    }

    override suspend fun getJalsaNex(lastDisplayDate: String?): JalsaNexResponse {
        // A null lastDisplayDate is passed into the request as is.
        return mainPageApi.getJalsaNex(
            JalsaNexRequest(
                lastDisplayDate = lastDisplayDate
            )
        ).data
    }

    override suspend fun fetchUrls(filter: List<String>?): List<Url> {
        // A null filter sends a request with no filter at all, while an empty list still goes out
        // wrapped in UrlFilterRequest, so the two cases reach the server differently.
        val request: UrlsRequest = filter?.let { UrlsRequest(UrlFilterRequest(it)) }
            ?: UrlsRequest()
        return profileApi.getUrls(request).data
    }

    override suspend fun getCards(): List<Card> {
        return cardApi.getCards().data.cards.map { it.toDomainModel() }
    }

    override suspend fun getAlreadyBoughtCatalog(request: ProductsRequest): SecondLevelResponse {
        val secondLevelRequest: SecondLevelRequest =
            request.toSecondLevelRequest().apply { include = listOf("tags", "products") }

        // Unlike the other endpoints, this response is returned as is, with no unwrapping of data.
        return catalogApi.getAlreadyBought(secondLevelRequest)
    }

    override suspend fun getBannerOffers(request: BannerOffersRequest): List<BannerOffer> {
        // A null result from handleResponse yields an empty list, so callers never have to handle
        // a missing payload.
        val response: BannerOffersResponse? =
            handleResponse(getOldApi().getBannerOffers(request.constructQueryMap()))
        return response?.bannerOffers ?: emptyList()
    }

    override suspend fun getCollections(
        featuredOnly: Boolean?,
        embeddedOnly: Boolean?
    ): List<RecipesCollection> {
        // The flags pass through unchanged, so null leaves each filter to the endpoint's own
        // handling.
        return getOldApi().getCollections(featuredOnly, embeddedOnly)
    }

    override suspend fun getChatHistory(page: Int): ChatMessagesHistory {
        // The page number is passed by name, and the history comes back without unwrapping.
        return chatApi.getMessageHistory(page = page)
    }

    override suspend fun getChatFile(link: String): k0 {
        // Returns the file body type from the API unchanged, leaving reading and closing it to the
        // caller.
        return fileApi.getChatFile(link)
    }

}
