package ru.sylavan.app.data.repository

import java.time.LocalDateTime
import retrofit2.HttpException
import ru.sylavan.app.data.datasource.api.AddressApi
import ru.sylavan.app.data.datasource.api.AuthApi
import ru.sylavan.app.data.datasource.api.CardApi
import ru.sylavan.app.data.datasource.api.CartApi
import ru.sylavan.app.data.datasource.api.CatalogApi
import ru.sylavan.app.data.datasource.api.CharityApi
import ru.sylavan.app.data.datasource.api.ChatApi
import ru.sylavan.app.data.datasource.api.CheckoutApi
import ru.sylavan.app.data.datasource.api.FileApi
import ru.sylavan.app.data.datasource.api.MainPageApi
import ru.sylavan.app.data.datasource.api.MessagesApi
import ru.sylavan.app.data.datasource.api.OldApi
import ru.sylavan.app.data.datasource.api.ProfileApi
import ru.sylavan.app.data.datasource.api.ShoppingListsApi
import ru.sylavan.app.data.datasource.api.StaticPagesApi
import ru.sylavan.app.data.datasource.api.context.ContextApi
import ru.sylavan.app.data.model.request.BannerDetailBody
import ru.sylavan.app.data.model.request.MessagesFilter
import ru.sylavan.app.data.model.request.MessagesRequest
import ru.sylavan.app.data.model.request.Pagination
import ru.sylavan.app.data.model.response.LKContextResponse
import ru.sylavan.app.data.model.response.toDomainModel
import ru.sylavan.app.data.model.response.yandexmap.GeocoderResponse
import ru.sylavan.app.data.provider.RetrofitTag
import ru.sylavan.app.domain.model.IndividualBanner
import ru.sylavan.app.domain.model.IndividualOffer
import ru.sylavan.app.domain.model.Limits
import ru.sylavan.app.domain.model.MainPageWAppVersion
import ru.sylavan.app.domain.model.MessagesResponse
import ru.sylavan.app.domain.model.socket.chat.ChatMessage
import ru.sylavan.app.domain.repository.Api

/**
 * Implements the domain Api by delegating each call to one of the Retrofit interfaces and
 * unwrapping the response's data field.
 */
class GlobusApi(
    val oldApi: OldApi,
    val catalogApi: CatalogApi,
    val authApi: AuthApi,
    val chatApi: ChatApi,
    val fileApi: FileApi,
    val cartApi: CartApi,
    val checkoutApi: CheckoutApi,
    val contextApi: ContextApi,
    val addressApi: AddressApi,
    val profileApi: ProfileApi,
    val messagesApi: MessagesApi,
    val cardApi: CardApi,
    val charityApi: CharityApi,
    val shoppingListsApi: ShoppingListsApi,
    val staticPagesApi: StaticPagesApi,
    val mainPageApi: MainPageApi
) : Api {

    override suspend fun getIndividualBanner(): IndividualOffer {
        return mainPageApi.getIndividualBanner().data.toDomainModel()
    }

    override suspend fun getIndividualBannerDetails(
        bannerDetailBody: BannerDetailBody
    ): IndividualBanner {
        return mainPageApi.getIndividualBannerDetails(bannerDetailBody).data.toDomainModel()
    }

    override suspend fun getLKContext(
        navigationOnError: Boolean
    ): LKContextResponse {
        // navigationOnError travels as a request tag, not as a parameter, so it affects only
        // client-side handling of this call.
        return contextApi.getLKContext(RetrofitTag.NavigationTag(navigationOnError)).data
    }

    override suspend fun getLimits(): Limits {
        return profileApi.getProfileLimits().data.toDomainModel()
    }

    override suspend fun getListAsText(listId: String, storeId: Long): String {
        // Unlike the other calls here, this endpoint returns plain text, not a wrapper with a data
        // field.
        return shoppingListsApi.getListAsText(listId, storeId).requireBody()
    }

    override suspend fun getListInvitationLink(listId: String): String {
        return profileApi.getListInvitationLink(listId).data.message
    }

    /**
     * The API takes the key first and the address second, the reverse of this method's parameter
     * order.
     */
    override suspend fun getLocationFromSuggestion(address: String, apiKey: String): GeocoderResponse {
        return addressApi.getAddress(apiKey, address)
    }

    /**
     * Throws HttpException on a non-success status instead of returning. A success with no body,
     * or without the "mobappverandroid" header, fails on !! with NullPointerException. The header
     * value is passed on unchanged as the app version.
     */
    override suspend fun getMainPage(emailDateTimer: LocalDateTime?): MainPageWAppVersion {
        val response = mainPageApi.getMainPage()
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        // The current Android app version is sent in a response header
        return MainPageWAppVersion(
            response.body()!!.data.toDomainModel(emailDateTimer),
            response.headers()["mobappverandroid"]!!
        )
    }

    override suspend fun getMapPolygons(): List<List<List<Double>>> {
        return contextApi.getMapPolygons().data.mapPolygons
    }

    override suspend fun getMessages(
        page: Int,
        perPage: Int,
        filter: MessagesFilter
    ): MessagesResponse {
        return messagesApi.getNewMessages(
            request = MessagesRequest(
                filter = filter,
                pagination = if (page == 0 && perPage == 0) null else Pagination(perPage, page)
            )
        ).data
    }

    override suspend fun getMessagesUnreadCount(): Int {
        // A missing count is reported as 0, so callers cannot tell "no unread messages" from
        // "count absent".
        return messagesApi.getNewMessagesUnreadCount().data.count ?: 0
    }

    override suspend fun getMissingMessages(lastMessageId: String): List<ChatMessage> {
        return chatApi.getMissingMessages(lastMessageId).messages
    }

}
