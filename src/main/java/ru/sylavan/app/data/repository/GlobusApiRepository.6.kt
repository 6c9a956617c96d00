package ru.sylavan.app.data.repository

import java.time.LocalDateTime
import retrofit2.HttpException
import ru.sylavan.app.data.datasource.api.AddressApi
import ru.sylavan.app.data.datasource.api.CardApi
import ru.sylavan.app.data.datasource.api.CartApi
import ru.sylavan.app.data.datasource.api.ChatApi
import ru.sylavan.app.data.datasource.api.CheckoutApi
import ru.sylavan.app.data.datasource.api.FileApi
import ru.sylavan.app.data.datasource.api.MainPageApi
import ru.sylavan.app.data.datasource.api.MessagesApi
import ru.sylavan.app.data.datasource.api.NotificationApi
import ru.sylavan.app.data.datasource.api.ProfileApi
import ru.sylavan.app.data.datasource.api.ShoppingListsApi
import ru.sylavan.app.data.datasource.api.context.ContextApi
import ru.sylavan.app.data.datasource.api.context.ContextApiNoNav
import ru.sylavan.app.data.model.request.BannerDetailBody
import ru.sylavan.app.data.model.request.MessagesFilter
import ru.sylavan.app.data.model.request.MessagesRequest
import ru.sylavan.app.data.model.request.Pagination
import ru.sylavan.app.data.model.response.LKContextResponse
import ru.sylavan.app.data.model.response.toDomainModel
import ru.sylavan.app.data.model.response.yandexmap.GeocoderResponse
import ru.sylavan.app.domain.model.IndividualBanner
import ru.sylavan.app.domain.model.IndividualOffer
import ru.sylavan.app.domain.model.IndividualProduct
import ru.sylavan.app.domain.model.IndividualProductRequest
import ru.sylavan.app.domain.model.Limits
import ru.sylavan.app.domain.model.MainPageWAppVersion
import ru.sylavan.app.domain.model.MessagesResponse
import ru.sylavan.app.domain.repository.ApiRepository

// Part of the repository's suspending data access: banners, products, limits,
// shopping lists, map polygons and messages. It relies on the helpers declared
// in other parts of the class:
//   fun <T> extractData(response: Response<T>): T
//   val oldApi: OldApi
class GlobusApiRepository(
    private val chatApi: ChatApi,
    private val fileApi: FileApi,
    private val cartApi: CartApi,
    private val checkoutApi: CheckoutApi,
    private val contextApi: ContextApi,
    private val contextApiNoNav: ContextApiNoNav,
    private val addressApi: AddressApi,
    private val profileApi: ProfileApi,
    private val messagesApi: MessagesApi,
    private val cardApi: CardApi,
    private val shoppingListsApi: ShoppingListsApi,
    private val mainPageApi: MainPageApi,
    private val notificationApi: NotificationApi,
) : ApiRepository {

    override suspend fun getIndividualBanner(): IndividualOffer {
        return mainPageApi.getIndividualBanner().toDomainModel()
    }

    override suspend fun getIndividualBannerDetails(bannerDetailBody: BannerDetailBody): IndividualBanner {
        return mainPageApi.getIndividualBannerDetails(bannerDetailBody).toDomainModel().data
    }

    override suspend fun getIndividualProduct(request: IndividualProductRequest): IndividualProduct {
        return oldApi.getIndividualProduct(
            request.constructQueryMap()
        ).apply {
            this.product.shortProduct.actionId = request.actionId
            this.product.shortProduct.promoId = request.promoId
        }
    }

    override suspend fun getLKContext(handleErrors: Boolean): LKContextResponse {
        // Both calls hit the same endpoint; handleErrors only chooses which client handles the
        // failure, and contextApiNoNav is used when handling must be left to the caller.
        return if (handleErrors) {
            contextApi.getLKContext()
        } else {
            contextApiNoNav.getLKContext()
        }.data
    }

    override suspend fun getLimits(): Limits {
        return profileApi.getProfileLimits().data.toDomainModel()
    }

    override suspend fun getListAsText(listId: String, storeId: Long): String {
        // extractData unwraps the response body, so failures surface from there rather than as a
        // null text.
        return extractData(shoppingListsApi.getListAsText(listId, storeId))
    }

    override suspend fun getListInvitationLink(listId: String, userId: String): String {
        return extractData(shoppingListsApi.getListInvitationLink(listId, userId)).message
    }

    override suspend fun getLocationFromSuggestion(address: String, apiKey: String): GeocoderResponse {
        return addressApi.getAddress(apiKey, address)
    }

    /**
     * Any non-2xx response is rethrown as HttpException, so callers see the same error type as the
     * other Retrofit calls.
     */
    override suspend fun getMainPage(date: LocalDateTime): MainPageWAppVersion {
        val result = mainPageApi.getMainPage()
        if(result.isSuccessful) {
            return result.body()?.let {
                MainPageWAppVersion(
                    mainPage = it.data.toDomainModel(date),
                    version = result.raw().headers.get("mobappverandroid")!!,
                )
            }!!
        } else {
            throw HttpException(result)
        }
    }

    override suspend fun getMapPolygons(): List<List<List<Double>>> {
        return contextApi.getMapPolygons().data.mapPolygons
    }

    override suspend fun getMessages(
        page: Int,
        perPage: Int,
        filter: MessagesFilter,
    ): MessagesResponse = messagesApi.getNewMessages(
        MessagesRequest(
            filter = filter,
            pagination = if (perPage != 0 || page != 0) {
                // The page argument is sent as the offset unchanged, so page 2 with perPage 20
                // sends offset 2, not 40.
                Pagination(perPageCount = perPage, offset = page)
            } else {
                null
            },
        )
    ).data

    override suspend fun getMessagesUnreadCount(): Int {
        // A null count from the server is reported as zero unread messages.
        return messagesApi.getNewMessagesUnreadCount().data.count ?: 0
    }

}
