package ru.sylavan.app.data.repository

import retrofit2.HttpException
import ru.sylavan.app.data.datasource.api.AddressApi
import ru.sylavan.app.data.datasource.api.AuthApi
import ru.sylavan.app.data.datasource.api.BalanceApi
import ru.sylavan.app.data.datasource.api.CardApi
import ru.sylavan.app.data.datasource.api.CartApi
import ru.sylavan.app.data.datasource.api.CatalogApi
import ru.sylavan.app.data.datasource.api.CharityApi
import ru.sylavan.app.data.datasource.api.ChatApi
import ru.sylavan.app.data.datasource.api.CheckoutApi
import ru.sylavan.app.data.datasource.api.FaqApi
import ru.sylavan.app.data.datasource.api.FeedbackApi
import ru.sylavan.app.data.datasource.api.FileApi
import ru.sylavan.app.data.datasource.api.MainPageApi
import ru.sylavan.app.data.datasource.api.MessagesApi
import ru.sylavan.app.data.datasource.api.NotificationApi
import ru.sylavan.app.data.datasource.api.OldApi
import ru.sylavan.app.data.datasource.api.ProfileApi
import ru.sylavan.app.data.datasource.api.ShoppingListsApi
import ru.sylavan.app.data.datasource.api.StaticPagesApi
import ru.sylavan.app.data.datasource.api.StoresApi
import ru.sylavan.app.data.datasource.api.context.ContextApi
import ru.sylavan.app.data.model.CartChangedResponse
import ru.sylavan.app.data.model.request.AddAllToFavoritesRequest
import ru.sylavan.app.data.model.request.AddCardRequest
import ru.sylavan.app.data.model.request.ApplyPromoCodesRequest
import ru.sylavan.app.data.model.request.ChatAuthRequest
import ru.sylavan.app.data.model.request.ConfirmPhoneRequest
import ru.sylavan.app.data.model.request.toAddressDetailsRequest
import ru.sylavan.app.data.model.response.BaseResponse
import ru.sylavan.app.data.model.response.CategoryEntityV2
import ru.sylavan.app.data.model.response.IdWrapper
import ru.sylavan.app.data.model.response.ShoppingListError
import ru.sylavan.app.data.provider.GlobusRetrofitTag
import ru.sylavan.app.domain.model.AddressProfile
import ru.sylavan.app.domain.model.IdTokenResponse
import ru.sylavan.app.domain.model.Receiver
import ru.sylavan.app.domain.model.ShoppingListException
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.extension.parseJson
import ru.sylavan.app.presentation.advertisingerid.toDomain
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import retrofit2.Response
import java.util.Locale
import ru.sylavan.app.data.model.request.BasketSolutionParam
import ru.sylavan.app.data.model.request.ConfirmProfilePhoneRequest
import ru.sylavan.app.data.model.request.ContextAuthoriseRequest
import ru.sylavan.app.data.model.request.DonateRequest
import ru.sylavan.app.data.model.request.HintInfoRequest
import ru.sylavan.app.data.model.request.HintInfoResponse
import ru.sylavan.app.data.model.request.MessagesIdsRequest
import ru.sylavan.app.data.model.request.PurchaseMethodSolutionParam
import ru.sylavan.app.data.model.request.PushTokenRequest
import ru.sylavan.app.data.model.response.Child
import ru.sylavan.app.data.model.response.CreateOrderResponse
import ru.sylavan.app.data.model.response.FeedbackDataResponse
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.data.model.response.toDomainModel
import ru.sylavan.app.domain.model.DeletedMessagesResponse
import ru.sylavan.app.domain.model.ShoppingListInfo
import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.domain.model.context.ContextAuthorizeResponseModel
import ru.sylavan.app.data.model.request.UpdateParametersRequest
import ru.sylavan.app.data.model.response.AlreadyBoughtEntity
import ru.sylavan.app.data.model.response.NewProfile
import ru.sylavan.app.data.model.response.PromoCodesResponse
import ru.sylavan.app.data.model.response.order.ReplacementResponse
import ru.sylavan.app.domain.model.ProductsRequest
import ru.sylavan.app.domain.model.ShoppingListUpdate
import ru.sylavan.app.domain.model.ShortStore
import ru.sylavan.app.domain.model.StoreStatus
import ru.sylavan.app.domain.model.Url
import ru.sylavan.app.domain.model.UrlFilterRequest
import ru.sylavan.app.domain.model.UrlsRequest
import ru.sylavan.app.domain.model.shopping_list.Order
import ru.sylavan.app.domain.model.stores.ActualMessage
import ru.sylavan.app.domain.model.toSecondLevelRequest
import com.yandex.mapkit.geometry.Point
import okhttp3.ResponseBody
import ru.sylavan.app.data.model.CartBannerTapeResponse
import ru.sylavan.app.data.model.CartEntity
import ru.sylavan.app.data.model.request.JalsaNexRequest
import ru.sylavan.app.data.model.response.BalanceResponse
import ru.sylavan.app.data.model.response.BasketProductPreviewResponse
import ru.sylavan.app.data.model.response.ContextResponseModel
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
import ru.sylavan.app.data.model.request.FavoriteRequest
import ru.sylavan.app.data.model.request.Filter
import ru.sylavan.app.data.model.request.FiltersRequest
import ru.sylavan.app.data.model.request.PaginationRequestModel
import ru.sylavan.app.data.model.response.FavoriteProductEntity
import ru.sylavan.app.data.model.response.TitleColor
import ru.sylavan.app.data.model.response.faq.toDomain
import ru.sylavan.app.domain.analytics.GlobusBannerWatchdog.Companion.plus1
import ru.sylavan.app.domain.model.CatalogUIConfigDomain
import ru.sylavan.app.domain.model.Category
import ru.sylavan.app.domain.model.Colspan
import ru.sylavan.app.domain.model.FiltersResponse
import ru.sylavan.app.domain.model.FirstLevelModel
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity
import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain
import ru.sylavan.app.presentation.faq.model.FaqTopicDomain
import ru.sylavan.app.presentation.main.catalog.productlist.ProductListParameters
import java.time.LocalDateTime
import ru.sylavan.app.data.model.request.BannerDetailBody
import ru.sylavan.app.data.model.request.MessagesFilter
import ru.sylavan.app.data.model.request.MessagesRequest
import ru.sylavan.app.data.model.request.Pagination
import ru.sylavan.app.data.model.response.LKContextResponse
import ru.sylavan.app.data.model.response.yandexmap.GeocoderResponse
import ru.sylavan.app.domain.model.IndividualBanner
import ru.sylavan.app.domain.model.IndividualOffer
import ru.sylavan.app.domain.model.Limits
import ru.sylavan.app.domain.model.MainPageWAppVersion
import ru.sylavan.app.domain.model.MessagesResponse
import ru.sylavan.app.domain.model.socket.chat.ChatMessage
import ru.sylavan.app.data.model.request.fromDomainModel
import ru.sylavan.app.data.model.response.NonReplaceableSettingsItemResponse
import ru.sylavan.app.data.model.response.NonReplaceableSettingsRequest
import ru.sylavan.app.data.model.response.OblevexEntity
import ru.sylavan.app.data.model.response.OnlineOrderDetailResponse
import ru.sylavan.app.data.model.response.OperationHistoryResponse
import ru.sylavan.app.data.model.response.ReceiptOrderResponse
import ru.sylavan.app.data.model.response.order.OrderProductsResponse
import ru.sylavan.app.data.model.response.order.ParametersResponse
import ru.sylavan.app.data.model.response.order.PaymentMethodsResponse
import ru.sylavan.app.data.model.response.order.RecipientResponse
import ru.sylavan.app.data.model.response.order.TimeSlotsResponse
import ru.sylavan.app.data.model.response.order.UpdatingOrderResponse
import ru.sylavan.app.domain.model.more.MoreData
import ru.sylavan.app.domain.model.order.Parameters
import ru.sylavan.app.data.model.request.AISearchQueryRequest
import ru.sylavan.app.data.model.request.AvailabilityRequestModel
import ru.sylavan.app.data.model.request.BarcodeRequest
import ru.sylavan.app.data.model.request.OfferRequest
import ru.sylavan.app.data.model.request.PdpRequest
import ru.sylavan.app.data.model.request.SearchProductsByIdsRequest
import ru.sylavan.app.data.model.request.SearchQueryRequest
import ru.sylavan.app.data.model.response.OfferEntity
import ru.sylavan.app.data.model.response.ProductCarouselEntity
import ru.sylavan.app.data.model.response.ProfileResponse
import ru.sylavan.app.data.model.response.SearchPreviewResponse
import ru.sylavan.app.data.model.response.context.PickUpPointsResponse
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.data.model.response.secondlevel.ProductResponse
import ru.sylavan.app.domain.model.NewAvailabilitiesResponse
import ru.sylavan.app.domain.model.PromoCode
import ru.sylavan.app.domain.model.receipt.ReceiptShareFileRequest
import ru.sylavan.app.domain.model.receipt.ReceiptShareFileResponse
import ru.sylavan.app.data.model.request.NotificationId
import ru.sylavan.app.data.model.request.SecondLevelRequest
import ru.sylavan.app.data.model.response.TabBarResponse
import ru.sylavan.app.data.model.response.context.StoreResponseNew
import ru.sylavan.app.data.model.response.context.StoresResponse
import ru.sylavan.app.data.model.response.secondlevel.SecondLevelEntity
import ru.sylavan.app.data.model.response.stores.toDomain
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.domain.model.SubstitutionType
import ru.sylavan.app.domain.model.TextPage
import ru.sylavan.app.domain.model.static_page.Page
import ru.sylavan.app.domain.model.static_page.SectionData
import ru.sylavan.app.domain.model.stores.StoreDetailedDomain
import ru.sylavan.app.domain.model.stores.StoresListDomain
import android.content.res.Resources
import push.PushStatus
import ru.sylavan.app.data.model.request.CodeRequest
import ru.sylavan.app.data.model.request.PushStatusRequest
import ru.sylavan.app.domain.model.InitProfileRequest
import ru.sylavan.app.domain.model.NewUser
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.domain.model.context.toContextRequestModel
import ru.sylavan.app.domain.utils.SaltGeneration
import android.os.Build
import ru.sylavan.app.data.model.request.CartChangedRequest
import ru.sylavan.app.data.model.request.FeedbackMessageRequest
import ru.sylavan.app.data.model.request.ShareRequest
import ru.sylavan.app.data.model.request.UpdateOrderRequest
import ru.sylavan.app.data.model.response.context.toDomainModel
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.ProductUpdate
import ru.sylavan.app.domain.model.createEmptyLocalProduct
import ru.sylavan.app.presentation.model.cart.CartItemsChangedEntity
import okhttp3.MultipartBody
import okhttp3.RequestBody
import ru.sylavan.app.data.model.response.NonReplaceableSettingsItemRequest
import ru.sylavan.app.data.model.response.context.SelectContextResponse
import ru.sylavan.app.data.model.response.order.UpdateParametersResponse
import ru.sylavan.app.data.model.response.order.UpdateProductsResponse
import ru.sylavan.app.domain.model.ContextRequest
import ru.sylavan.app.domain.model.ContextRequestModel
import ru.sylavan.app.domain.model.Email
import ru.sylavan.app.domain.model.SubstitutionRequest
import ru.sylavan.app.domain.model.UpdateUserResponse
import ru.sylavan.app.domain.model.UserUpdateRequest
import ru.sylavan.app.domain.model.ValidateEmail
import ru.sylavan.app.domain.model.ValidateEmailRequest
import ru.sylavan.app.domain.model.context.toAddressDetailsRequest
import ru.sylavan.app.domain.model.order.AddressDetails
import ru.sylavan.app.domain.model.socket.chat.ChatFile
import ru.sylavan.app.domain.model.Module
import ru.sylavan.app.domain.model.Screen
import ru.sylavan.app.domain.model.CommonCarouselModule
import ru.sylavan.app.domain.model.PersonalCarouselModule
import ru.sylavan.app.domain.model.UnknownModule

/**
 * Each constructor parameter is a service for one area of the backend, so adding an endpoint means
 * adding it to the matching service and then adding a pass-through here; moshi is read only by
 * unwrapVoid, to parse shopping-list error bodies.
 */
class GlobusApi(
    private val oldApi: OldApi,
    private val catalogApi: CatalogApi,
    private val authApi: AuthApi,
    private val chatApi: ChatApi,
    private val fileApi: FileApi,
    private val cartApi: CartApi,
    private val checkoutApi: CheckoutApi,
    private val contextApi: ContextApi,
    private val addressMapApi: AddressApi,
    private val profileApi: ProfileApi,
    private val messagesApi: MessagesApi,
    private val cardApi: CardApi,
    private val charityApi: CharityApi,
    private val balanceApi: BalanceApi,
    private val shoppingListsApi: ShoppingListsApi,
    private val staticPagesApi: StaticPagesApi,
    private val storesApi: StoresApi,
    private val mainPageApi: MainPageApi,
    private val faqApi: FaqApi,
    private val feedbackApi: FeedbackApi,
    private val notificationApi: NotificationApi,
    private val moshi: Moshi,
) : Api {

    /**
     * Validates a raw Retrofit Response and returns its body as Any?, so callers must cast the
     * result themselves, as getBannerOffers, getProductByEan and getSearchPreview do. Traced:
     * status 500 throws HttpException carrying the whole call; status 204 returns null; status 200
     * returns body(), which can itself still be null.
     */
    private fun checkResult(call: Response<*>): Any? {
        // raw() is the underlying OkHttp response, so its status code and isSuccessful are read
        // directly instead of through the Retrofit wrapper.
        val response = call.raw()
        if (!response.isSuccessful) throw HttpException(call)
        // The 204 check runs after the success check, so only a successful No Content reply
        // reaches it; callers then receive null rather than a body they would try to unpack.
        return if (response.code == EMPTY_RESPONSE_CODE) {
            null
        } else call.body()
    }

    /**
     * Shared by the shopping-list calls. A 422 reply is never passed on as a result: its error
     * body is parsed as a JSON array of ShoppingListError, and the first entry becomes a
     * ShoppingListException. Every other status goes through checkResult, and the cast back to T?
     * holds because checkResult returns either null or this same call's body.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unwrapVoid(call: Response<T>): T? {
        // 422: в теле ошибки приходит список ошибок списка покупок
        if (call.raw().code == 422) {
            // A 422 without an error body skips parsing and falls through to the HttpException
            // below.
            val errorBody = call.errorBody()
            if (errorBody != null) {
                // The explicit parameterized List type is needed because the generic element type
                // is erased at runtime. The safe-call firstOrNull covers both a null parse result
                // and an empty array.
                val shoppingListError = moshi.parseJson<List<ShoppingListError>>(
                    errorBody.string(),
                    Types.newParameterizedType(List::class.java, ShoppingListError::class.java),
                )?.firstOrNull()
                // Only the first error of the array reaches the domain; any further entries are
                // dropped.
                if (shoppingListError != null) {
                    throw ShoppingListException(shoppingListError.details, shoppingListError.message)
                }
            }
            // Reached when the 422 body is absent, empty or yields no error entry, so the caller
            // still sees an HTTP failure rather than a null result.
            throw HttpException(call)
        }
        // Non-422 statuses are handled here, for example 200 returns the body, 204 returns null
        // and 500 throws HttpException.
        return checkResult(call) as T?
    }

    /**
     * For calls whose body is mandatory. A null from unwrapVoid, meaning a 204 or a successful
     * reply with no body, is turned into HttpException, so callers never have to handle null; 422
     * and other errors surface exactly as in unwrapVoid.
     */
    private fun <T> requireBody(call: Response<T>): T {
        return unwrapVoid(call)
            ?: throw HttpException(call)
    }

    /**
     * Simply invokes the suspending lambda and returns its value. It adds no status check, retry
     * or error mapping, so exceptions from the service call pass straight through.
     */
    private suspend fun <T> response(call: suspend () -> T): T = call()

    /**
     * Runs the call and discards whatever it returns, so the wrapped call is typed as Unit for
     * callers regardless of the service's own return type.
     */
    private suspend fun nullResponse(call: suspend () -> Any?) { call() }

    /**
     * Converts the domain AddressProfile into the request model and returns the whole envelope, so
     * the caller can read the new id from IdWrapper.
     */
    override suspend fun addAddress(addressProfile: AddressProfile): BaseResponse<IdWrapper> {
        return profileApi.addAddress(addressProfile.toAddressDetailsRequest())
    }

    /**
     * Unlike the shopping-list variant below, this unwraps the envelope and returns only the
     * CartChangedResponse payload.
     */
    override suspend fun addAllFavoritesToCard(): CartChangedResponse {
        return cartApi.addFromFavoritesToCart().data
    }

    /**
     * Returns the envelope unchanged; the Unit payload carries nothing, so callers rely on the
     * envelope itself.
     */
    override suspend fun addAllFavoritesToShoppingList(): BaseResponse<Unit> {
        return cartApi.addFromFavoritesToShoppingList()
    }

    /**
     * Whatever the service returns is dropped here; the method only forwards the request object.
     */
    override suspend fun addAllToFavorite(products: AddAllToFavoritesRequest) {
        catalogApi.addAllToFavorite(products)
    }

    /**
     * The reply goes through checkResult only for its status check: a non-2xx raises HttpException
     * and the body is discarded.
     */
    override suspend fun addCard(number: String, code: String) {
        checkResult(cardApi.addCard(AddCardRequest(number, code)))
    }

    override suspend fun addReceiver(receiver: Receiver): BaseResponse<IdWrapper> {
        return profileApi.addReceiver(receiver)
    }

    /**
     * The parameter is already the data-layer request model, written fully qualified, and is
     * forwarded as is.
     */
    override suspend fun addToFavorite(productId: ru.sylavan.app.data.model.request.AddToFavoritesRequest) {
        catalogApi.addToFavorite(productId)
    }

    /**
     * Wraps the list of codes into ApplyPromoCodesRequest; the reply is not read.
     */
    override suspend fun applyPromocodes(promoCodes: List<String>) {
        catalogApi.applyPromoCode(ApplyPromoCodesRequest(promoCodes))
    }

    /**
     * Only the token field of the chat auth reply is returned to the caller.
     */
    override suspend fun authChat(uuid: String): String {
        return chatApi.authChat(ChatAuthRequest(uuid = uuid)).token
    }

    override suspend fun cancelOrder(orderId: Int) {
        checkoutApi.cancelOrder(orderId)
    }

    /**
     * Both the request and the response types here are the data-layer order models, forwarded
     * without mapping; only `data` is returned.
     */
    override suspend fun checkOrderPromoCodes(
        id: String,
        request: ru.sylavan.app.data.model.request.UpdateParametersRequest
    ): ru.sylavan.app.data.model.response.order.UpdateParametersResponse {
        return checkoutApi.checkOrderPromoCodes(id, request).data
    }

    /**
     * Sends the same request shape as applyPromocodes, but to the check endpoint, and returns the
     * result payload.
     */
    override suspend fun checkPromoCodes(promoCodes: List<String>): ru.sylavan.app.data.model.response.CheckPromoCodeResponse {
        return catalogApi.checkPromoCode(ApplyPromoCodesRequest(promoCodes)).data
    }

    /**
     * isEmptyToken is only wrapped in GlobusRetrofitTag.TokenTag and handed to the service with
     * the request; this method does not act on it otherwise.
     */
    override suspend fun clearCart(isEmptyToken: Boolean): ru.sylavan.app.data.model.response.StatusResponse {
        return cartApi.deleteItemsFromCart(GlobusRetrofitTag.TokenTag(isEmptyToken)).data
    }

    /**
     * Builds the confirmation request from the phone number, code and tmpToken and returns the id
     * and token payload from the reply.
     */
    override suspend fun confirmPhone(phoneNumber: String, code: String, tmpToken: String): IdTokenResponse {
        return authApi.confirmPhone(ConfirmPhoneRequest(phoneNumber, code, tmpToken)).data
    }

    /**
     * EMPTY_RESPONSE_CODE is the status that checkResult maps to null. The three *_TYPE values are
     * compared with block.type in getFirstLevelCatalog to pick the category, promotion and
     * thematic blocks; THUMB_TYPE is also reused there as the thematic block's funcBlockPosition.
     */
    companion object {
        const val EMPTY_RESPONSE_CODE = 204

        const val BANNERS_TYPE = 2
        const val CATEGORIES_TYPE = 1
        const val THUMB_TYPE = 3

        /**
         * Copies the display fields of a promotion or thematic entity and adds the block id, name,
         * block position and banner position that analytics needs. The advertising marking is
         * converted with the category id attached, and stays null when the entity has none.
         */
        private fun createCategoryDomain(
            category: CategoryEntityV2,
            funcBlockId: String,
            funcBlockPosition: Int,
            funcBlockName: String,
            bannerPosition: Int
        ) = CategoryEntityV2Domain(
            id = category.id,
            funcBlockId = funcBlockId,
            funcBlockPosition = funcBlockPosition,
            funcBlockName = funcBlockName,
            bannerPosition = bannerPosition,
            is_adult = category.is_adult,
            type = category.type,
            name = category.name,
            bannerImage = category.banner_image,
            colspan = category.colspan,
            link = category.link,
            url = category.url,
            advertisingMarking = category.advertisingMarking?.toDomain(category.id)
        )
    }

    /**
     * Goes to the older service and uses checkResult, so only the status matters; a 204 or any 2xx
     * completes normally.
     */
    override suspend fun confirmProfilePhone(code: String) {
        checkResult(oldApi.confirmProfilePhone(ConfirmProfilePhoneRequest(code)))
    }

    /**
     * The delete reply is not inspected here.
     */
    override suspend fun deleteReceiver(id: String) {
        profileApi.deleteReceiver(id)
    }

    override suspend fun deleteAddress(id: String) {
        profileApi.deleteAddress(id)
    }

    /**
     * Reads the order payload and the envelope's notifications from a single reply; a missing
     * notification list becomes empty, so the second element of the pair is never null.
     */
    override suspend fun createOrderAndGetNotifications(): Pair<CreateOrderResponse, List<NotificationModel>> {
        val response = checkoutApi.createOrder()

        val notifications = response.notifications.orEmpty()
        return Pair(response.data, notifications)
    }

    /**
     * Unwraps the context authorization payload and converts it into the domain model.
     */
    override suspend fun contextAuthorize(): ContextAuthorizeResponseModel {
        val response = contextApi.contextAuthorize().data
        return response.toDomainModel()
    }

    /**
     * The Authorization header is built here from the given authToken instead of the client's
     * default, formatted with Locale.US so the result does not depend on the device locale; the
     * push token and platform go in the body.
     */
    override suspend fun deletePushToken(token: String, authToken: String?, platform: String) {
        authApi.deletePushToken(
            authTokenString = String.format(Locale.US, "Bearer %s", authToken),
            PushTokenRequest(
                token = token,
                platform = platform
            )
        )
    }

    /**
     * Returns null when the reply has no children list, unlike fetchAddresses and fetchRecipients,
     * which substitute an empty list.
     */
    override suspend fun fetchChildren(): List<Child>? {
        val response = profileApi.getСhildren().data

        return response.children
    }

    /**
     * data is asserted non-null, so a reply without data throws NullPointerException here instead
     * of returning.
     */
    override suspend fun deleteMessages(messageIds: List<String>): DeletedMessagesResponse {
        return messagesApi.deleteMessages(MessagesIdsRequest(ids = messageIds)).data!!
    }

    /**
     * The amount is sent as the string the caller gives; the reply body is discarded after the
     * status check.
     */
    override suspend fun donate(amount: String, id: String) {
        checkResult(charityApi.donate(DonateRequest(amount, id)))
    }

    /**
     * Each address is converted to the domain model; a missing addresses field yields an empty
     * list rather than null.
     */
    override suspend fun fetchAddresses(): List<Address> {
        val response = profileApi.getAddresses().data
        return response.addresses?.map { it.toDomainModel() } ?: arrayListOf()
    }

    override suspend fun fetchHints(request: HintInfoRequest):HintInfoResponse {
        return profileApi.getHints(request).data
    }

    /**
     * Each solution parameter is sent as its value, and a null parameter becomes a null field in
     * the body; the reply is converted in the same way as in contextAuthorize.
     */
    override suspend fun contextAuthorizeWithBody(
        purchaseMethodSolution: PurchaseMethodSolutionParam?,
        basketSolution: BasketSolutionParam?
    ): ContextAuthorizeResponseModel {
        val response = contextApi.contextAuthorizeWithBody(
            ContextAuthoriseRequest(
            purchaseMethodSolution = purchaseMethodSolution?.value,
            basketSolution = basketSolution?.value
        )).data
        return response.toDomainModel()
    }

    /**
     * The feedback service returns the config object directly, so there is no envelope to unwrap.
     */
    override suspend fun fetchFeedbackConfig(): FeedbackDataResponse {
        return feedbackApi.fetchFeedbackConfig()
    }

    /**
     * requireBody means a 204 or an empty reply throws HttpException, and a 422 throws
     * ShoppingListException built from the server's first error.
     */
    override suspend fun createShoppingList(userId: String, name: String?): ShoppingListInfo {
        return requireBody(shoppingListsApi.createShoppingList(userId, name))
    }

    /**
     * unwrapVoid accepts a 204 and discards any body, so deletion succeeds on every 2xx and throws
     * on a 422 or any other failure.
     */
    override suspend fun deleteShoppingList(listId: String, userId: String) {
        unwrapVoid(shoppingListsApi.deleteList(listId, userId))
    }

    override suspend fun fetchNewUser(): NewProfile {
        return profileApi.getUser().data
    }

    /**
     * Uses a separate endpoint from fetchNewUser but maps into the same NewProfile type.
     */
    override suspend fun fetchNewUserWithReplacements(): NewProfile {
        return profileApi.fetchNewUserWithReplacements().data
    }

    /**
     * A missing recipients list becomes an empty list.
     */
    override suspend fun fetchRecipients(): List<Receiver> {
        return profileApi.getRecipients().data.recipients ?: ArrayList()
    }

    /**
     * May return null when the profile reply carries no replacements.
     */
    override suspend fun fetchReplacements(): ReplacementResponse? {
        return profileApi.getReplacements().data.replacements
    }

    /**
     * The reply body is required, and is converted with toShoppingListUpdate into the same domain
     * shape that syncShoppingList returns.
     */
    override suspend fun fetchShoppingListUpdates(
        listId: String,
        userId: String,
        storeId: Long,
        lastSyncDateTime: String?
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
     * The older service wraps payloads in `result` instead of `data`; the short store is converted
     * to the domain model.
     */
    override suspend fun fetchStore(storeId: Int): ShortStore {
        return oldApi.fetchStore(storeId)
            .result
            .toDomainModel()
    }

    override suspend fun fetchStoreMessages(storeId: Int): List<ActualMessage> {
        return oldApi.fetchStoreMessages(storeId).result
    }

    /**
     * May return null when the older service sends no status for the store.
     */
    override suspend fun fetchStoreStatusByStoreId(storeId: Int): StoreStatus? {
        return oldApi.fetchStoreStatusByStoreId(storeId).result
    }

    /**
     * Every store in the result list is converted to the domain model in order.
     */
    override suspend fun fetchStores(): List<ShortStore> {
        return this.oldApi.fetchStores().result.map { it.toDomainModel() }
    }

    /**
     * A null filter sends UrlsRequest with its defaults. Any non-null list is wrapped, including
     * an empty one, so emptyList() produces UrlsRequest(UrlFilterRequest([])), which is a
     * different request from null.
     */
    override suspend fun fetchUrls(filter: List<String>?): List<Url> {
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

    /**
     * Each active order from the cart service is mapped into the shopping_list Order domain model.
     */
    override suspend fun getActiveOrders(): List<Order> {
        return this.cartApi.getActiveOrders().data.map { it.toDomainModel() }
    }

    /**
     * include is assigned after conversion and overrides whatever toSecondLevelRequest set, so the
     * reply embeds tags and products; the whole envelope is returned.
     */
    override suspend fun getAlreadyBoughtCatalog(
        request: ProductsRequest,
    ): BaseResponse<AlreadyBoughtEntity> {
        val secondLevelRequest = request.toSecondLevelRequest()
        secondLevelRequest.include = listOf("tags", "products")

        return this.catalogApi.getAlreadyBought(secondLevelRequest)
    }

    /**
     * Uses the same UpdateParametersRequest body as checkOrderPromoCodes but a different endpoint,
     * and returns the promo code list payload.
     */
    override suspend fun getAvailablePromoCodes(id: String, request: UpdateParametersRequest): PromoCodesResponse {
        return checkoutApi.getOrderPromoCodes(id, request).data
    }

    override suspend fun getBalance(): BalanceResponse =
        balanceApi.getBalance().data

    /**
     * The request is flattened into a query map. Because the reply passes through checkResult, a
     * 204 and a reply without bannerOffers both give an empty list, while a non-2xx throws.
     */
    override suspend fun getBannerOffers(request: BannerOffersRequest): List<BannerOffer> {
        val call = oldApi.getBannerOffers(request.constructQueryMap())
        return (checkResult(call) as BannerOffersResponse?)?.bannerOffers.orEmpty()
    }

    /**
     * SkipRefreshTokenTag goes with the request, and null is returned when either the data or its
     * cartBannerTape is absent.
     */
    override suspend fun getBasketBannerTape(): CartBannerTapeResponse? {
        return cartApi.getBasketBannerTape(RetrofitTag.SkipRefreshTokenTag)
            .data
            ?.cartBannerTape
    }

    /**
     * Same tag as getBasketBannerTape; null when the preview data or its products list is missing.
     */
    override suspend fun getBasketProductsPreview(): List<BasketProductPreviewResponse>? {
        return cartApi.getBasketProductsPreview(RetrofitTag.SkipRefreshTokenTag)
            .data
            ?.products
    }

    /**
     * Each card in the wrapper is converted to the domain Card; the cards list itself is read
     * without a null fallback.
     */
    override suspend fun getCards(): List<Card> {
        val response: BaseResponse<CardWrapper> = cardApi.getCards()
        return response.data.cards.map { it.toDomainModel() }
    }

    override suspend fun getCartInfo(): CartEntity {
        return cartApi.getItemsFromCart().data
    }

    override suspend fun getCharityConfig(): CharityConfig {
        return charityApi.getCharityConfig().data
    }

    /**
     * Returns the OkHttp ResponseBody unread, so the caller owns it and has to consume or close
     * it.
     */
    override suspend fun getChatFile(link: String): ResponseBody {
        return fileApi.getChatFile(link)
    }

    /**
     * The chat service returns the history object directly, with no envelope to unwrap.
     */
    override suspend fun getChatHistory(page: Int): ChatMessagesHistory {
        return chatApi.getMessageHistory(page)
    }

    override suspend fun getCheckoutAndNotifications(): Pair<CheckoutResponse, List<NotificationModel>> {
        val res = checkoutApi.getCheckout()

        val checkout = res.data
        val notifications = res.notifications

        // A missing notifications list becomes empty.
        return checkout to (notifications.orEmpty())
    }

    /**
     * A null lastDisplayDate is sent as a null field in the request.
     */
    override suspend fun getJalsaNex(lastDisplayDate: String?): JalsaNexResponse {
        val request =
            JalsaNexRequest(lastDisplayDate = lastDisplayDate)

        return mainPageApi.getJalsaNex(request).data
    }

    /**
     * navigationOnError only travels with the request inside RetrofitTag.NavigationTag; this
     * method does not read it.
     */
    override suspend fun getContext(navigationOnError: Boolean): ContextResponseModel {
        return contextApi.getContext(RetrofitTag.NavigationTag(navigationOnError)).data
    }

    /**
     * Example: a deliveryPrice of 14900 returns 149.0, while a missing price returns 0.0 rather
     * than null, so callers cannot tell a missing price from a free delivery.
     */
    override suspend fun getDeliveryPrice(point: Point): Double {
        val lat = point.latitude
        val lon = point.longitude
        // The price arrives in kopecks
        return catalogApi.getDeliveryPrice(lat, lon).data
            .deliveryPrice?.div(100.0) ?: 0.0
    }

    /**
     * Builds the first catalog level from the blocks list. find takes the first block of each
     * type, so any later duplicates are ignored, and a missing block yields an empty list.
     * Promotions and thematics become flat CategoryEntityV2Domain lists, while category groups
     * become parent Category nodes holding child Categories, each with its analytics map.
     */
    override suspend fun getFirstLevelCatalog(): FirstLevelModel {
        val response = catalogApi.getFirstLevelCatalog()
        return response.data.blocks.let { block ->
            // Only groups that actually contain items are shown
            val groups = block.find { it.type == CATEGORIES_TYPE }?.payload_category_groups?.groups
                ?.filter { it.items.isNotEmpty() }.orEmpty()

            // Promotions use a fixed block position of 1 and the raw zero-based index as
            // bannerPosition, so the third banner gets bannerPosition 2.
            val promotions = block.find { it.type == BANNERS_TYPE }?.payload_promotions?.items?.mapIndexed { index, banner ->
                createCategoryDomain(
                    category = banner,
                    funcBlockId = "payload_promotions",
                    funcBlockName = "Акции",
                    funcBlockPosition = 1,
                    bannerPosition = index
                )
            }.orEmpty()

            // Thematics reuse THUMB_TYPE, which is 3, as their block position, and also pass the
            // zero-based index unchanged.
            val thumbnails = block.find { it.type == THUMB_TYPE }?.payload_thematics?.items?.mapIndexed { index, category ->
                createCategoryDomain(
                    category = category,
                    funcBlockId = "payload_thematics",
                    funcBlockName = "Рекомендуем",
                    funcBlockPosition = THUMB_TYPE,
                    bannerPosition = index
                )
            }.orEmpty()

            // Without uiConfig, or when either color is missing, the title color falls back to
            // TitleColor.Black for that theme.
            val uiConfig = response.data.uiConfig
            val catalogUIConfigData = CatalogUIConfigDomain(
                lightThemeTitleColor = uiConfig?.lightThemeTitleColor ?: TitleColor.Black,
                darkThemeTitleColor = uiConfig?.darkThemeTitleColor ?: TitleColor.Black
            )

            // Group and item positions here are passed through plus1, whereas promotions and
            // thematics above use the raw indexes; mapIndexedNotNull drops groups that map to
            // null.
            val categories = groups.mapIndexedNotNull { groupIndex, group ->
                val groupName = group.name
                val groupPosition = groupIndex.plus1()
                // Arguments are positional, so their order must match the Category constructor. A
                // missing link category id or name becomes an empty string, and a missing link
                // type falls back to SEARCH_TYPE. The advertising marking, when present, carries
                // the same analytics parameters plus a button_id of adv_marking.
                val items = group.items.mapIndexed { itemIndex, category ->
                    Category(
                        category.id,
                        category.link?.payload_lvl_2?.category_id ?: "",
                        category.name ?: "",
                        category.banner_image,
                        null,
                        category.is_adult,
                        Colspan.fromValue(category.colspan),
                        null,
                        category.link?.type ?: ProductListParameters.LinkType.SEARCH_TYPE,
                        category.advertisingMarking?.let { marking ->
                            BannerAdvertisingMarkingBusinessEntity(
                                marking.description,
                                marking.advertiser,
                                marking.erid,
                                category.id,
                                mapOf(
                                    "button_id" to "adv_marking",
                                    "funct_block_id" to "payload_category_groups",
                                    "funct_block_name" to groupName,
                                    "funct_block_position" to groupPosition,
                                    "banner_id" to (category.id ?: ""),
                                    "banner_position" to itemIndex.plus1()
                                )
                            )
                        },
                        mapOf(
                            "funct_block_id" to "payload_category_groups",
                            "funct_block_name" to groupName,
                            "funct_block_position" to groupPosition,
                            "banner_id" to (category.id ?: ""),
                            "banner_position" to itemIndex.plus1()
                        )
                    )
                }.toList()
                if (items.isEmpty()) {
                    null
                } else {
                    // The parent node's id is the literal text "null", not a null reference. It
                    // has an empty link id, UNDEFINED colspan and the group's items as children,
                    // and carries no marking or analytics map.
                    Category(
                        "null",
                        "",
                        group.name,
                        null,
                        null,
                        null,
                        Colspan.UNDEFINED,
                        items,
                        ProductListParameters.LinkType.SEARCH_TYPE,
                        null,
                        null
                    )
                }
            }

            // Assembles the model from the three lists and the resolved theme colors; every list
            // is non-null because of the orEmpty fallbacks above.
            FirstLevelModel(
                promotions = promotions,
                categories = categories,
                thematics = thumbnails,
                uiConfig = catalogUIConfigData
            )
        }
    }

    /**
     * Each topic from the reply is converted to its presentation-layer domain type.
     */
    override suspend fun getFaqTopics(): List<FaqTopicDomain> {
        val response = faqApi.getTopics()
        return response.data.map { it.toDomain() }
    }

    /**
     * The questions for themeId are converted in the same way as the topics.
     */
    override suspend fun getFaqTopicQuestions(themeId: Int): List<FaqQuestionDomain> {
        val response = faqApi.getQuestionsList(themeId)
        return response.data.map { it.toDomain() }
    }

    /**
     * A null page number requests page 1, and null filters or ranges are sent as empty lists,
     * while selectedTags goes through as categories unchanged, null included.
     */
    override suspend fun getFavoritesProducts(request: ProductsRequest): BaseResponse<FavoriteProductEntity> {
        val favoriteRequest = FavoriteRequest(
            sort = request.sort,
            filter = Filter(
                filter = request.filters.orEmpty(),
                range = request.ranges.orEmpty(),
                categories = request.selectedTags
            ),
            pagination = PaginationRequestModel(
                page = request.pageNumber ?: 1

            )
        )
        return catalogApi.getFavoritesProducts(favoriteRequest)
    }

    override suspend fun getFilters(request: FiltersRequest): FiltersResponse {
        return catalogApi.getFilters(secondLevelRequest = request).data
    }

    /**
     * After conversion, the offer's notifications are replaced with the envelope's notifications
     * converted to the domain model, or with an empty list when the envelope has none.
     */
    override suspend fun getIndividualBanner(): IndividualOffer {
        val response = mainPageApi.getIndividualBanner()
        return response.data.toDomainModel().copy(notifications = response.notifications.orEmpty().map { it.toDomainModel() })
    }

    override suspend fun getIndividualBannerDetails(
        bannerDetailBody: BannerDetailBody
    ): IndividualBanner {
        return mainPageApi.getIndividualBannerDetails(bannerDetailBody).data.toDomainModel()
    }

    override suspend fun getLKContext(
        navigationOnError: Boolean
    ): LKContextResponse {
        // Uses the same navigation tag mechanism as getContext, but a different context endpoint.
        return contextApi.getLKContext(RetrofitTag.NavigationTag(navigationOnError)).data
    }

    override suspend fun getLimits(): Limits {
        return profileApi.getProfileLimits().data.toDomainModel()
    }

    /**
     * The text form of the list is a mandatory body, so a 204 raises HttpException.
     */
    override suspend fun getListAsText(listId: String, storeId: Long): String {
        return requireBody(shoppingListsApi.getListAsText(listId, storeId))
    }

    /**
     * The invitation link is read from the message field of the reply.
     */
    override suspend fun getListInvitationLink(listId: String): String {
        return profileApi.getListInvitationLink(listId).data.message
    }

    /**
     * Forward geocoding: the address text is sent together with the caller's apiKey, and the
     * geocoder reply is returned unchanged.
     */
    override suspend fun getLocationFromSuggestion(address: String, apiKey: String): GeocoderResponse {
        return addressMapApi.getAddress(apiKey, address)
    }

    /**
     * The service returns a raw Response because the header is needed, so success is checked here.
     * A missing body or a missing mobappverandroid header throws NullPointerException.
     * emailDateTimer is only passed into the domain conversion.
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

    /**
     * The polygons are returned exactly as received, three levels of nested lists with no
     * conversion.
     */
    override suspend fun getMapPolygons(): List<List<List<Double>>> {
        return contextApi.getMapPolygons().data.mapPolygons
    }

    /**
     * Pagination is left out only when page and perPage are both 0. For example, page=0 with
     * perPage=20 still sends Pagination(20, 0); note that perPage comes first in that constructor.
     */
    override suspend fun getMessages(
        page: Int,
        perPage: Int,
        filter: MessagesFilter?
    ): MessagesResponse {
        return messagesApi.getNewMessages(
            request = MessagesRequest(
                filter = filter,
                pagination = if (page == 0 && perPage == 0) null else Pagination(perPage, page)
            )
        ).data
    }

    override suspend fun getMessagesUnreadCount(): Int {
        // A missing count is reported as 0.
        return messagesApi.getNewMessagesUnreadCount().data.count ?: 0
    }

    /**
     * lastMessageId is forwarded as is, and the messages list is returned without conversion.
     */
    override suspend fun getMissingMessages(lastMessageId: String): List<ChatMessage> {
        return chatApi.getMissingMessages(lastMessageId).messages
    }

    override suspend fun getMoreData(): MoreData {
        return catalogApi.getMoreData().data.toDomainModel()
    }

    /**
     * The parameter name is shadowed by the converted request, so `request` below refers to the
     * second-level request.
     */
    override suspend fun getOblevexCatalog(request: ProductsRequest): BaseResponse<OblevexEntity> {
        val request = request.toSecondLevelRequest(true)
        // Asks the server to embed tags, category and products in the oblevex response; dropping
        // an entry leaves that part absent from the result.
        request.include = listOf("tags", "category", "products")
        return catalogApi.getOblevex(request)
    }

    override suspend fun getOfflineOrderDetail(id: String): ReceiptOrderResponse {
        return profileApi.getOfflineOrderDetail(id).data
    }

    override suspend fun getOnlineOrderDetail(id: String): OnlineOrderDetailResponse {
        return profileApi.getOnlineOrderDetail(id).data
    }

    /**
     * All filters are forwarded by name, and nulls are sent as null; no defaults are applied here.
     */
    override suspend fun getSyviDor(
        startDate: String?,
        endDate: String?,
        type: String?,
        lastDate: String?,
        categoryCode: String?,
        buyCode: List<String>?,
        statusCode: List<String>?,
        operationCode: String?,
        gmCode: List<String>?
    ): OperationHistoryResponse {
        return profileApi.getSyviDor(
            startDate = startDate,
            endDate = endDate,
            type = type,
            lastDate = lastDate,
            categoryCode = categoryCode,
            buyCode = buyCode,
            statusCode = statusCode,
            operationCode = operationCode,
            gmCode = gmCode,
        ).data
    }

    override suspend fun getOrder(id: String): UpdatingOrderResponse {
        return checkoutApi.getOrder(id).data
    }

    /**
     * A missing notification list becomes empty, so the pair always holds a non-null list.
     */
    override suspend fun getOrderParametersAndNotifications(
        id: String,
        request: UpdateParametersRequest
    ): Pair<ParametersResponse, List<NotificationModel>> {
        return checkoutApi.getOrderParameters(
            id,
            request
        ).run {
            Pair(
                data,
                notifications ?: emptyList()
            )
        }
    }

    /**
     * The domain Parameters are converted with fromDomainModel before sending; notifications are
     * handled as in getOrderParametersAndNotifications.
     */
    override suspend fun getOrderProductsAndNotifications(
        id: Int,
        parameters: Parameters
    ): Pair<OrderProductsResponse, List<NotificationModel>> {
        return checkoutApi.getOrderProducts(
            id,
            parameters.fromDomainModel()
        ).run {
            Pair(
                data,
                notifications ?: emptyList()
            )
        }
    }

    override suspend fun getOrderRecipients(): List<RecipientResponse> {
        return checkoutApi.getOrderRecipients().data.recipients
    }

    override suspend fun getOrderTimeSlots(): TimeSlotsResponse {
        return checkoutApi.getOrderTimeSlots().data
    }

    /**
     * SkipRefreshTokenTag goes with the request; the result is null when the data or its products
     * are absent.
     */
    override suspend fun getOrdersProductsPreview(
        orderId: Int,
        request: NonReplaceableSettingsRequest
    ): List<NonReplaceableSettingsItemResponse>? {
        return cartApi.getOrdersProductsPreview(
            orderId = orderId,
            request = request,
            contextInitializingTag = RetrofitTag.SkipRefreshTokenTag
        ).data?.products
    }

    override suspend fun getPaymentMethods(): PaymentMethodsResponse {
        return checkoutApi.getPaymentMethods().data
    }

    override suspend fun getPickupPoints(): PickUpPointsResponse = contextApi.getPickUpPoints().data

    /**
     * The whole envelope is returned instead of only data.
     */
    override suspend fun getProduct(id: String): BaseResponse<ProductResponse> =
        catalogApi.getProduct(PdpRequest(id))

    override suspend fun getProductAvailability(productId: String): NewAvailabilitiesResponse {
        return catalogApi.getProductAvailability(AvailabilityRequestModel(productId)).data
    }

    /**
     * checkResult makes a 204 return null, and the unchecked cast assumes the successful body is a
     * BaseResponse of ProductEntity; the product is then read from its data.
     */
    override suspend fun getProductByEan(
        barcode: String,
        storeId: String
    ): ProductEntity? {
        val result = checkResult(catalogApi.getProductByEan(BarcodeRequest(barcode)))
        return (result as BaseResponse<ProductEntity>?)?.data
    }

    override suspend fun getProductCarousel(pdpRequest: PdpRequest): ProductCarouselEntity {
        return catalogApi.getProductCarousel(pdpRequest).data
    }

    override suspend fun getProductListByIds(
        storeId: Int,
        productIds: List<String>
    ): List<ProductEntity>? {
        // Null when the reply has no products or no items.
        return catalogApi.searchProductByIds(SearchProductsByIdsRequest(storeId, productIds))
            .data.products?.items
    }

    override suspend fun getProfile(): ProfileResponse = authApi.getProfile().data

    override suspend fun getProfilePromoCodes(): List<PromoCode> =
        profileApi.getPromoCodes().data.promos

    override suspend fun getPromocodes(): PromoCodesResponse = catalogApi.getPromoCodes().data

    /**
     * Sends the given OfferRequest to the combo endpoint and returns the whole envelope.
     */
    override suspend fun getPromotionOffers(tallaRioRequest: OfferRequest): BaseResponse<OfferEntity> {
        return catalogApi.getPromotionOffersCombo(tallaRioRequest)
    }

    override suspend fun getReceiptOrderDetail(id: String, type: String): ReceiptOrderResponse {
        return profileApi.getReceiptOrderDetail(id, type).data
    }

    override suspend fun getReceiptShare(
        operationType: String,
        receiptNumber: String
    ): ReceiptShareFileResponse {
        // The operation type and receipt number are packed into a ReceiptShareFileRequest, and the
        // file payload of the reply is returned.
        return profileApi.getReceiptShare(
            ReceiptShareFileRequest(
                operationType,
                receiptNumber
            )
        ).data
    }

    override suspend fun getSearchPreview(
        request: String,
        isAiSearchModeEnabled: Boolean
    ): SearchPreviewResponse? {
        // The flag selects the AI or the standard preview endpoint, each with its own request
        // type; both pass through checkResult, so a 204 gives a null result.
        val result = if (isAiSearchModeEnabled) {
            checkResult(catalogApi.aISearchPreview(AISearchQueryRequest(request)))
        } else {
            checkResult(catalogApi.searchPreview(SearchQueryRequest(request)))
        }
        return (result as BaseResponse<SearchPreviewResponse>?)?.data
    }

    override suspend fun getSearchResult(request: ProductsRequest, isAiSearchModeEnabled: Boolean): BaseResponse<SecondLevelEntity> {

        // In AI mode filter values and selected tags are dropped and only ranges are kept;
        // standard mode sends all three.
        val filter = if (isAiSearchModeEnabled) {
            Filter(null, range = request.ranges.orEmpty(), categories = null)
        } else {
            Filter(filter = request.filters.orEmpty(), range = request.ranges.orEmpty(), categories = request.selectedTags)
        }

        // The first positional argument is left null. A null page number requests page 1, and
        // include asks for tags and products only in standard mode.
        val secondLevelRequest = SecondLevelRequest(
            null,
            sort = request.sort,
            pagination = PaginationRequestModel(page = request.pageNumber ?: 1),
            filter = filter,
            include = if (!isAiSearchModeEnabled) listOf("tags", "products") else null,
            query = request.searchQuery
        )

        // The request built above goes to the endpoint that matches the mode, and its whole
        // envelope is returned.
        return if (isAiSearchModeEnabled) {
            catalogApi.aIsearchResult(secondLevelRequest)
        } else {
            catalogApi.searchResult(secondLevelRequest)
        }
    }

    override suspend fun getSecondLevelCatalog(request: ProductsRequest): BaseResponse<SecondLevelEntity> {
        // Unlike getAlreadyBoughtCatalog and getOblevexCatalog, include is left as
        // toSecondLevelRequest set it.
        val secondLevelRequest = request.toSecondLevelRequest()
        return catalogApi.getSecondLevelCatalog(secondLevelRequest)
    }

    override suspend fun getShoppingLists(userId: String): List<ShoppingList> {
        // The list of lists is a mandatory body, and each entry is converted with the fixed
        // arguments false and null.
        return requireBody(shoppingListsApi.getShoppingLists(userId)).map {
            it.toDomainModel(false, null)
        }
    }

    /**
     * Takes the first page of the first section in the reply; an empty data list or a missing
     * pages list yields null.
     */
    override suspend fun getSinglePage(page: Int): Page? {
        return staticPagesApi.getSinglePage(page)
            .data.firstOrNull()?.pages?.firstOrNull()?.transformToModel()
    }

    /**
     * Same first-page extraction as getSinglePage, but from the section endpoint.
     */
    override suspend fun getSingleSection(section: Int): Page? {
        return staticPagesApi.getSectionPage(section)
            .data.firstOrNull()?.pages?.firstOrNull()?.transformToModel()
    }

    override suspend fun getStaticPages(page: Int, section: Int): SectionData {
        // The whole static-page reply is transformed into SectionData.
        return staticPagesApi.getStaticPage(page, section).transformToModel()
    }

    override suspend fun getStoreDetailed(storeId: Int): StoreDetailedDomain {
        return storesApi.getStoreDetails(storeId).data.toDomain()
    }

    override suspend fun getStores(): StoresResponse {
        return contextApi.getStores().data
    }

    /**
     * Each store in the list is converted to its domain type in order.
     */
    override suspend fun getStoresList(): List<StoresListDomain> {
        return storesApi.getStoresList()
            .data
            .map { it.toDomain() }
    }

    override suspend fun getStoresNew(): List<StoreResponseNew> {
        return contextApi.getStoresNew().data
    }

    override suspend fun getSubstitutionTypes(): List<SubstitutionType> {
        return profileApi.getSubstitutionTypes().data.substitutions
    }

    /**
     * The coordinates are joined as "first,second" in the pair's own order, for example (55.7,
     * 37.6) becomes "55.7,37.6", and sent as the geocode query with the key.
     */
    override suspend fun getSuggestionsLocation(
        location: Pair<Double, Double>,
        apiKey: String
    ): GeocoderResponse {
        return addressMapApi.getAddress(apiKey = apiKey, geocode = "${location.first},${location.second}")
    }

    override suspend fun getTabBarData(): TabBarResponse {
        return contextApi.getTabBar().data
    }

    override suspend fun getTextPage(id: Int): TextPage {
        return oldApi.getTextPage(id)
    }

    override suspend fun ignoreInfoNotification(notificationId: Int) {
        // The id is wrapped into the NotificationId request body; the reply is not read.
        contextApi.ignoreInfoNotification(NotificationId(notificationId = notificationId))
    }

    /**
     * Only the status check of checkResult is used; the body is discarded.
     */
    override suspend fun initProfile(initProfileRequest: InitProfileRequest) { checkResult(oldApi.initProfile(initProfileRequest)) }

    /**
     * The join reply must have a body, and its shoppingListData is converted with the same fixed
     * arguments as in getShoppingLists.
     */
    override suspend fun joinList(userId: String, token: String) =
        requireBody(shoppingListsApi.joinList(userId, token)).shoppingListData.toDomainModel(false, null)

    /**
     * Only the list's id is sent, and the required body is returned in the service's own type.
     */
    override suspend fun leaveListAndCopy(shoppingList: ShoppingList, userId: String) =
        requireBody(shoppingListsApi.leaveAndCopyList(shoppingList.shoppingListId, userId))

    override suspend fun logAuthorizedStartup() { authApi.logAuthorizedStartup() }

    /**
     * The flag selects logout from all devices or from this one; either way a non-2xx throws
     * HttpException.
     */
    override suspend fun logout(isForAllDevices: Boolean) { checkResult(if (isForAllDevices) authApi.logoutFromAll() else authApi.logout()) }

    // Returns false when the status request fails.
    override suspend fun markPushStatus(
        notificationId: String?,
        token: String?,
        type: PushStatus?,
        outboundId: String?,
        sender: String?,
        platform: String?
    ): Boolean {
        // Null inputs are normalised before sending: notificationId, token and platform become
        // empty strings and type falls back to PushStatus.none, while outboundId and sender may
        // still be sent as null.
        val request = PushStatusRequest(
            notificationId.orEmpty(),
            token.orEmpty(),
            type ?: PushStatus.none,
            outboundId,
            sender,
            platform.orEmpty()
        )
        // Any Exception from the call is caught, so failures are never passed to the caller, and
        // the reply content is not inspected: true only means the call returned without throwing.
        return try {
            notificationApi.markPushStatus(request)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Like deleteMessages, this asserts the reply data is non-null.
     */
    override suspend fun markRead(messageIds: List<String>) = messagesApi.markRead(MessagesIdsRequest(messageIds)).data!!

    /**
     * The domain AppContext is converted to its request model, and the data payload is returned.
     */
    override suspend fun postContext(contextModel: AppContext) =
        contextApi.postContext(contextModel.toContextRequestModel()).data

    /**
     * The domain user is converted with fromDomainModel; the service reply is returned as is.
     */
    override suspend fun register(
        user: NewUser
    ) = authApi.register(user.fromDomainModel())

    override suspend fun removeProductFromFavorite(id: String) = catalogApi.removeProductFromFavorites(id)

    /**
     * unwrapVoid lets a 422 surface as ShoppingListException, while a 204 or any other 2xx
     * completes without reading a body.
     */
    override suspend fun renameShoppingList(listId: String,
                                            newName: String
    ) { unwrapVoid(shoppingListsApi.renameShoppingList(listId, newName)) }

    /**
     * getSalt returns a pair: its second element goes into CodeRequest together with the phone
     * number, and its first is passed as a separate argument to requestCode. The reply's otpTicket
     * is the result.
     */
    override suspend fun requestCode(phoneNumber: String, resources: Resources) =
        SaltGeneration.getSalt(phoneNumber, resources).let { salt ->
            authApi.requestCode(
                CodeRequest(phoneNumber, salt.second), salt.first
            ).data.otpTicket
        }

    /**
     * This variant sends CodeRequest with only the phone number and goes through checkResult,
     * discarding the body.
     */
    override suspend fun requestProfileCode(phoneNumber: String) { checkResult(oldApi.requestProfileCode(CodeRequest(phoneNumber))) }

    override suspend fun resendConfirmEmail() = profileApi.resendConfirmEmail().data

    override suspend fun sendEmailConfirmation() {
        checkResult(profileApi.sendEmailConfirmation())
    }

    override suspend fun sendFeedbackMessage(request: FeedbackMessageRequest) {
        checkResult(feedbackApi.sendFeedbackMessage(request))
    }

    /**
     * The device manufacturer and model from android.os.Build are added to the token and
     * notification flag, so each registration identifies the device.
     */
    override suspend fun sendPushToken(token: String, areNotificationsEnabled: Boolean, platform: String) {
        val pushTokenRequest =
            PushTokenRequest(token, platform, Build.MANUFACTURER, Build.MODEL, areNotificationsEnabled)
        // Only the status is checked; a non-2xx raises HttpException.
        checkResult(authApi.sendPushToken(pushTokenRequest))
    }

    override suspend fun setBasketNonReplaceableItems(request: NonReplaceableSettingsRequest): Boolean {
        // Only the HTTP status of the call is reported
        return cartApi.setBasketNonReplaceables(request, RetrofitTag.SkipRefreshTokenTag).isSuccessful
    }

    override suspend fun shareProduct(id: String): String {
        // The share type is fixed to "pdp", and only the share text of the reply is returned.
        val request = ShareRequest("pdp", id)
        val response = catalogApi.share(request).data
        return response.shareText
    }

    override suspend fun syncShoppingList(listId: String, userId: String, storeId: Long, productUpdates: List<ProductUpdate>, lastSyncDateTime: String?): ShoppingListUpdate {
        // Unlike fetchShoppingListUpdates, lastSyncDateTime is forwarded here along with the
        // product updates, so the server sees the client's last sync point.
        val shoppingListResponse = shoppingListsApi.syncShoppingList(listId, userId, storeId, productUpdates, lastSyncDateTime)
        // A missing body throws HttpException, and a 422 becomes ShoppingListException through
        // unwrapVoid.
        val body = requireBody(shoppingListResponse)
        return body.toShoppingListUpdate()
    }

    override suspend fun updateAddress(id: String, address: AddressProfile) {
        // The domain address is converted to the request model; the reply is not read.
        profileApi.updateAddress(id, address.toAddressDetailsRequest())
    }

    override suspend fun updateItemCount(localProduct: LocalProduct): CartItemsChangedEntity {
        val request = CartChangedRequest.fromLocalProduct(localProduct)
        // The reply data is cast to CartChangedResponse before use.
        val data = cartApi.changeItemCount(request).data as CartChangedResponse
        // When the server reports changed conditions, the result is a placeholder local product
        // with the converted diffs, and the per-item results are not processed.
        if (!data.conditionsDiff.isNullOrEmpty()) {
            return  CartItemsChangedEntity(
                createEmptyLocalProduct(),
                conditionsDiff = data.conditionsDiff?.map{ it.toDomainModel() })
        }
        // Only items whose isReloadNeeded is exactly true are listed for reload; for example
        // results A(true), B(null) and C(false) give [A].
        return CartItemsChangedEntity.fromCartChangedResponse(
            localProduct,
            data,
            data.result.filter { it.isReloadNeeded == true }.map { it.id })
    }

    override suspend fun updateItemCountFromOrderDetail(cartChangedRequest: CartChangedRequest): CartChangedResponse {
        // Same endpoint as updateItemCount, but the caller's request is sent as is and the raw
        // payload comes back without conversion.
        return cartApi.changeItemCount(cartChangedRequest).data
    }

    override suspend fun updateOrderAndGetNotifications(
        orderRequest: UpdateOrderRequest
    ): Pair<CheckoutResponse?, List<NotificationModel>> {
        val response = checkoutApi.updateOrder(orderRequest)
        // The reply is read with safe calls, so a null reply produces Pair(null, empty list).
        return Pair(response?.data, response?.notifications ?: listOf())
    }

                    // notifications

    override suspend fun updateOrderParametersAndGetNotifications(
        id: String,
        request: UpdateParametersRequest
    ): Pair<UpdateParametersResponse, List<NotificationModel>> =
        response { checkoutApi.updateOrderParameters(id, request) }.let {
            // response only runs the call; the order payload is paired with the notifications, and
            // a missing list becomes empty.
            val order = it.data
            val notifications = it.notifications ?: listOf()
            Pair(order, notifications)
        }

    override suspend fun updateOrderProductsAndGetNotifications(
        id: String,
        request: UpdateParametersRequest
    ): Pair<UpdateProductsResponse, List<NotificationModel>> =
        request.apply { isAddingOrder = false }.run {
            response { checkoutApi.updateProductsQuantityFromOrder(id, this) }
        }.let {
            val order = it.data
            val notifications = it.notifications ?: listOf()
            Pair(order, notifications)
        }

    override suspend fun updateOrderProductsQuantityAndGetNotifications(
        products: List<LocalProduct>,
        id: Int,
        nonReplaceableSettingsItems: List<NonReplaceableSettingsItemRequest>?
    ): List<NotificationModel> {
        // Builds the request from the local products and marks it with productSolution and
        // isAddingOrder, attaching the non-replaceable settings, which may be null. The order id
        // is sent as a string, and only the notifications are returned; the order payload is
        // dropped.
        return UpdateParametersRequest.arrayFromLocalProducts(products)
            .apply {
                productSolution = true
                isAddingOrder = true
                this.nonReplaceableSettingsItem = nonReplaceableSettingsItems
            }.run {
            response {
                checkoutApi.updateProductsQuantityFromOrder(id.toString(), this)
            }
        }.notifications ?: listOf()
    }

    override suspend fun updateReceiver(id: String, receiver: Receiver) {
        // nullResponse discards the service result, so this returns Unit.
        nullResponse { profileApi.updateReceiver(id, receiver) }
    }

    override suspend fun updateSubstitution(type: SubstitutionRequest) {
        nullResponse { profileApi.updateSubstitution(type) }
    }

    /**
     * The default-authorized variant; the other overload below passes an explicit bearer token.
     */
    override suspend fun updateUser(user: UserUpdateRequest): UpdateUserResponse =
        response { profileApi.updateUser(user) }

    /**
     * The file becomes a multipart form part named "file" with the caller's file name, and the
     * upload reply is returned as the ChatFile.
     */
    override suspend fun uploadChatFile(file: RequestBody, fileName: String): ChatFile =
        MultipartBody.Part.createFormData("file", fileName, file)
            .let { fileApi.upload(it) }

    /**
     * The single address is wrapped into an Email, a one-item list and a ValidateEmailRequest;
     * first() throws NoSuchElementException when the results list is empty.
     */
    override suspend fun validateEmail(email: String): ValidateEmail =
        email.let(::Email).let(::listOf).let(::ValidateEmailRequest)
            .let { authApi.validateContacts(it) }
            .data.results
            .first()

    /**
     * The bearer header is built from authToken and passed to the service alongside the update.
     */
    override suspend fun updateUser(user: UserUpdateRequest, authToken: String): UpdateUserResponse =
        "Bearer $authToken".let { profileApi.updateUser(user, it) }

    /**
     * A non-blank address id sends only addressId; otherwise the full converted address is sent,
     * which is null when addressDetails is null. For example, an id of "" sends the address
     * fields. pvzId goes as a string, and the context is wrapped with purchaseMethodSolution
     * before posting.
     */
    override suspend fun postContext(
        storeId: Long?,
        purchaseMethod: Int,
        addressDetails: AddressDetails?,
        pvzId: Long?,
        purchaseMethodSolution: String?
    ): SelectContextResponse =
        addressDetails?.toAddressDetailsRequest().let { address ->
            if (!addressDetails?.id.isNullOrBlank())
                // The address conversion above runs even on this branch, where the converted
                // address is not used.
                ContextRequest(
                    purchaseMethod = purchaseMethod,
                    storeId = storeId,
                    pvzId = pvzId?.toString(),
                    addressId = addressDetails?.id
                )
            else
                ContextRequest(
                    purchaseMethod = purchaseMethod,
                    storeId = storeId,
                    pvzId = pvzId?.toString(),
                    address = address
                )
        }.let {
            ContextRequestModel(
                context = it,
                purchaseMethodSolution = purchaseMethodSolution
            )
        }.run { contextApi.postContext(this) }.data

    /**
     * The plain holder that createCategoryDomain fills for the promotion and thematic lists of
     * FirstLevelModel. It pairs the entity's display fields with the block and banner positions
     * used for analytics; advertisingMarking defaults to null.
     */
    class CategoryEntityV2Domain(
        val id: String?,
        val funcBlockId: String,
        val funcBlockPosition: Int,
        val funcBlockName: String,
        val bannerPosition: Int,
        val is_adult: Boolean?,
        val type: Int?,
        val name: String?,
        val bannerImage: String?,
        val colspan: Int,
        val link: String?,
        val url: String?,
        val advertisingMarking: BannerAdvertisingMarkingBusinessEntity? = null
    )

    /** The screen's modules as domain types, without empty carousels and modules of unknown type. */
    override suspend fun getScreenModules(storeId: Int, screen: Screen): List<Module> {
        /**
         * Each module is converted first and the filters run afterwards, so the removal rules
         * apply to the domain types. The surviving modules keep the server's order; screen.query
         * selects the screen in the request.
         */
        val modules = oldApi.getScreenModules(storeId, screen.query).map { it.toDomainModel() }
        return modules.filterNot { module -> module is CommonCarouselModule && module.banners.isEmpty() }
            .filterNot { module -> module is PersonalCarouselModule && module.banners.isEmpty() }
            .filterNot { module -> module is UnknownModule }
    }
}
