/*
 * Declares a suspending contract for catalog and search, profile and sign-in, stores and delivery
 * context, recipes, favourites, cart, orders, payments, chat, shopping lists and push tokens.
 * Every member is a suspend function that returns a typed model or Unit, so every call must run
 * inside a coroutine, and a Unit call can report failure to its caller only by throwing. As an
 * interface it holds no state, so transport, threading and caching belong to the implementation.
 * Default arguments declared here apply to every implementation, because Kotlin does not let an
 * override redeclare them.
 */
package ru.sylavan.app.domain.repository

import android.content.res.Resources

import com.yandex.mapkit.geometry.Point

import okhttp3.RequestBody
import okhttp3.ResponseBody

import java.time.LocalDateTime

import ru.sylavan.app.data.model.CartChangedResponse
import ru.sylavan.app.data.model.CartEntity
import ru.sylavan.app.data.model.request.AddAllToFavoritesRequest
import ru.sylavan.app.data.model.request.AddToFavoritesRequest
import ru.sylavan.app.data.model.request.BannerDetailBody
import ru.sylavan.app.data.model.request.BasketSolutionParam
import ru.sylavan.app.data.model.request.CartChangedRequest
import ru.sylavan.app.data.model.request.FeedbackMessageRequest
import ru.sylavan.app.data.model.request.MessagesFilter
import ru.sylavan.app.data.model.request.PdpRequest
import ru.sylavan.app.data.model.request.PurchaseMethodSolutionParam
import ru.sylavan.app.data.model.request.StatusType
import ru.sylavan.app.data.model.request.UpdateOrderRequest
import ru.sylavan.app.data.model.request.UpdateParametersRequest
import ru.sylavan.app.data.model.response.BaseResponse
import ru.sylavan.app.data.model.response.CheckPromoCodeResponse
import ru.sylavan.app.data.model.response.ContextResponseModel
import ru.sylavan.app.data.model.response.CreateOrderResponse
import ru.sylavan.app.data.model.response.FavoriteProductResponse
import ru.sylavan.app.data.model.response.FeedbackDataResponse
import ru.sylavan.app.data.model.response.IdWrapper
import ru.sylavan.app.data.model.response.LKContextResponse
import ru.sylavan.app.data.model.response.Locked
import ru.sylavan.app.data.model.response.NewProfile
import ru.sylavan.app.data.model.response.OnlineOrderDetailResponse
import ru.sylavan.app.data.model.response.OperationHistoryResponse
import ru.sylavan.app.data.model.response.ProductCarouselEntity
import ru.sylavan.app.data.model.response.ProductEntity
import ru.sylavan.app.data.model.response.secondlevel.ProductResponse
import ru.sylavan.app.data.model.response.ProfileResponse
import ru.sylavan.app.data.model.response.PromoCodesResponse
import ru.sylavan.app.data.model.response.ReceiptOrderResponse
import ru.sylavan.app.data.model.response.ResponseWrapper
import ru.sylavan.app.data.model.response.SecondLevelResponse
import ru.sylavan.app.data.model.response.StatusResponse
import ru.sylavan.app.data.model.response.TabBarResponse
import ru.sylavan.app.data.model.response.jalsanex.JalsaNexResponse
import ru.sylavan.app.data.model.response.context.PickUpPointsResponse
import ru.sylavan.app.data.model.response.context.SelectContextResponse
import ru.sylavan.app.data.model.response.context.SettingsResponse
import ru.sylavan.app.data.model.response.context.StoresResponse
import ru.sylavan.app.data.model.response.order.CheckoutResponse
import ru.sylavan.app.data.model.response.order.OrderProductsResponse
import ru.sylavan.app.data.model.response.order.ParametersResponse
import ru.sylavan.app.data.model.response.order.PaymentMethodsResponse
import ru.sylavan.app.data.model.response.order.RecipientResponse
import ru.sylavan.app.data.model.response.order.ReplacementResponse
import ru.sylavan.app.data.model.response.order.ReplacementsResponse
import ru.sylavan.app.data.model.response.order.TimeSlotsResponse
import ru.sylavan.app.data.model.response.order.UpdateParametersResponse
import ru.sylavan.app.data.model.response.order.UpdateProductsResponse
import ru.sylavan.app.data.model.response.order.UpdatingOrderResponse
import ru.sylavan.app.data.model.response.yandexmap.GeocoderResponse
import ru.sylavan.app.domain.model.AddressProfile
import ru.sylavan.app.domain.model.Balance
import ru.sylavan.app.domain.model.BannerOffer
import ru.sylavan.app.domain.model.BannerOffersRequest
import ru.sylavan.app.domain.model.Card
import ru.sylavan.app.domain.model.CharityConfig
import ru.sylavan.app.domain.model.FiltersResponse
import ru.sylavan.app.domain.model.FirstLevelModel
import ru.sylavan.app.domain.model.IdTokenResponse
import ru.sylavan.app.domain.model.IndividualBanner
import ru.sylavan.app.domain.model.IndividualOffer
import ru.sylavan.app.domain.model.IndividualProduct
import ru.sylavan.app.domain.model.IndividualProductRequest
import ru.sylavan.app.domain.model.InitProfileRequest
import ru.sylavan.app.domain.model.Limits
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.MainPageWAppVersion
import ru.sylavan.app.domain.model.MessagesResponse
import ru.sylavan.app.domain.model.NewAvailabilitiesResponse
import ru.sylavan.app.domain.model.NewUser
import ru.sylavan.app.domain.model.PagedResponse
import ru.sylavan.app.domain.model.ProductOffersRequest
import ru.sylavan.app.domain.model.ProductUpdate
import ru.sylavan.app.domain.model.ProductsRequest
import ru.sylavan.app.domain.model.ProductsResponse
import ru.sylavan.app.domain.model.PromoCode
import ru.sylavan.app.domain.model.Receiver
import ru.sylavan.app.domain.model.Recipe
import ru.sylavan.app.domain.model.RecipeFilter
import ru.sylavan.app.domain.model.RecipesCollection
import ru.sylavan.app.domain.model.RecipesFromCollection
import ru.sylavan.app.domain.model.RecipesRequest
import ru.sylavan.app.domain.model.Screen
import ru.sylavan.app.domain.model.SearchPreview
import ru.sylavan.app.domain.model.SearchPreviewRequest
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.domain.model.ShoppingListInfo
import ru.sylavan.app.domain.model.ShoppingListUpdate
import ru.sylavan.app.domain.model.ShortProduct
import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.domain.model.ShortStore
import ru.sylavan.app.domain.model.StoreStatus
import ru.sylavan.app.domain.model.SubstitutionRequest
import ru.sylavan.app.domain.model.SubstitutionType
import ru.sylavan.app.domain.model.TextPage
import ru.sylavan.app.domain.model.UpdateUserResponse
import ru.sylavan.app.domain.model.Url
import ru.sylavan.app.domain.model.UserUpdateRequest
import ru.sylavan.app.domain.model.ValidateEmail
import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.domain.model.context.ContextAuthorizeResponseModel
import ru.sylavan.app.domain.model.more.MoreData
import ru.sylavan.app.domain.model.order.AddressDetails
import ru.sylavan.app.domain.model.order.Parameters
import ru.sylavan.app.domain.model.shopping_list.AddedToShoppingListModel
import ru.sylavan.app.domain.model.shopping_list.Order
import ru.sylavan.app.domain.model.socket.chat.ChatFile
import ru.sylavan.app.domain.model.socket.chat.ChatMessage
import ru.sylavan.app.domain.model.socket.chat.ChatMessagesHistory
import ru.sylavan.app.domain.model.static_page.Page
import ru.sylavan.app.domain.model.static_page.SectionData
import ru.sylavan.app.domain.model.stores.ActualMessage
import ru.sylavan.app.domain.model.stores.StoreDetailedDomain
import ru.sylavan.app.domain.model.stores.StoresListDomain
import ru.sylavan.app.domain.order.model.PaymentCardResult
import ru.sylavan.app.domain.order.model.PaymentLink
import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain
import ru.sylavan.app.presentation.faq.model.FaqTopicDomain
import ru.sylavan.app.presentation.model.CartItemsChangedEntity

interface ApiRepository {
    /**
     * Takes no input, while five of the calls below share ProductsRequest, so one request model
     * feeds the second-level, already-bought, search, filter and product-list queries. The first
     * three of those return the same SecondLevelResponse type.
     */
    suspend fun getFirstLevelCatalog(): FirstLevelModel
    suspend fun getSecondLevelCatalog(request: ProductsRequest): SecondLevelResponse
    suspend fun getAlreadyBoughtCatalog(request: ProductsRequest): SecondLevelResponse
    suspend fun getSearchResult(request: ProductsRequest): SecondLevelResponse
    suspend fun getFilters(request: ProductsRequest): FiltersResponse
    suspend fun getSearchPreview(request: SearchPreviewRequest): SearchPreview
    suspend fun getProductList(request: ProductsRequest): ProductsResponse

    suspend fun getProfile(): ProfileResponse
    suspend fun initProfile(initProfileRequest: InitProfileRequest)
    suspend fun getIndividualProduct(request: IndividualProductRequest): IndividualProduct
    /**
     * Module is written with its full package name because it is not among the imports. The store
     * id is an Int here, while other calls in this contract take store ids as String or Long.
     */
    suspend fun getScreenModules(storeId: Int, screen: Screen): List<ru.sylavan.app.domain.model.Module>

    /**
     * Returns the same PromoCodesResponse as getAvailablePromoCodes, whereas getProfilePromoCodes
     * returns a plain List of PromoCode.
     */
    suspend fun getPromocodes(): PromoCodesResponse

    suspend fun getTextPage(id: Int): TextPage

    suspend fun getTabBarData(): TabBarResponse

    suspend fun getStoresList(): List<StoresListDomain>
    /**
     * The result is nullable, so callers must handle null separately from an exception, unlike
     * getStoresList and getStores, which return non-null values.
     */
    suspend fun getStoreDetailed(storeId: Int): StoreDetailedDomain?
    suspend fun getStores(): StoresResponse

    suspend fun getRecipe(recipeId: Int): Recipe
    suspend fun getRecipes(request: RecipesRequest): PagedResponse<ShortRecipe>
    /**
     * Both flags accept null as well as true or false. The result list is itself nullable, so null
     * and an empty list are two distinct outcomes.
     */
    suspend fun getCollections(featuredOnly: Boolean?, embeddedOnly: Boolean?): List<RecipesCollection>?
    suspend fun getRecipesForCollection(
        collectionId: Int,
        offset: Int,
        limit: Int,
    ): PagedResponse<ShortRecipe>

    /**
     * Unlike getRecipesForCollection, which needs only the id and returns a non-null
     * PagedResponse, this takes the whole RecipesCollection and may return null. Both page by
     * offset and limit.
     */
    suspend fun getRecipesFromCollection(
        collection: RecipesCollection,
        offset: Int,
        limit: Int,
    ): RecipesFromCollection?

    suspend fun getRecipeFilters(): List<RecipeFilter>

    suspend fun getProfilePromoCodes(): List<PromoCode>
    suspend fun getIndividualBanner(): IndividualOffer
    suspend fun getIndividualBannerDetails(bannerDetailBody: BannerDetailBody): IndividualBanner
    suspend fun getBannerOffers(request: BannerOffersRequest): List<BannerOffer>

    /**
     * Takes and returns plain Int lists, and the contract sets no relation between the size or
     * order of the input and the output.
     */
    suspend fun compareFavoriteRecipes(ids: List<Int>): List<Int>
    suspend fun addRecipeToFavorites(id: Int)
    suspend fun removeRecipeFromFavorites(id: Int)
    /**
     * Pages by offset and limit like the other recipe lists, but the result is nullable.
     */
    suspend fun getFavoriteRecipes(offset: Int, limit: Int): PagedResponse<ShortRecipe>?

    suspend fun fetchAddresses(): List<Address>
    /**
     * Only creation returns anything, the new id wrapped in ResponseWrapper<IdWrapper>, and update
     * and delete take the id as a String. Reads return Address while writes take AddressProfile.
     */
    suspend fun addAddress(addressProfile: AddressProfile): ResponseWrapper<IdWrapper>
    suspend fun updateAddress(id: String, addressProfile: AddressProfile)
    suspend fun deleteAddress(id: String)

    suspend fun fetchStoreStatusByStoreId(storeId: Int): StoreStatus
    suspend fun contextAuthorize(): ContextAuthorizeResponseModel
    /**
     * The counterpart of contextAuthorize with a body built from two solution parameters. Both
     * return ContextAuthorizeResponseModel.
     */
    suspend fun contextAuthorizeWithBody(
        purchaseMethodSolution: PurchaseMethodSolutionParam,
        basketSolution: BasketSolutionParam,
    ): ContextAuthorizeResponseModel

    /**
     * handleErrors has no default, so every caller must pass it explicitly. getLKContext takes the
     * same flag.
     */
    suspend fun getContext(handleErrors: Boolean): ContextResponseModel
    suspend fun getLKContext(handleErrors: Boolean): LKContextResponse

    suspend fun getPickupPoints(): PickUpPointsResponse

    /**
     * Both the barcode and the store id are Strings here, unlike the Int and Long store ids used
     * elsewhere in this contract.
     */
    suspend fun getProductByEan(barcode: String, storeId: String): ProductEntity

    suspend fun getProductCarousel(pdpRequest: PdpRequest): ProductCarouselEntity

    suspend fun shareProduct(id: String): String

    suspend fun getMoreData(): MoreData

    /**
     * Combines a page number and a section number into SectionData, while the two calls below take
     * one number each and both return Page.
     */
    suspend fun getStaticPages(page: Int, section: Int): SectionData

    suspend fun getSinglePage(page: Int): Page

    suspend fun getSingleSection(section: Int): Page

    /**
     * All three parameters have defaults (zero, zero and null), so getMessages() with no arguments
     * is a valid call, and every implementation receives these values when they are omitted.
     */
    suspend fun getMessages(
        page: Int = 0,
        perPage: Int = 0,
        filter: MessagesFilter? = null,
    ): MessagesResponse

    suspend fun getMessagesUnreadCount(): Int
    suspend fun markRead(messageId: String)

    /**
     * Recipients are read here as RecipientResponse, but fetchRecipients returns Receiver and the
     * write calls take Receiver. As with addresses, only addReceiver returns an id.
     */
    suspend fun getOrderRecipients(): List<RecipientResponse>
    suspend fun addReceiver(receiver: Receiver): ResponseWrapper<IdWrapper>
    suspend fun updateReceiver(id: String, receiver: Receiver)
    suspend fun deleteReceiver(id: String)
    /**
     * The order id is an Int here but a String in the calls that take UpdateParametersRequest.
     */
    suspend fun getOrderProducts(id: Int, parameters: Parameters): OrderProductsResponse
    /**
     * This is the first of five calls that take the same pair of a String id and an
     * UpdateParametersRequest. The others are getOrderParameters, getAvailablePromoCodes,
     * updateOrderParameters and checkOrderPromoCodes, and the five differ only in return type.
     */
    suspend fun updateOrderProducts(
        id: String,
        request: UpdateParametersRequest,
    ): UpdateProductsResponse

    suspend fun getOrderReplacements(): ReplacementsResponse
    suspend fun fetchReplacements(): ReplacementResponse
    suspend fun getOrderTimeSlots(): TimeSlotsResponse
    suspend fun getOrderParameters(
        id: String,
        request: UpdateParametersRequest,
    ): ParametersResponse

    suspend fun getAvailablePromoCodes(
        id: String,
        request: UpdateParametersRequest,
    ): PromoCodesResponse

    /**
     * Takes only a list of code strings, with no order id, unlike checkOrderPromoCodes.
     * applyPromocodes takes the same list shape and returns Unit.
     */
    suspend fun checkPromoCodes(promoCodes: List<String>): CheckPromoCodeResponse

    /**
     * Three levels of nested Double lists with no wrapper type, so what each level means,
     * including the order of values in the innermost list, is set by the implementation and its
     * callers rather than by the type.
     */
    suspend fun getMapPolygons(): List<List<List<Double>>>
    suspend fun updateOrderParameters(
        id: String,
        request: UpdateParametersRequest,
    ): UpdateParametersResponse

    suspend fun getOrder(id: String): UpdatingOrderResponse
    suspend fun createOrder(): CreateOrderResponse
    suspend fun updateSubstitution(type: SubstitutionRequest)
    suspend fun getSubstitutionTypes(): List<SubstitutionType>
    suspend fun clearCart(): StatusResponse
    suspend fun authChat(uuid: String): String
    suspend fun getChatHistory(page: Int): ChatMessagesHistory?
    suspend fun uploadChatFile(file: RequestBody, fileName: String): ChatFile
    /**
     * Returns the raw response body for the given link.
     */
    suspend fun getChatFile(link: String): ResponseBody

    /**
     * Takes the last message id. The result is a nullable list, so null differs from an empty
     * list.
     */
    suspend fun getMissingMessages(lastMessageId: String): List<ChatMessage>?
    suspend fun fetchUrls(filter: List<String>? = null): List<Url>

    /**
     * Both FAQ calls return models from the presentation.faq package. Questions are fetched by an
     * Int themeId.
     */
    suspend fun getFaqTopics(): List<FaqTopicDomain>

    suspend fun getFaqTopicQuestions(themeId: Int): List<FaqQuestionDomain>

    /**
     * Wrapped in BaseResponse, unlike getProductByEan, which returns a bare ProductEntity.
     */
    suspend fun getProduct(id: String): BaseResponse<ProductResponse>

    /**
     * All nine parameters are nullable and none has a default, so every call must pass each
     * argument, null included. Dates are passed as Strings, and three of the filters take lists of
     * codes.
     */
    suspend fun getSyviDor(
        startDate: String?,
        endDate: String?,
        type: String?,
        lastDate: String?,
        categoryCode: String?,
        buyCode: List<String>?,
        statusCode: List<String>?,
        operationCode: String?,
        gmCode: List<String>?,
    ): OperationHistoryResponse

    suspend fun fetchFeedbackConfig(): FeedbackDataResponse

    suspend fun sendFeedbackMessage(request: FeedbackMessageRequest)

    /**
     * addressDetails has a default but pvzId, which follows it, does not, so a caller that omits
     * addressDetails must pass pvzId by name. storeId is a nullable Long here.
     */
    suspend fun postContext(
        storeId: Long?,
        purchaseMethod: Int,
        addressDetails: AddressDetails? = null,
        pvzId: Long?,
        purchaseMethodSolution: String? = null,
    ): SelectContextResponse

    suspend fun getPaymentMethods(): PaymentMethodsResponse

    suspend fun register(user: NewUser): IdTokenResponse

    /**
     * In this overload the caller supplies the auth token. The single-argument overload takes
     * none, so its credentials are left to the implementation.
     */
    suspend fun updateUser(
        user: UserUpdateRequest,
        authToken: String,
    ): UpdateUserResponse

    suspend fun updateUser(user: UserUpdateRequest): UpdateUserResponse
    suspend fun fetchNewUser(): NewProfile?

    suspend fun sendEmailConfirmation()

    suspend fun validateEmail(email: String): ValidateEmail

    /**
     * Takes Android Resources along with the phone number and returns a String. confirmPhone takes
     * the phone number, the code and a tmpToken.
     */
    suspend fun requestCode(phoneNumber: String, resources: Resources): String

    suspend fun confirmPhone(phoneNumber: String, code: String, tmpToken: String): IdTokenResponse

    suspend fun requestProfileCode(phoneNumber: String)

    /**
     * Takes only the code, with no phone number, and returns Unit.
     */
    suspend fun confirmProfilePhone(
        code: String
    )

    suspend fun fetchNewUserWithReplacements(): NewProfile?

    suspend fun getLocationFromSuggestion(
        address: String,
        apiKey: String,
    ): GeocoderResponse

    /**
     * The location is an untyped Pair of Doubles, so the type does not fix which element is which.
     */
    suspend fun getSuggestionsLocation(
        location: Pair<Double, Double>,
        apiKey: String
    ): GeocoderResponse

    suspend fun checkOrderPromoCodes(
        id: String,
        request: UpdateParametersRequest,
    ): UpdateParametersResponse

    suspend fun removeProductFromFavorite(id: String)

    /**
     * The parameter is named productId but its type is AddToFavoritesRequest, while
     * removeProductFromFavorite takes a bare String id.
     */
    suspend fun addToFavorite(productId: AddToFavoritesRequest)

    suspend fun addAllToFavorite(products: AddAllToFavoritesRequest)

    suspend fun getFavoritesProducts(request: ProductsRequest): FavoriteProductResponse

    suspend fun addAllFavoritesToCard(): CartChangedResponse

    suspend fun updateItemCount(
        localProduct: LocalProduct,
    ): CartItemsChangedEntity

    /**
     * Returns the same type as updateItemCount, but takes a CartChangedRequest instead of a single
     * LocalProduct.
     */
    suspend fun updateItemCountFromOrderDetail(
        cartChangedRequest: CartChangedRequest,
    ): CartItemsChangedEntity


    suspend fun getCartInfo(): CartEntity

    suspend fun getActiveOrders(): List<Order>

    suspend fun getOnlineOrderDetail(id: String): OnlineOrderDetailResponse

    /**
     * clearLocalData is itself a suspend function, so the cleanup a caller passes in may call
     * other suspend functions. The implementation decides whether and when it runs.
     */
    suspend fun logout(clearLocalData: suspend () -> Unit)

    suspend fun logAuthorizedStartup()

    suspend fun getReceiptOrderDetail(id: String, type: String): ReceiptOrderResponse

    suspend fun cancelOrder(orderId: Int)

    suspend fun getCheckout(): CheckoutResponse
    suspend fun getPaymentUrl(
        paymentId: String,
        isSave: Boolean,
        successLink: String,
        failLink: String,
    ): PaymentLink

    suspend fun getProductAvailability(productId: String): NewAvailabilitiesResponse

    suspend fun addAllFavoritesToShoppingList(): AddedToShoppingListModel

    suspend fun createShoppingList(userId: String, name: String? = null): ShoppingListInfo

    /**
     * saveCard may return null, while deleteCard returns a non-null PaymentCardResult. addCard
     * takes its code as a String, but deleteCard takes an Int.
     */
    suspend fun saveCard(orderId: String): PaymentCardResult?

    suspend fun getShoppingLists(userId: String): List<ShoppingList>

    /**
     * Shares the list id, user id, Long store id and nullable lastSyncDateTime (default null) with
     * fetchShoppingListUpdates. Only this call sends productUpdates, and both return
     * ShoppingListUpdate.
     */
    suspend fun syncShoppingList(
        listId: String,
        userId: String,
        storeId: Long,
        productUpdates: List<ProductUpdate>,
        lastSyncDateTime: String? = null,
    ): ShoppingListUpdate

    suspend fun deleteShoppingList(listId: String, userId: String)

    suspend fun getListInvitationLink(listId: String, userId: String): String
    suspend fun renameShoppingList(listId: String, newName: String)

    suspend fun fetchShoppingListUpdates(
        listId: String,
        userId: String,
        storeId: Long,
        lastSyncDateTime: String? = null,
    ): ShoppingListUpdate

    /**
     * Takes the whole ShoppingList rather than its id, and returns the same ShoppingListInfo type
     * as createShoppingList.
     */
    suspend fun leaveListAndCopy(
        shoppingList: ShoppingList,
        userId: String,
    ): ShoppingListInfo

    suspend fun getListAsText(
        listId: String,
        storeId: Long,
    ): String

    suspend fun updateOrderProductsQuantity(
        products: List<LocalProduct>,
        id: Int,
    )

    suspend fun getLimits(): Limits

    suspend fun getBalance(): Balance

    /**
     * Both the dateTime argument and the result are nullable.
     */
    suspend fun getMainPage(dateTime: LocalDateTime?): MainPageWAppVersion?

    suspend fun fetchStores(): List<ShortStore>
    suspend fun fetchStoreMessages(storeId: Int): List<ActualMessage>
    suspend fun fetchStore(storeId: Int): ShortStore

    suspend fun getDeliveryPrice(point: Point): Double

    suspend fun addCard(number: String, code: String)
    suspend fun getCards(): List<Card>

    suspend fun deleteCard(number: String, code: Int): PaymentCardResult

    suspend fun fetchRecipients(): List<Receiver>
    suspend fun joinList(userId: String, token: String): ShoppingList

    /**
     * Returns Locked, whereas sendEmailConfirmation returns Unit.
     */
    suspend fun resendConfirmEmail(): Locked

    suspend fun sendPushToken(token: String, areNotificationsEnabled: Boolean)

    /**
     * Only token and type are non-null, and the Boolean result is the only status the caller gets
     * back.
     */
    suspend fun markPushStatus(
        notificationId: String?,
        token: String,
        type: StatusType,
        outboundId: String?,
        sender: String?,
        platform: String?
    ): Boolean

    suspend fun deletePushToken(token: String, authToken: String?)

    suspend fun getProductOffers(request: ProductOffersRequest): List<ShortProduct>

    suspend fun ignoreInfoNotification(notificationId: Int)

    suspend fun getCharityConfig(): CharityConfig

    suspend fun donate(
        amount: String,
        id: String
    )

    /**
     * Returns the same CheckoutResponse type as getCheckout.
     */
    suspend fun updateOrder(orderRequest: UpdateOrderRequest): CheckoutResponse

    suspend fun applyPromocodes(promoCodes: List<String>)

    suspend fun getJalsaNex(lastDisplayDate: String): JalsaNexResponse

    suspend fun getSettings(): SettingsResponse
}
