package ru.sylavan.app.data.repository

import com.yandex.mapkit.geometry.Point
import okhttp3.ResponseBody
import ru.sylavan.app.data.datasource.api.AuthApi
import ru.sylavan.app.data.datasource.api.BalanceApi
import ru.sylavan.app.data.datasource.api.CardApi
import ru.sylavan.app.data.datasource.api.CartApi
import ru.sylavan.app.data.datasource.api.CatalogApi
import ru.sylavan.app.data.datasource.api.CharityApi
import ru.sylavan.app.data.datasource.api.ChatApi
import ru.sylavan.app.data.datasource.api.CheckoutApi
import ru.sylavan.app.data.datasource.api.FileApi
import ru.sylavan.app.data.datasource.api.MainPageApi
import ru.sylavan.app.data.datasource.api.OldApi
import ru.sylavan.app.data.datasource.api.context.ContextApi
import ru.sylavan.app.data.model.CartBannerTapeResponse
import ru.sylavan.app.data.model.CartEntity
import ru.sylavan.app.data.model.request.JalsaNexRequest
import ru.sylavan.app.data.model.response.BalanceResponse
import ru.sylavan.app.data.model.response.BaseResponse
import ru.sylavan.app.data.model.response.BasketProductPreviewResponse
import ru.sylavan.app.data.model.response.ContextResponseModel
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.data.model.response.jalsanex.JalsaNexResponse
import ru.sylavan.app.data.model.response.order.CheckoutResponse
import ru.sylavan.app.data.provider.RetrofitTag
import ru.sylavan.app.domain.model.BannerOffer
import ru.sylavan.app.domain.model.BannerOffersRequest
import ru.sylavan.app.domain.model.BannerOffersResponse
import ru.sylavan.app.domain.model.Card
import ru.sylavan.app.domain.model.CardWrapper
import ru.sylavan.app.domain.model.CharityConfig
import ru.sylavan.app.domain.model.socket.chat.ChatMessagesHistory
import ru.sylavan.app.domain.model.toDomainModel
import ru.sylavan.app.domain.repository.Api

/**
 * Silences the IDE warning about blocking calls inside the suspend functions of this class.
 */
@Suppress("BlockingMethodInNonBlockingContext")
class GlobusApi(
    private val oldApi: OldApi,
    private val catalogApi: CatalogApi,
    private val authApi: AuthApi,
    private val chatApi: ChatApi,
    private val fileApi: FileApi,
    private val cartApi: CartApi,
    private val checkoutApi: CheckoutApi,
    private val contextApi: ContextApi,
    private val cardApi: CardApi,
    private val charityApi: CharityApi,
    private val balanceApi: BalanceApi,
    private val mainPageApi: MainPageApi,
) : Api {

    override suspend fun getBalance(): BalanceResponse? =
        balanceApi.getBalance().data


    override suspend fun getBannerOffers(request: BannerOffersRequest): List<BannerOffer> {
        val call = oldApi.getBannerOffers(request.constructQueryMap())
        // A null result from checkResult gives an empty list. A result of any other type than
        // BannerOffersResponse throws ClassCastException here instead of being ignored.
        return (checkResult(call) as BannerOffersResponse?)?.bannerOffers.orEmpty()
    }

    override suspend fun getBasketBannerTape(): CartBannerTapeResponse? {
        // The request carries RetrofitTag.SkipRefreshTokenTag, as does the basket preview call
        // below. getCartInfo sends no tag, so the two cart calls are not handled the same way by
        // whatever reads the tag.
        return cartApi.getBasketBannerTape(RetrofitTag.SkipRefreshTokenTag)
            .data
            ?.cartBannerTape
    }

    override suspend fun getBasketProductsPreview(): List<BasketProductPreviewResponse>? {
        return cartApi.getBasketProductsPreview(RetrofitTag.SkipRefreshTokenTag)
            .data
            ?.products
    }

    override suspend fun getCards(): List<Card> {
        val response: BaseResponse<CardWrapper> = cardApi.getCards()
        return response.data.cards.map { it.toDomainModel() }
    }

    override suspend fun getCartInfo(): CartEntity? {
        return cartApi.getItemsFromCart().data
    }

    override suspend fun getCharityConfig(): CharityConfig? {
        return charityApi.getCharityConfig().data
    }

    override suspend fun getChatFile(link: String): ResponseBody {
        return fileApi.getChatFile(link)
    }

    override suspend fun getChatHistory(page: Int): ChatMessagesHistory {
        return chatApi.getMessageHistory(page)
    }

    override suspend fun getCheckoutAndNotifications(): Pair<CheckoutResponse?, List<NotificationModel>?> {
        val res = checkoutApi.getCheckout()

        val checkout = res.data
        val notifications = res.notifications

        // The notifications slot is never null despite its nullable type, because a missing list
        // becomes empty. The checkout slot stays null when the response has no data.
        return checkout to (notifications.orEmpty())
    }

    override suspend fun getJalsaNex(lastDisplayDate: String): JalsaNexResponse? {
        val request =
            JalsaNexRequest(lastDisplayDate = lastDisplayDate)

        return mainPageApi.getJalsaNex(request).data
    }

    override suspend fun getContext(navigationOnError: Boolean): ContextResponseModel? {
        // navigationOnError travels only inside the Retrofit tag; this method does not act on it
        // itself.
        return contextApi.getContext(RetrofitTag.NavigationTag(navigationOnError)).data
    }

    /**
     * Returns 0.0 when the server sends no price, so callers cannot tell a free delivery from a
     * missing value. For example, 15000 comes back as 150.0.
     */
    override suspend fun getDeliveryPrice(point: Point): Double {
        val lat = point.latitude
        val lon = point.longitude
        // The price arrives in kopecks
        return catalogApi.getDeliveryPrice(lat, lon).data
            .deliveryPrice?.div(100.0) ?: 0.0
    }

}
