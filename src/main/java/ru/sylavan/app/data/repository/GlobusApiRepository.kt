package ru.sylavan.app.data.repository

import f2.n.a.c0
import m2.x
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
import ru.sylavan.app.data.datasource.api.OldCatalogApi
import ru.sylavan.app.data.datasource.api.PaymentCardApi
import ru.sylavan.app.data.datasource.api.ProfileApi
import ru.sylavan.app.data.datasource.api.ShoppingListsApi
import ru.sylavan.app.data.datasource.api.StaticPagesApi
import ru.sylavan.app.data.datasource.api.StoresApi
import ru.sylavan.app.data.datasource.api.context.ContextApi
import ru.sylavan.app.data.datasource.api.context.ContextApiNoNav
import ru.sylavan.app.data.model.request.AddAllToFavoritesRequest
import ru.sylavan.app.data.model.request.AddCardRequest
import ru.sylavan.app.data.model.request.AddToFavoritesRequest
import ru.sylavan.app.data.model.request.ApplyPromoCodesRequest
import ru.sylavan.app.data.model.request.ChatAuthRequest
import ru.sylavan.app.data.model.request.PaginationRequestModel
import ru.sylavan.app.data.model.request.UpdateParametersRequest
import ru.sylavan.app.data.model.request.toRequest
import ru.sylavan.app.data.model.response.IdWrapper
import ru.sylavan.app.data.model.response.ResponseWrapper
import ru.sylavan.app.data.model.response.ShoppingListError
import ru.sylavan.app.data.model.response.toDomainModel
import ru.sylavan.app.domain.model.AddressProfile
import ru.sylavan.app.domain.model.Receiver
import ru.sylavan.app.domain.model.ShoppingListException
import ru.sylavan.app.domain.model.shopping_list.AddedToShoppingListModel
import ru.sylavan.app.domain.repository.ApiRepository
import ru.sylavan.app.extension.parseJson
import java.util.Locale
import retrofit2.Response
import ru.sylavan.app.data.model.request.BasketSolutionParam
import ru.sylavan.app.data.model.request.ConfirmPhoneRequest
import ru.sylavan.app.data.model.request.ConfirmProfilePhoneRequest
import ru.sylavan.app.data.model.request.ContextAuthoriseRequest
import ru.sylavan.app.data.model.request.DeactivateRequest
import ru.sylavan.app.data.model.request.PurchaseMethodSolutionParam
import ru.sylavan.app.data.model.request.PushTokenRequest
import ru.sylavan.app.data.model.response.CreateOrderResponse
import ru.sylavan.app.data.model.response.StatusResponse
import ru.sylavan.app.domain.model.IdTokenResponse
import ru.sylavan.app.domain.model.ShoppingListInfo
import ru.sylavan.app.domain.model.context.ContextAuthorizeResponseModel
import ru.sylavan.app.domain.order.model.PaymentCardResult
import ru.sylavan.app.data.model.request.DonateRequest
import ru.sylavan.app.data.model.response.FeedbackDataResponse
import ru.sylavan.app.data.model.response.NewProfile
import ru.sylavan.app.data.model.response.order.ReplacementResponse
import ru.sylavan.app.domain.model.ShoppingListUpdate
import ru.sylavan.app.domain.model.ShortStore
import ru.sylavan.app.domain.model.StoreStatus
import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.domain.model.stores.ActualMessage
import j2.k0
import ru.sylavan.app.data.model.CartEntity
import ru.sylavan.app.data.model.request.JalsaNexRequest
import ru.sylavan.app.data.model.request.SecondLevelRequest
import ru.sylavan.app.data.model.response.PromoCodesResponse
import ru.sylavan.app.data.model.response.SecondLevelResponse
import ru.sylavan.app.data.model.response.jalsanex.JalsaNexResponse
import ru.sylavan.app.data.model.response.order.CheckoutResponse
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
import com.yandex.mapkit.geometry.Point
import ru.sylavan.app.data.datasource.api.context.ContextInterface
import ru.sylavan.app.data.model.request.FavoriteRequest
import ru.sylavan.app.data.model.request.FilterRequest
import ru.sylavan.app.data.model.response.ContextResponseModel
import ru.sylavan.app.data.model.response.FavoriteProductResponse
import ru.sylavan.app.data.model.response.faq.toDomain
import ru.sylavan.app.domain.model.Category
import ru.sylavan.app.domain.model.Colspan
import ru.sylavan.app.domain.model.FiltersResponse
import ru.sylavan.app.domain.model.FirstLevelModel
import ru.sylavan.app.domain.model.PagedResponse
import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain
import ru.sylavan.app.presentation.faq.model.FaqTopicDomain
import java.time.LocalDateTime
import ru.sylavan.app.data.model.request.BannerDetailBody
import ru.sylavan.app.data.model.request.MessagesFilter
import ru.sylavan.app.data.model.request.MessagesRequest
import ru.sylavan.app.data.model.request.Pagination
import ru.sylavan.app.data.model.response.LKContextResponse
import ru.sylavan.app.data.model.response.yandexmap.GeocoderResponse
import ru.sylavan.app.domain.model.IndividualBanner
import ru.sylavan.app.domain.model.IndividualOffer
import ru.sylavan.app.domain.model.IndividualProduct
import ru.sylavan.app.domain.model.IndividualProductRequest
import ru.sylavan.app.domain.model.Limits
import ru.sylavan.app.domain.model.MainPageWAppVersion
import ru.sylavan.app.domain.model.MessagesResponse
import javax.inject.Inject
import ru.sylavan.app.data.model.request.AddPaymentCardRequest
import ru.sylavan.app.data.model.request.fromDomainModel
import ru.sylavan.app.data.model.response.OnlineOrderDetailResponse
import ru.sylavan.app.data.model.response.OperationHistoryResponse
import ru.sylavan.app.data.model.response.order.OrderProductsResponse
import ru.sylavan.app.data.model.response.order.ParametersResponse
import ru.sylavan.app.data.model.response.order.PaymentMethodsResponse
import ru.sylavan.app.data.model.response.order.RecipientResponse
import ru.sylavan.app.data.model.response.order.ReplacementsResponse
import ru.sylavan.app.data.model.response.order.TimeSlotsResponse
import ru.sylavan.app.data.model.response.order.UpdatingOrderResponse
import ru.sylavan.app.domain.model.more.MoreData
import ru.sylavan.app.domain.model.order.Parameters
import ru.sylavan.app.domain.model.socket.chat.ChatMessage
import ru.sylavan.app.domain.order.model.PaymentLink
import ru.sylavan.app.data.model.request.AvailabilityRequestModel
import ru.sylavan.app.data.model.request.BarcodeRequest
import ru.sylavan.app.data.model.request.PdpRequest
import ru.sylavan.app.data.model.response.BaseResponse
import ru.sylavan.app.data.model.response.ProductCarouselEntity
import ru.sylavan.app.data.model.response.ProductEntity
import ru.sylavan.app.data.model.response.ProductResponse
import ru.sylavan.app.data.model.response.ProfileResponse
import ru.sylavan.app.data.model.response.ReceiptOrderResponse
import ru.sylavan.app.data.model.response.context.PickUpPointsResponse
import ru.sylavan.app.domain.model.NewAvailabilitiesResponse
import ru.sylavan.app.domain.model.ProductOffersRequest
import ru.sylavan.app.domain.model.ProductsResponse
import ru.sylavan.app.domain.model.PromoCode
import ru.sylavan.app.domain.model.Recipe
import ru.sylavan.app.domain.model.RecipeFilter
import ru.sylavan.app.domain.model.RecipesRequest
import ru.sylavan.app.domain.model.ShortProduct
import ru.sylavan.app.data.model.request.SearchQueryRequest
import ru.sylavan.app.data.model.response.context.SettingsResponse
import ru.sylavan.app.data.model.response.context.StoresResponse
import ru.sylavan.app.data.model.response.stores.toDomain
import ru.sylavan.app.domain.model.CommonCarouselModule
import ru.sylavan.app.domain.model.PersonalCarouselModule
import ru.sylavan.app.domain.model.RecipesFromCollection
import ru.sylavan.app.domain.model.Screen
import ru.sylavan.app.domain.model.SearchPreview
import ru.sylavan.app.domain.model.SearchPreviewRequest
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.domain.model.UnknownModule
import ru.sylavan.app.domain.model.Module
import ru.sylavan.app.domain.model.static_page.Page
import ru.sylavan.app.domain.model.static_page.SectionData
import ru.sylavan.app.domain.model.stores.StoreDetailedDomain
import ru.sylavan.app.data.model.request.NotificationId
import ru.sylavan.app.data.model.request.PushStatusRequest
import ru.sylavan.app.data.model.request.StatusType
import ru.sylavan.app.domain.model.InitProfileRequest
import ru.sylavan.app.domain.model.SubstitutionType
import ru.sylavan.app.domain.model.TextPage
import ru.sylavan.app.domain.model.stores.StoresListDomain
import ru.sylavan.app.data.model.response.TabBarResponse
import android.content.res.Resources
import android.os.Build
import ru.sylavan.app.data.model.request.CodeRequest
import ru.sylavan.app.data.model.request.ContextRequest
import ru.sylavan.app.data.model.request.ContextRequestModel
import ru.sylavan.app.data.model.request.FeedbackMessageRequest
import ru.sylavan.app.data.model.request.SaveCardRequest
import ru.sylavan.app.data.model.response.Locked
import ru.sylavan.app.data.model.response.context.SelectContextResponse
import ru.sylavan.app.domain.model.NewUser
import ru.sylavan.app.domain.model.order.AddressDetails
import ru.sylavan.app.domain.utils.SaltGeneration
import okhttp3.MultipartBody
import j2.h0
import ru.sylavan.app.data.model.request.CartChangedRequest
import ru.sylavan.app.data.model.request.ShareRequest
import ru.sylavan.app.data.model.request.UpdateOrderRequest
import ru.sylavan.app.data.model.response.context.toDomainModel
import ru.sylavan.app.data.model.response.order.UpdateParametersResponse
import ru.sylavan.app.data.model.response.order.UpdateProductsResponse
import ru.sylavan.app.domain.model.Email
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.ProductUpdate
import ru.sylavan.app.domain.model.SubstitutionRequest
import ru.sylavan.app.domain.model.UpdateUserResponse
import ru.sylavan.app.domain.model.UserUpdateRequest
import ru.sylavan.app.domain.model.ValidateEmail
import ru.sylavan.app.domain.model.ValidateEmailRequest
import ru.sylavan.app.domain.model.createEmptyLocalProduct
import ru.sylavan.app.domain.model.socket.chat.ChatFile
import ru.sylavan.app.presentation.model.CartItemsChangedEntity
import s.r.z

/**
 * All collaborators come in through the constructor. `oldApi` is the only public one, and `moshi`
 * is read only by unwrapResponse, to parse 422 error bodies.
 */
class GlobusApiRepository(
    val oldApi: OldApi,
    private val catalogApi: CatalogApi,
    private val authApi: AuthApi,
    private val chatApi: ChatApi,
    private val fileApi: FileApi,
    private val cartApi: CartApi,
    private val checkoutApi: CheckoutApi,
    private val contextApi: ContextApi,
    private val contextApiNoNav: ContextApiNoNav,
    private val addressMapApi: AddressApi,
    private val profileApi: ProfileApi,
    private val messagesApi: MessagesApi,
    private val cardApi: CardApi,
    private val charityApi: CharityApi,
    private val balanceApi: BalanceApi,
    private val oldCatalogApi: OldCatalogApi,
    private val shoppingListsApi: ShoppingListsApi,
    private val staticPagesApi: StaticPagesApi,
    private val paymentCardApi: PaymentCardApi,
    private val storesApi: StoresApi,
    private val mainPageApi: MainPageApi,
    private val faqApi: FaqApi,
    private val feedbackApi: FeedbackApi,
    private val notificationApi: NotificationApi,
    private val moshi: c0,
) : ApiRepository {

    companion object {
        const val ANDROID_PLATFORM = "android"
    }

    /**
     * A missing page number means the first page: null becomes PaginationRequestModel(1), and 3
     * stays 3. No range check is made, so 0 or a negative number is passed on as is.
     */
    fun toPaginationRequest(pageNumber: Int?): PaginationRequestModel {
        return PaginationRequestModel(pageNumber ?: 1)
    }

    override suspend fun addAllFavoritesToCard() = cartApi.addFromFavoritesToCart().data

    override suspend fun addAllFavoritesToShoppingList(): AddedToShoppingListModel =
        cartApi.addFromFavoritesToShoppingList().toDomainModel()

    /**
     * Used by the shopping list calls that can fail with validation errors. A 422 is always turned
     * into an exception, and every other status is handled by extractBody, so a successful call
     * returns the body or null.
     */
    fun <T> unwrapResponse(response: x<T>): T? {
        // 422 carries a list of shopping list validation errors in the error body
        if (response.a.d == 422) {
            // If the error body string is null, the elvis below throws HttpException(response)
            // instead of a shopping list error.
            val errorBodyString = response.c?.d()
            val error = errorBodyString?.let {
                // The value built here is handed to parseJson as the target type, so the body is
                // read as a list of ShoppingListError rather than as a single object.
                val type = f2.h.a.e.d.a.C0(List::class.java, ShoppingListError::class.java)
                val errorsList = moshi.parseJson<List<ShoppingListError>>(errorBodyString, type)
                // Only the first error in the list is reported. A null list from parseJson falls
                // through to HttpException, while an empty list makes first() throw
                // NoSuchElementException.
                errorsList?.first()
            } ?: throw HttpException(response)
            // The parsed error's details and message become the ShoppingListException that callers
            // see instead of a plain HTTP failure.
            throw ShoppingListException(error.details, error.message)
        }
        // A non-422 status goes through the ordinary success check and 204 handling.
        return extractBody(response)
    }

    /**
     * Shared success check for calls that return a raw response. Callers that only need the side
     * effect call it and ignore the result, so that a failed status still surfaces as an
     * exception.
     */
    fun <T> extractBody(response: x<T>): T? {
        val rawResponse = response.a
        // The check runs before the body is looked at, so a failed status throws HttpException
        // even when an error body is present.
        if (!rawResponse.p) throw HttpException(response)

        // 204 No Content has no body to return
        return if (rawResponse.d != 204) response.b else null
    }

    override suspend fun addToFavorite(productId: AddToFavoritesRequest) {
        catalogApi.addToFavorite(productId)
    }

    override suspend fun addAllToFavorite(products: AddAllToFavoritesRequest) {
        catalogApi.addAllToFavorite(products)
    }

    override suspend fun addRecipeToFavorites(id: Int) {
        // The body is discarded; extractBody is called only so that a failed status throws. The
        // same pattern is used by addCard, confirmProfilePhone, donate, initProfile and markRead.
        extractBody(oldApi.addRecipeToFavorites(id))
    }

    override suspend fun addAddress(addressProfile: AddressProfile): ResponseWrapper<IdWrapper> {
        return profileApi.addAddress(addressProfile.toRequest())
    }

    override suspend fun cancelOrder(orderId: Int) {
        checkoutApi.cancelOrder(orderId)
    }

    override suspend fun addReceiver(receiver: Receiver): ResponseWrapper<IdWrapper> {
        return profileApi.addReceiver(receiver)
    }

    override suspend fun applyPromocodes(promoCodes: List<String>) {
        // Any number of codes go out in a single ApplyPromoCodesRequest, and an empty list is sent
        // unchanged.
        catalogApi.applyPromoCode(ApplyPromoCodesRequest(promoCodes))
    }

    override suspend fun authChat(uuid: String): String {
        // Only the `token` field of the chat auth reply is returned to the caller.
        return chatApi.authChat(ChatAuthRequest(uuid)).token
    }

    override suspend fun addCard(number: String, code: String) {
        val addCardRequest = AddCardRequest(number, code)
        extractBody(cardApi.addCard(addCardRequest))
    }

    /**
     * Uses the same request type as getAvailablePromoCodes and getOrderParameters, addressed to
     * the order given by `id`.
     */
    override suspend fun checkOrderPromoCodes(id: String, request: UpdateParametersRequest) =
        checkoutApi.checkOrderPromoCodes(id, request).data

    override suspend fun checkPromoCodes(promoCodes: List<String>) =
        catalogApi.checkPromoCode(ApplyPromoCodesRequest(promoCodes)).data

    override suspend fun clearCart(): StatusResponse = cartApi.deleteItemsFromCart().data

    /**
     * The ids go out as one comma-separated string, so [3, 8, 15] becomes "3,8,15", and an empty
     * list becomes an empty string. Only the `deleted` field of the reply is returned.
     */
    override suspend fun compareFavoriteRecipes(ids: List<Int>) = oldApi.compareFavoriteRecipes(
        ids.joinToString(",")
    ).deleted

    /**
     * `tmpToken` may be null and is forwarded as the request's `token` unchanged. The phone number
     * and code are sent as given.
     */
    override suspend fun confirmPhone(
        phoneNumber: String,
        code: String,
        tmpToken: String?
    ): IdTokenResponse = authApi.confirmPhone(
        ConfirmPhoneRequest(phone = phoneNumber, code = code, token = tmpToken)
    ).data

    override suspend fun confirmProfilePhone(code: String) {
        extractBody(oldApi.confirmProfilePhone(ConfirmProfilePhoneRequest(code)))
    }

    override suspend fun contextAuthorize(): ContextAuthorizeResponseModel = contextApi.contextAuthorize().data.toDomainModel()

    /**
     * Each nullable solution parameter is sent as its `value`, or as null when the parameter
     * itself is null. Both parameters may therefore be null in the same request.
     */
    override suspend fun contextAuthorizeWithBody(
        purchaseMethodSolution: PurchaseMethodSolutionParam?,
        basketSolution: BasketSolutionParam?,
    ): ContextAuthorizeResponseModel = contextApi.contextAuthorizeWithBody(
        ContextAuthoriseRequest(
            purchaseMethodSolution = purchaseMethodSolution?.value,
            basketSolution = basketSolution?.value
        )
    ).data.toDomainModel()

    override suspend fun createOrder(): CreateOrderResponse = checkoutApi.createOrder().data

    /**
     * requireBody is used here, so a successful reply without a body still ends in HttpException
     * rather than returning null.
     */
    override suspend fun createShoppingList(userId: String?, name: String): ShoppingListInfo = requireBody(shoppingListsApi.createShoppingList(userId, name))

    /** Returns the response body, or throws [HttpException] when there is none. */
    fun <T> requireBody(response: Response<T>): T =
        bodyOrNull(response) ?: throw HttpException(response)

    override suspend fun deleteAddress(id: String) {
        profileApi.deleteAddress(id)
    }

    /**
     * Once deactivateCard returns, `success` is always reported as true. The notifications are
     * mapped to domain models, and they stay null when the data or its notification list is null.
     */
    override suspend fun deleteCard(number: String, code: Int): PaymentCardResult = paymentCardApi.deactivateCard(DeactivateRequest(number, code)).data.let {
        PaymentCardResult(
            success = true,
            notificationAboutAddedList = it?.notifications?.map { notification -> notification.toDomainModel() }
        )
    }

    /**
     * The authorization header is built with Locale.US, so the result does not depend on the
     * device locale: for an authToken t it reads "Token t". The platform name in the request is
     * always "android".
     */
    override suspend fun deletePushToken(token: String, authToken: String) {
        oldApi.deletePushToken(
            authorization = String.format(Locale.US, "Token %s", authToken),
            request = PushTokenRequest(
                registrationId = token,
                osPlatform = "android"
            )
        )
    }

    override suspend fun deleteReceiver(id: String) {
        profileApi.deleteReceiver(id)
    }

    override suspend fun deleteShoppingList(listId: String, userId: String) {
        bodyOrNull(shoppingListsApi.deleteList(listId, userId))
    }

    override suspend fun donate(amount: String, id: String) {
        extractBody(charityApi.donate(DonateRequest(amount, id)))
    }

    override suspend fun fetchNewUser(): NewProfile = profileApi.getUser().data

    override suspend fun fetchNewUserWithReplacements(): NewProfile =
        profileApi.fetchNewUserWithReplacements().data

    /**
     * A missing address list in the reply becomes a new empty ArrayList, so callers never receive
     * null.
     */
    override suspend fun fetchAddresses(): List<Address> =
        profileApi.getAddresses().data.addresses?.map { it.toDomainModel() } ?: ArrayList()

    /**
     * Recipients use the same rule: a null list in the reply becomes an empty ArrayList.
     */
    override suspend fun fetchRecipients(): List<Receiver> =
        profileApi.getRecipients().data.recipients ?: ArrayList()

    override suspend fun fetchReplacements(): ReplacementResponse =
        profileApi.getReplacements().data.replacements

    /**
     * Every store from the old API's `result` list is mapped to ShortStore, and the order is kept.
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

    override suspend fun getActiveOrders(): List<Order> {
        // Each active order in `data` is mapped to its domain Order, in the order the cart service
        // returned them.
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

    /**
     * A null lastDisplayDate is sent as null in JalsaNexRequest, not as an empty string.
     */
    override suspend fun getJalsaNex(lastDisplayDate: String?): JalsaNexResponse {
        return mainPageApi.getJalsaNex(
            JalsaNexRequest(
                lastDisplayDate = lastDisplayDate
            )
        ).data
    }

    override suspend fun fetchUrls(filter: List<String>?): List<Url> {
        // With no filter list the request is a default UrlsRequest(). Otherwise the list is
        // wrapped in UrlFilterRequest, so an empty list is still sent as a filter.
        val request: UrlsRequest = filter?.let { UrlsRequest(UrlFilterRequest(it)) }
            ?: UrlsRequest()
        return profileApi.getUrls(request).data
    }

    override suspend fun getCards(): List<Card> {
        return cardApi.getCards().data.cards.map { it.toDomainModel() }
    }

    override suspend fun getAlreadyBoughtCatalog(request: ProductsRequest): SecondLevelResponse {
        // The converted request has its `include` replaced with "tags" and "products" before it is
        // sent, whatever toSecondLevelRequest put there.
        val secondLevelRequest: SecondLevelRequest =
            request.toSecondLevelRequest().apply { include = listOf("tags", "products") }

        return catalogApi.getAlreadyBought(secondLevelRequest)
    }

    override suspend fun getBannerOffers(request: BannerOffersRequest): List<BannerOffer> {
        // A null result from handleResponse, or a null offer list in it, gives an empty list.
        val response: BannerOffersResponse? =
            handleResponse(getOldApi().getBannerOffers(request.constructQueryMap()))
        return response?.bannerOffers ?: emptyList()
    }

    override suspend fun getCollections(
        featuredOnly: Boolean?,
        embeddedOnly: Boolean?
    ): List<RecipesCollection> {
        return getOldApi().getCollections(featuredOnly, embeddedOnly)
    }

    override suspend fun getChatHistory(page: Int): ChatMessagesHistory {
        return chatApi.getMessageHistory(page = page)
    }

    override suspend fun getChatFile(link: String): k0 {
        return fileApi.getChatFile(link)
    }

    override suspend fun getContext(handleErrors: Boolean): ContextResponseModel {
        // Both services expose getContext through ContextInterface. `handleErrors` only chooses
        // which one is called: true selects contextApi, false selects contextApiNoNav.
        val ci: ContextInterface = if (handleErrors) contextApi else contextApiNoNav
        val response = ci.getContext()
        val context = response.data
        return context
    }

	/**
	 * Requests the price for the point's latitude and longitude and returns it divided by 100.
	 */
	override suspend fun getDeliveryPrice(point: Point): Double {
		val response = catalogApi.getDeliveryPrice(point.latitude, point.longitude)
		val responseData = response.data
		// The raw value is divided by 100.0, so 24900 gives 249.0 and 1 gives 0.01. A null
		// deliveryPrice gives 0.0, so a missing price cannot be told apart from a zero price.
		val amount = responseData.deliveryPrice?.let { it / 100.0 } ?: 0.0
		val result = amount
		return result
	}

	override suspend fun getFaqTopicQuestions(themeId: Int): List<FaqQuestionDomain> {
		val faqQuestionsList = faqApi.getQuestionsList(themeId).data
		val result = faqQuestionsList.map { it.toDomain() }
		return result
	}

	override suspend fun getFaqTopics(): List<FaqTopicDomain> {
		val faqTopicList = faqApi.getTopics().data
		val result = faqTopicList.map { it.toDomain() }
		return result
	}

	override suspend fun getFavoriteRecipes(offset: Int, limit: Int): PagedResponse<ShortRecipe> {
		val result = oldApi.getFavoriteRecipes(offset, limit)
		return result
	}

	/**
	 * Builds a FavoriteRequest from the sort, filters, ranges, selected tag, favorite flag and
	 * page number of the shared ProductsRequest.
	 */
	override suspend fun getFavoritesProducts(request: ProductsRequest): FavoriteProductResponse {
		val sortRequest = request.sort
		// Null filter or range lists are sent as empty lists. The brand and already-bought fields
		// are left at FilterRequest's defaults here, unlike in getFilters.
		val filters = request.filters ?: emptyList()
		val ranges = request.ranges ?: emptyList()
		val selectedTag = request.selectedTag
		val isFavorite = request.isFavorite
		val filterRequest = FilterRequest(
			filters = filters,
			ranges = ranges,
			selectedTag = selectedTag,
			isFavorite = isFavorite
		)
		// A null page number becomes page 1 through toPaginationRequest.
		val paginationRequest = toPaginationRequest(request.pageNumber)
		val favoriteRequest = FavoriteRequest(
			sort = sortRequest,
			filter = filterRequest,
			pagination = paginationRequest
		)
		val result = catalogApi.getFavoritesProducts(favoriteRequest)
		return result
	}

	/**
	 * Asks only for the filter block of a category, set, search or brand listing, reusing the same
	 * filter fields as the product queries.
	 */
	override suspend fun getFilters(request: ProductsRequest): FiltersResponse {
		val setId = request.setId
		// Only the first category id is used, parsed as Int. ["15", "7"] gives 15, while ["abc"],
		// an empty list or null gives 0.
		val categoryId = request.categoryIds?.firstOrNull()?.toIntOrNull() ?: 0
		val sort = request.sort
		val pagination = toPaginationRequest(request.pageNumber)
		val filters = request.filters ?: emptyList()
		val ranges = request.ranges ?: emptyList()
		val selectedTag = request.selectedTag
		val isFavorite = request.isFavorite
		// The first brand id is parsed the same way, but a missing or non-numeric value stays null
		// instead of becoming 0.
		val brandId = request.brandIds?.firstOrNull()?.toIntOrNull()
		val isAlreadyBought = request.isAlreadyBought
		val filter = FilterRequest(
			filters = filters,
			ranges = ranges,
			selectedTag = selectedTag,
			isFavorite = isFavorite,
			brandId = brandId,
			isAlreadyBought = isAlreadyBought
		)
		// Only the "filters" block is requested, so the reply carries filter data and no product
		// list.
		val include = listOf("filters")
		val searchQuery = request.searchQuery
		// With a null or empty setId the set field is left out. Any other value goes through the
		// second branch.
		val secondLevelRequest = if (setId.isNullOrEmpty()){
		SecondLevelRequest(
			categoryId = categoryId,
			sort = sort,
			pagination = pagination,
			filter = filter,
			include = include,
			searchQuery = searchQuery
		)
		}
		else {
		    // Here setId is converted with toInt(), which throws NumberFormatException for a
		    // non-numeric string such as "abc"; "12" becomes 12.
		    SecondLevelRequest(
			    categoryId = categoryId,
			    sort = sort,
			    pagination = pagination,
			    filter = filter,
			    include = include,
			    searchQuery = searchQuery,
				setId = setId.toInt()
		    )
	    }
		val response = catalogApi.getFilters(secondLevelRequest)
		val filtersResponse = response.data
		val filterModel = filtersResponse
		return filterModel
	}

	/**
	 * Splits the catalog blocks by their numeric `type` into category groups, promotions and
	 * thematic kits.
	 */
	override suspend fun getFirstLevelCatalog(): FirstLevelModel {
        val response = catalogApi.getFirstLevelCatalog()
	    val context = response.data
		val blocks = context.blocks
		// Only the first block with type 1 is used. Groups with no items are dropped, and each
		// remaining group becomes a parent Category with id "null", no picture, an UNDEFINED
		// display type and null deepLevel, whose children are built from its items.
		val categoryGroups = blocks.firstOrNull { it.type == 1 }?.payload_category_groups?.groups
			?.filter { it.items.isNotEmpty() }?.map { group->
				Category(
					id = "null",
					name = group.name,
					picture = null,
					null,
					isAdult = null,
					displayType = Colspan.UNDEFINED,
					categories = group.items.map {
						// The child id is `category_id.toString()`, which yields "null" when the
						// link or its payload is missing. A null name becomes "", and a missing
						// link type gives deepLevel 1.
						Category(
							id = it.link?.payload_lvl_2?.category_id.toString(),
							name = it.name ?: "",
							picture = it.banner_image,
							null,
							isAdult = it.is_adult,
							displayType = Colspan.fromValue(it.colspan),
							categories = null,
							deepLevel = it.link?.type ?: 1
						)
					}.toList(),
					deepLevel = null
				)
			} ?: emptyList()
		// Promotions come from the first type 2 block, and an absent block or item list gives an
		// empty list.
		val promotions = blocks.firstOrNull { it.type == 2 }?.payload_promotions?.items ?: emptyList()
		// Thematic kits come from the first type 3 block, with the same empty-list fallback.
		val thematicKits = blocks.firstOrNull { it.type == 3 }?.payload_thematics?.items ?: emptyList()
		val result = FirstLevelModel(
			promotions = promotions,
			categoryGroups = categoryGroups,
			thematicKits = thematicKits
		)
		return result
	}

    override suspend fun getIndividualBanner(): IndividualOffer {
        return mainPageApi.getIndividualBanner().toDomainModel()
    }

    override suspend fun getIndividualBannerDetails(bannerDetailBody: BannerDetailBody): IndividualBanner {
        // The mapped reply's `data` is returned, not the wrapper itself.
        return mainPageApi.getIndividualBannerDetails(bannerDetailBody).toDomainModel().data
    }

    override suspend fun getIndividualProduct(request: IndividualProductRequest): IndividualProduct {
        return oldApi.getIndividualProduct(
            request.constructQueryMap()
        ).apply {
            // The action and promo ids from the request are written onto the returned product
            // before the caller receives it, replacing whatever values it held.
            this.product.shortProduct.actionId = request.actionId
            this.product.shortProduct.promoId = request.promoId
        }
    }

    /**
     * Same choice as getContext: true calls contextApi and false calls contextApiNoNav, and the
     * `data` of either reply is returned.
     */
    override suspend fun getLKContext(handleErrors: Boolean): LKContextResponse {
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
        return extractData(shoppingListsApi.getListAsText(listId, storeId))
    }

    override suspend fun getListInvitationLink(listId: String, userId: String): String {
        // Only the `message` field of the extracted reply is returned as the invitation link text.
        return extractData(shoppingListsApi.getListInvitationLink(listId, userId)).message
    }

    override suspend fun getLocationFromSuggestion(address: String, apiKey: String): GeocoderResponse {
        // The API key is passed first and the free-text address second.
        return addressMapApi.getAddress(apiKey, address)
    }

    /**
     * Returns the mapped main page together with the value of the "mobappverandroid" response
     * header. `date` is used only by the domain mapping.
     */
    override suspend fun getMainPage(date: LocalDateTime): MainPageWAppVersion {
        val result = mainPageApi.getMainPage()
        // On success both the body and the header are unwrapped with `!!`, so a missing body or
        // header ends in NullPointerException rather than HttpException.
        if(result.isSuccessful) {
            return result.body()?.let {
                MainPageWAppVersion(
                    mainPage = it.data.toDomainModel(date),
                    version = result.raw().headers.get("mobappverandroid")!!,
                )
            }!!
        } else {
            // Any unsuccessful status is raised as HttpException with the full response.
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
                Pagination(perPageCount = perPage, offset = page)
            } else {
                null
            },
        )
    ).data

    override suspend fun getMessagesUnreadCount(): Int {
        // A null unread count in the reply is reported as 0.
        return messagesApi.getNewMessagesUnreadCount().data.count ?: 0
    }

    // Сообщения чата
    override suspend fun getMissingMessages(lastMessageId: String) : List<ChatMessage>
        = chatApi.getMissingMessages(lastMessageId).messages

    override suspend fun getMoreData(): MoreData =
        catalogApi.getMoreData().data.toDomainModel()

    override suspend fun getOnlineOrderDetail(id: String) : OnlineOrderDetailResponse =
        profileApi.getOnlineOrderDetail(orderId = id).data

    override suspend fun getSyviDor(
        startDate: String,
        endDate: String,
        type: String,
        lastDate: String,
        categoryCode: String,
        buyCode: List<@JvmSuppressWildcards String>,
        statusCode: List<@JvmSuppressWildcards String>,
        operationCode: String,
        gmCode: List<@JvmSuppressWildcards String>
    ): OperationHistoryResponse =
        profileApi.getSyviDor(
            startDate,
            endDate,
            type,
            lastDate,
            categoryCode,
            buyCode,
            statusCode,
            operationCode,
            gmCode,
        ).data

    override suspend fun getOrder(id: String): UpdatingOrderResponse =
        checkoutApi.getOrder(orderId = id).data

    override suspend fun getOrderParameters(
        id: String,
        request: UpdateParametersRequest
    ): ParametersResponse =
        checkoutApi.getOrderParameters(
            orderId = id,
            updateParams = request
        ).data

    /**
     * The integer id is passed as `siteId`, and the domain Parameters are converted with
     * fromDomainModel before they are sent.
     */
    override suspend fun getOrderProducts(id: Int, parameters: Parameters): OrderProductsResponse = checkoutApi.getOrderProducts(
        siteId = id,
        body = parameters.fromDomainModel()
    ).data

    /**
     * Only the `recipients` list of the reply is returned.
     */
    override suspend fun getOrderRecipients(): List<RecipientResponse> = checkoutApi.getOrderRecipients().data.recipients

    override suspend fun getOrderReplacements(): ReplacementsResponse = checkoutApi.getOrderReplacements().data

    override suspend fun getOrderTimeSlots(): TimeSlotsResponse = checkoutApi.getOrderTimeSlots().data

    override suspend fun getPaymentMethods(): PaymentMethodsResponse = checkoutApi.getPaymentMethods().data

    override suspend fun getPaymentUrl(
        paymentId: String,
        isSave: Boolean,
        successLink: String,
        failLink: String
    ): PaymentLink {
        // The success and fail links become the request's successUrl and cancelUrl, and isSave is
        // forwarded as given.
        val body = AddPaymentCardRequest(
            isSave = isSave,
            paymentId = paymentId,
            successUrl = successLink,
            cancelUrl = failLink
        )
        // Only the url and orderId of the reply are kept in the returned PaymentLink.
        return paymentCardApi.sendCardData(addPaymentCardRequest = body).data.let { PaymentLink(url = it.url, orderId = it.orderId) }
    }

    override suspend fun getPickupPoints(): PickUpPointsResponse {
        return contextApi.getPickUpPoints().data
    }

    override suspend fun getProduct(id: String): BaseResponse<ProductResponse> {
        return catalogApi.getProduct(PdpRequest(id))
    }

    override suspend fun getProductAvailability(productId: String): NewAvailabilitiesResponse {
        return catalogApi.getProductAvailability(AvailabilityRequestModel(productId)).data
    }

    /**
     * Only the barcode is sent; storeId is not part of the request. A 204 reply gives null, and a
     * failed status throws through extractBody.
     */
    override suspend fun getProductByEan(barcode: String, storeId: String): ProductEntity? {
        val request = BarcodeRequest(barcode)
        return catalogApi.getProductByEan(request).let { extractBody(it) }?.data
    }

    override suspend fun getProductCarousel(pdpRequest: PdpRequest): ProductCarouselEntity {
        return catalogApi.getProductCarousel(pdpRequest).data
    }

    override suspend fun getProductList(request: ProductsRequest): ProductsResponse {
        // The query map goes first, followed by each list field of the request as its own
        // argument, in this order.
        return oldCatalogApi.getProductList(
            request.queryMapForProducts(),
            request.categoryIds,
            request.filters,
            request.ranges,
            request.brandIds,
            request.availabilityIds,
            request.productsIds,
            request.offerIds
        ).let { extractBody(it) }
    }

    /**
     * Entries whose shortProduct is null are dropped by mapNotNull. A missing body or offer list
     * gives an empty list.
     */
    override suspend fun getProductOffers(request: ProductOffersRequest): List<ShortProduct> {
        return getOldApi().getProductOffers(
            request.constructQueryMap(),
            request.availabilityIds
        ).let { extractBody(it) }?.productOffers?.mapNotNull {
            // Each kept product takes its actionId and promoId from the offer entry that contained
            // it.
            it.shortProduct?.apply {
                actionId = it.actionId
                promoId = it.promoId
            }
        } ?: emptyList()
    }

    override suspend fun getProfile(): ProfileResponse {
        return authApi.getProfile().data
    }

    override suspend fun getProfilePromoCodes(): List<PromoCode> {
        return profileApi.getPromoCodes().data.promos
    }

    override suspend fun getPromocodes(): PromoCodesResponse {
        return catalogApi.getPromoCodes().data
    }

    override suspend fun getReceiptOrderDetail(
        id: String,
        type: String
    ): ReceiptOrderResponse {
        return profileApi.getReceiptOrderDetail(
            id,
            type
        ).data
    }

    override suspend fun getRecipe(recipeId: Int): Recipe {
        return getOldApi().getRecipe(recipeId)
    }

    override suspend fun getRecipeFilters(): List<RecipeFilter> {
        return getOldApi().getRecipeFilters()
    }

    override suspend fun getRecipes(request: RecipesRequest): PagedResponse<ShortRecipe> {
        return getOldApi().getRecipes(request.constructQueryMap())
    }

    override suspend fun getRecipesForCollection(
        collectionId: Int,
        offset: Int,
        limit: Int
    ): PagedResponse<ShortRecipe> {
        return getOldApi().getRecipesForCollection(
            collectionId,
            offset,
            limit
        )
    }

    override suspend fun getRecipesFromCollection(
        collection: RecipesCollection,
        offset: Int,
        limit: Int
    ): RecipesFromCollection {
        // Calls the old API with the collection's id and pairs the page's elements and isLastPage
        // flag with the collection object the caller passed in.
        val response = oldApi.getRecipesForCollection(collection.id, offset, limit)
        return RecipesFromCollection(collection, response.elements, response.isLastPage)
    }

    override suspend fun getScreenModules(storeId: Int, screen: Screen): List<Module> {
        // The screen is sent by its `query` value, and every raw module is mapped to a domain
        // Module before filtering.
        val rawModules = oldApi.getScreenModules(storeId, screen.query)
        val modules = rawModules.map { it.toDomainModel() }
        // Carousels without banners and unknown modules are not shown
        return modules.filterNot { module -> module is CommonCarouselModule && module.banners.isEmpty() }
            .filterNot { module -> module is PersonalCarouselModule && module.banners.isEmpty() }
            .filterNot { module -> module is UnknownModule }
    }

    override suspend fun getSearchPreview(request: SearchPreviewRequest): SearchPreview? {
        val req = SearchQueryRequest(request.searchQuery)
        // A 204 reply gives a null preview, and a failed status throws through extractBody.
        return extractBody(catalogApi.searchPreview(req))?.data
    }

    /**
     * Builds the search request itself rather than going through toSecondLevelRequest. storeId is
     * always 0, the brand comes from searchBrandId, and the "tags" and "products" blocks are
     * injected.
     */
    override suspend fun getSearchResult(request: ProductsRequest): SecondLevelResponse {
        val requestBody = SecondLevelRequest(
            storeId = 0,
            sort = request.sort,
            paginationRequest = toPaginationRequest(request.pageNumber),
            filterRequest = FilterRequest(
                request.filters.orEmpty(),
                request.ranges.orEmpty(),
                request.selectedTag,
                request.isFavorite,
                request.searchBrandId,
                request.isAlreadyBought
            ),
            injectBlocks = listOf("tags", "products"),
            searchText = request.searchQuery
        )
        return catalogApi.searchResult(requestBody)
    }

    override suspend fun getSecondLevelCatalog(request: ProductsRequest): SecondLevelResponse {
        // The request goes out exactly as toSecondLevelRequest builds it, without the include
        // override that getAlreadyBoughtCatalog applies.
        return catalogApi.getSecondLevelCatalog(request.toSecondLevelRequest())
    }

    override suspend fun getSettings(): SettingsResponse {
        val response = contextApi.getSettings()
        return response.data
    }

    override suspend fun getShoppingLists(userId: String): List<ShoppingList> {
        // Every list is mapped with the same fixed arguments, false and null.
        return parseBody(shoppingListsApi.getShoppingLists(userId))
            .map { it.toDomainModel(false, null) }
    }

    override suspend fun getSinglePage(page: Int): Page {
        // Only the first page of the first data entry is used. An empty `data` or `pages` list
        // makes first() throw NoSuchElementException.
        return staticPagesApi.getSinglePage(page).data.first().pages.first().transformToModel()
    }

    override suspend fun getSingleSection(section: Int): Page {
        // Sections follow the same rule as getSinglePage: first entry, first page, with an
        // exception when either list is empty.
        return staticPagesApi.getSectionPage(section).data.first().pages.first().transformToModel()
    }

    override suspend fun getStaticPages(page: Int, section: Int): SectionData {
        return staticPagesApi.getStaticPage(page, section).transformToModel()
    }

    override suspend fun getStoreDetailed(storeId: Int): StoreDetailedDomain {
        return storesApi.getStoreDetails(storeId).data.toDomain()
    }

    override suspend fun getStores(): StoresResponse {
        val response = contextApi.getStores()
        return response.data
    }

    override suspend fun getStoresList(): List<StoresListDomain> =
        storesApi.getStoresList().data.map { it.toDomain() }

    override suspend fun getSubstitutionTypes(): List<SubstitutionType> =
        profileApi.getSubstitutionTypes().data.substitutions

    // The geocoder expects the coordinates as "first,second"
    override suspend fun getSuggestionsLocation(location: Pair<Double, Double>, apiKey: String): GeocoderResponse =
        addressMapApi.getAddress(apiKey, "${location.first},${location.second}")

    override suspend fun getTabBarData(): TabBarResponse =
        contextApi.getTabBar().data

    override suspend fun getTextPage(id: Int): ru.sylavan.app.domain.model.TextPage =
        oldApi.getTextPage(id)

    override suspend fun ignoreInfoNotification(notificationId: Int) {
        // The integer id is wrapped in NotificationId to form the request body.
        contextApi.ignoreInfoNotification(NotificationId(notificationId))
    }

    override suspend fun initProfile(initProfileRequest: InitProfileRequest) {
        extractBody(oldApi.initProfile(initProfileRequest))
    }

    override suspend fun joinList(userId: String, token: String): ShoppingList {
        // Goes through unwrapResponse, so a 422 from joining becomes ShoppingListException. The
        // joined list is mapped with the same fixed arguments as in getShoppingLists.
        val response = unwrapResponse(shoppingListsApi.joinList(userId, token))
        return response.shoppingListData.toDomainModel(false, null)
    }

    override suspend fun leaveListAndCopy(shoppingList: ShoppingList, userId: String): ShoppingListInfo {
        // The list is identified by its shoppingListId, and a 422 surfaces as
        // ShoppingListException.
        return unwrapResponse(shoppingListsApi.leaveAndCopyList(shoppingList.shoppingListId, userId))
    }

    override suspend fun logAuthorizedStartup() {
        authApi.logAuthorizedStartup()
    }

    // Local data is cleared before the logout response is checked
    override suspend fun logout(clearLocalData: suspend () -> Unit) {
        // If authApi.logout() itself throws, the call ends here and clearLocalData is never run.
        val response = authApi.logout()
        clearLocalData()
        // A failed logout still throws HttpException here, after local data has already been
        // cleared.
        extractBody(response)
    }

    /**
     * Reports delivery status for a push notification and returns whether the call completed.
     */
    override suspend fun markPushStatus(
        notificationId: String,
        token: String,
        type: StatusType,
        outboundId: String,
        sender: String,
        platform: String
    ): Boolean {
        val request = PushStatusRequest(notificationId, token, type, outboundId, sender, platform)
        // Any Exception from the call is swallowed and reported as false, and the service's own
        // result is not read; true means only that no exception was thrown.
        return try {
            notificationApi.markPushStatus(request)
            true
        } catch (e: Exception) {
            false
        }
    }

    override suspend fun markRead(messageId: String) {
        extractBody(messagesApi.markRead(IdWrapper(messageId)))
    }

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

        // The solution string travels beside the parameters in ContextRequestModel, not inside
        // them.
        return catalogApi
            .postContext(
                ContextRequestModel(
                    parameters = parameters,
                    purchaseMethodSolution = purchaseMethodSolution,
                ),
            ).data
    }

    override suspend fun register(user: NewUser): IdTokenResponse {
        // The domain user is converted with fromDomainModel, and the auth reply is returned as is,
        // with no `data` unwrapping.
        val request = user.fromDomainModel()
        return authApi.register(request)
    }

    override suspend fun removeProductFromFavorite(id: String) {
        catalogApi.removeProductFromFavorites(id)
    }

    override suspend fun removeRecipeFromFavorites(id: Int) {
        oldApi.removeRecipeFromFavorites(id).extractBody()
    }

    override suspend fun renameShoppingList(listId: String, newName: String) {
        shoppingListsApi
            .renameShoppingList(listId, newName)
            .unwrapResponse()
    }

    override suspend fun requestCode(
        phoneNumber: String,
        resources: Resources,
    ): String {
        // The salt is computed from the phone number and the app resources. It goes into the
        // request body, and the paired attachment is passed as a separate argument.
        val (attachment, salt) = SaltGeneration.getSalt(phoneNumber, resources)
        val requestBody =
            CodeRequest(
                phone = phoneNumber,
                salt = salt,
            )

        // Only the `otpTicket` of the reply is returned.
        return authApi
            .requestCode(requestBody, attachment)
            .data
            .otpTicket
    }

    override suspend fun requestProfileCode(
        phoneNumber: String,
    ) {
        // Unlike requestCode, this request carries only the phone number, with no salt or
        // attachment.
        val request =
            CodeRequest(
                phone = phoneNumber,
            )
        return oldApi.requestProfileCode(request).extractBody()
    }

    override suspend fun resendConfirmEmail(): Locked = profileApi.resendConfirmEmail().data

    override suspend fun saveCard(orderId: String): PaymentCardResult =
        paymentCardApi.saveCard(SaveCardRequest(orderId = orderId)).let {
            // `success` is read from the reply's data, while the notifications come from the outer
            // reply object, not from `data`.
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
        // The device manufacturer and model come from android.os.Build. The platform is always
        // "android", and the notification flag is forwarded as given.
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

    override suspend fun shareProduct(id: String): String {
        // Sharing always uses the "pdp" kind with the product id, and only `shareText` is
        // returned.
        return catalogApi.share(ShareRequest("pdp", id)).data.shareText
    }

    override suspend fun syncShoppingList(
        listId: String,
        userId: String,
        storeId: Long,
        productUpdates: List<ProductUpdate>,
        lastSyncDateTime: String
    ): ShoppingListUpdate {
        // Unlike fetchShoppingListUpdates, this call forwards both the product updates and
        // lastSyncDateTime. A 422 surfaces as ShoppingListException.
        return unwrapResponse(shoppingListsApi.syncShoppingList(listId, userId, storeId, productUpdates, lastSyncDateTime))
    }

    override suspend fun updateAddress(id: String, address: AddressProfile) {
        profileApi.updateAddress(id, address.toRequest())
    }

    override suspend fun updateItemCount(localProduct: LocalProduct?): CartItemsChangedEntity {
        // A null localProduct is passed to CartChangedRequest.fromLocalProduct unchanged.
        val response = cartApi.changeItemCount(CartChangedRequest.fromLocalProduct(localProduct))
        val item = response.data

        // When the reply carries condition changes, they are returned with an empty placeholder
        // product instead of the updated item.
        return if (!item.conditionsDiff.isNullOrEmpty()) {
            CartItemsChangedEntity(
                updatedItem = createEmptyLocalProduct(),
                conditionsDiff = item.conditionsDiff.map { it.toDomainModel() }
            )
        } else {
            // With no condition changes, the result is built from the local product together with
            // the reply.
            CartItemsChangedEntity.fromCartChangedResponse(localProduct, item)
        }
    }

    override suspend fun updateItemCountFromOrderDetail(cartChangedRequest: CartChangedRequest): CartItemsChangedEntity {
        val response = cartApi.changeItemCount(cartChangedRequest)
        val item = response.data
        // Always returns the empty placeholder product; only the condition changes are taken from
        // the reply, and they stay null when the reply has none.
        return CartItemsChangedEntity(
            updatedItem = createEmptyLocalProduct(),
            conditionsDiff = item.conditionsDiff?.map { it.toDomainModel() },
        )
    }

    override suspend fun updateOrder(orderRequest: UpdateOrderRequest): CheckoutResponse? {
        // A null reply from the service gives null rather than an exception.
        return checkoutApi.updateOrder(orderRequest)?.data
    }

    override suspend fun updateOrderParameters(id: String, request: UpdateParametersRequest): UpdateParametersResponse {
        return checkoutApi.updateOrderParameters(id, request).data
    }

    override suspend fun updateOrderProducts(id: String, request: UpdateParametersRequest): UpdateProductsResponse{
        // The caller's request object is modified in place: addingOrder is set to false before it
        // is sent.
        request.addingOrder = false
        return checkoutApi.updateProductsQuantityFromOrder(id, request).data
    }

    override suspend fun updateOrderProductsQuantity(products: List<LocalProduct>?, orderId: Int) {
        // The local products are turned into one request, and both flags are set to true before it
        // is sent for the given order id.
        val request = CartChangedRequest.arrayFromLocalProducts(products)
        request.productSolution = true
        request.addingOrder = true
        checkoutApi.updateProductsQuantity(request, orderId)
    }

    override suspend fun updateReceiver(id: String, receiver: Receiver) {
        profileApi.updateReceiver(id, receiver)
    }

    override suspend fun updateSubstitution(type: SubstitutionRequest) {
        profileApi.updateSubstitution(type)
    }

    override suspend fun updateUser(user: UserUpdateRequest): UpdateUserResponse {
        return profileApi.updateUser(user)
    }

    override suspend fun uploadChatFile(file: h0, fileName: String): ChatFile? {
        // The file goes out as a multipart form field named "file", carrying the given file name.
        val filePart = MultipartBody.Part.createFormData("file", fileName, file)
        return fileApi.upload(filePart)
    }

    override suspend fun validateEmail(email: String): ValidateEmail? {
        // The single address is wrapped as a one-element list of Email, and the reply's `results`
        // are passed to `z.z`, whose value is returned.
        return authApi.validateContacts(ValidateEmailRequest(listOf(Email(email)))).let { response ->
            val data = response.data
            z.z(data.results)
        }
    }

    override suspend fun updateUser(user: UserUpdateRequest, authToken: String): UpdateUserResponse {
        // This overload adds an explicit header of the form "Bearer " followed by authToken,
        // unlike the "Token " prefix used by deletePushToken.
        return profileApi.updateUser(user, "Bearer $authToken")
    }
}
