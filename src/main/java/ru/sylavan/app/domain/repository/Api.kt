/*
 * Declares, as one interface of suspending functions, the operations the domain layer uses to read
 * and change catalog, cart, favorites, shopping-list, order, profile, message, chat, store and
 * context data. Every member is a suspend function, so it can only be called from a coroutine or
 * another suspend function, and the caller waits without blocking its thread. Several order and
 * checkout calls return a Pair whose second element is a List of NotificationModel, so one call
 * yields both its result and notifications. Nullable return types mark the calls whose callers
 * must handle a missing result.
 */
package ru.sylavan.app.domain.repository

import android.content.res.Resources

import com.yandex.mapkit.geometry.Point

import java.time.LocalDateTime

import okhttp3.RequestBody
import okhttp3.ResponseBody

import push.PushStatus

import ru.sylavan.app.data.model.CartBannerTapeResponse
import ru.sylavan.app.data.model.CartChangedResponse
import ru.sylavan.app.data.model.CartEntity
import ru.sylavan.app.data.model.request.AddAllToFavoritesRequest
import ru.sylavan.app.data.model.request.AddToFavoritesRequest
import ru.sylavan.app.data.model.request.BannerDetailBody
import ru.sylavan.app.data.model.request.BasketSolutionParam
import ru.sylavan.app.data.model.request.CartChangedRequest
import ru.sylavan.app.data.model.request.FeedbackMessageRequest
import ru.sylavan.app.data.model.request.FiltersRequest
import ru.sylavan.app.data.model.request.HintInfoRequest
import ru.sylavan.app.data.model.request.HintInfoResponse
import ru.sylavan.app.data.model.request.MessagesFilter
import ru.sylavan.app.data.model.request.OfferRequest
import ru.sylavan.app.data.model.request.PdpRequest
import ru.sylavan.app.data.model.request.PurchaseMethodSolutionParam
import ru.sylavan.app.data.model.request.UpdateOrderRequest
import ru.sylavan.app.data.model.request.UpdateParametersRequest
import ru.sylavan.app.data.model.response.AlreadyBoughtEntity
import ru.sylavan.app.data.model.response.BalanceResponse
import ru.sylavan.app.data.model.response.BaseResponse
import ru.sylavan.app.data.model.response.BasketProductPreviewResponse
import ru.sylavan.app.data.model.response.CheckPromoCodeResponse
import ru.sylavan.app.data.model.response.Child
import ru.sylavan.app.data.model.response.ContextResponseModel
import ru.sylavan.app.data.model.response.CreateOrderResponse
import ru.sylavan.app.data.model.response.FavoriteProductEntity
import ru.sylavan.app.data.model.response.FeedbackDataResponse
import ru.sylavan.app.data.model.response.IdWrapper
import ru.sylavan.app.data.model.response.LKContextResponse
import ru.sylavan.app.data.model.response.Locked
import ru.sylavan.app.data.model.response.NewProfile
import ru.sylavan.app.data.model.response.NonReplaceableSettingsItemRequest
import ru.sylavan.app.data.model.response.NonReplaceableSettingsItemResponse
import ru.sylavan.app.data.model.response.NonReplaceableSettingsRequest
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.data.model.response.OblevexEntity
import ru.sylavan.app.data.model.response.OfferEntity
import ru.sylavan.app.data.model.response.OnlineOrderDetailResponse
import ru.sylavan.app.data.model.response.OperationHistoryResponse
import ru.sylavan.app.data.model.response.ProductCarouselEntity
import ru.sylavan.app.data.model.response.ProfileResponse
import ru.sylavan.app.data.model.response.PromoCodesResponse
import ru.sylavan.app.data.model.response.ReceiptOrderResponse
import ru.sylavan.app.data.model.response.SearchPreviewResponse
import ru.sylavan.app.data.model.response.StatusResponse
import ru.sylavan.app.data.model.response.TabBarResponse
import ru.sylavan.app.data.model.response.jalsanex.JalsaNexResponse
import ru.sylavan.app.data.model.response.context.PickUpPointsResponse
import ru.sylavan.app.data.model.response.context.SelectContextResponse
import ru.sylavan.app.data.model.response.context.StoreResponseNew
import ru.sylavan.app.data.model.response.context.StoresResponse
import ru.sylavan.app.data.model.response.order.CheckoutResponse
import ru.sylavan.app.data.model.response.order.OrderProductsResponse
import ru.sylavan.app.data.model.response.order.ParametersResponse
import ru.sylavan.app.data.model.response.order.PaymentMethodsResponse
import ru.sylavan.app.data.model.response.order.RecipientResponse
import ru.sylavan.app.data.model.response.order.ReplacementResponse
import ru.sylavan.app.data.model.response.order.TimeSlotsResponse
import ru.sylavan.app.data.model.response.order.UpdateParametersResponse
import ru.sylavan.app.data.model.response.order.UpdateProductsResponse
import ru.sylavan.app.data.model.response.order.UpdatingOrderResponse
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.data.model.response.secondlevel.ProductResponse
import ru.sylavan.app.data.model.response.secondlevel.SecondLevelEntity
import ru.sylavan.app.data.model.response.yandexmap.GeocoderResponse
import ru.sylavan.app.domain.model.AddressProfile
import ru.sylavan.app.domain.model.BannerOffer
import ru.sylavan.app.domain.model.BannerOffersRequest
import ru.sylavan.app.domain.model.Card
import ru.sylavan.app.domain.model.CharityConfig
import ru.sylavan.app.domain.model.DeletedMessagesResponse
import ru.sylavan.app.domain.model.FiltersResponse
import ru.sylavan.app.domain.model.FirstLevelModel
import ru.sylavan.app.domain.model.IdTokenResponse
import ru.sylavan.app.domain.model.IndividualBanner
import ru.sylavan.app.domain.model.IndividualOffer
import ru.sylavan.app.domain.model.InitProfileRequest
import ru.sylavan.app.domain.model.Limits
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.MainPageWAppVersion
import ru.sylavan.app.domain.model.MessagesResponse
import ru.sylavan.app.domain.model.NewAvailabilitiesResponse
import ru.sylavan.app.domain.model.NewUser
import ru.sylavan.app.domain.model.ProductUpdate
import ru.sylavan.app.domain.model.ProductsRequest
import ru.sylavan.app.domain.model.PromoCode
import ru.sylavan.app.domain.model.ReadMessagesResponse
import ru.sylavan.app.domain.model.Receiver
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.domain.model.ShoppingListInfo
import ru.sylavan.app.domain.model.ShoppingListUpdate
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
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.domain.model.context.ContextAuthorizeResponseModel
import ru.sylavan.app.domain.model.more.MoreData
import ru.sylavan.app.domain.model.order.AddressDetails
import ru.sylavan.app.domain.model.order.Parameters
import ru.sylavan.app.domain.model.receipt.ReceiptShareFileResponse
import ru.sylavan.app.domain.model.shopping_list.Order
import ru.sylavan.app.domain.model.socket.chat.ChatFile
import ru.sylavan.app.domain.model.socket.chat.ChatMessage
import ru.sylavan.app.domain.model.socket.chat.ChatMessagesHistory
import ru.sylavan.app.domain.model.static_page.Page
import ru.sylavan.app.domain.model.static_page.SectionData
import ru.sylavan.app.domain.model.stores.ActualMessage
import ru.sylavan.app.domain.model.stores.StoreDetailedDomain
import ru.sylavan.app.domain.model.stores.StoresListDomain
import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain
import ru.sylavan.app.presentation.faq.model.FaqTopicDomain
import ru.sylavan.app.presentation.model.cart.CartItemsChangedEntity
import ru.sylavan.app.domain.model.Module
import ru.sylavan.app.domain.model.Screen

/**
 * Any implementation must provide every member. Default argument values declared here apply to
 * calls made through this type, and a Kotlin override cannot redeclare them.
 */
interface Api {

    /**
     * Returns Unit, so a failure cannot show up as a return value and reaches the caller only as a
     * thrown exception, if one is thrown.
     */
    suspend fun logout(isForAllDevices: Boolean)

    suspend fun getProfile(): ProfileResponse

    suspend fun getAlreadyBoughtCatalog(request: ProductsRequest): BaseResponse<AlreadyBoughtEntity>

    /**
     * The parameter is named tallaRioRequest but is typed OfferRequest, so callers using named
     * arguments must write tallaRioRequest =.
     */
    suspend fun getPromotionOffers(tallaRioRequest: OfferRequest): BaseResponse<OfferEntity>

    /**
     * The return type is nullable, so callers must handle null as well as a SearchPreviewResponse.
     */
    suspend fun getSearchPreview(
        request: String,
        isAiSearchModeEnabled: Boolean
    ): SearchPreviewResponse?

    suspend fun getStoresNew(): List<StoreResponseNew>

    suspend fun getFavoritesProducts(request: ProductsRequest): BaseResponse<FavoriteProductEntity>

    suspend fun getFirstLevelCatalog(): FirstLevelModel

    suspend fun getProductCarousel(pdpRequest: PdpRequest): ProductCarouselEntity

    suspend fun getSecondLevelCatalog(request: ProductsRequest): BaseResponse<SecondLevelEntity>

    /**
     * Returns the same BaseResponse<SecondLevelEntity> type as getSecondLevelCatalog, so search
     * results and second-level catalog pages can share handling code.
     */
    suspend fun getSearchResult(
        request: ProductsRequest,
        isAiSearchModeEnabled: Boolean
    ): BaseResponse<SecondLevelEntity>

    suspend fun getOblevexCatalog(request: ProductsRequest): BaseResponse<OblevexEntity>

    /**
     * storeId is an Int here, but the shopping-list calls take a Long and getProductByEan takes a
     * String, so callers convert between these types. A null result is possible and differs from
     * an empty list.
     */
    suspend fun getProductListByIds(storeId: Int, productIds: List<String>): List<ProductEntity>?

    suspend fun getCartInfo(): CartEntity

    /**
     * Returns a CartChangedResponse, while the shopping-list variant below returns only
     * BaseResponse<Unit>.
     */
    suspend fun addAllFavoritesToCard(): CartChangedResponse

    suspend fun addAllFavoritesToShoppingList(): BaseResponse<Unit>

    suspend fun updateSubstitution(type: SubstitutionRequest)

    suspend fun getSubstitutionTypes(): List<SubstitutionType>

    suspend fun getShoppingLists(userId: String): List<ShoppingList>

    /**
     * name defaults to null, so createShoppingList(userId) is a valid call.
     */
    suspend fun createShoppingList(userId: String, name: String? = null): ShoppingListInfo

    /**
     * Deletion takes both listId and userId, whereas renameShoppingList takes only the list id and
     * the new name.
     */
    suspend fun deleteShoppingList(listId: String, userId: String)

    suspend fun renameShoppingList(listId: String, newName: String)

    suspend fun joinList(userId: String, token: String): ShoppingList

    suspend fun leaveListAndCopy(shoppingList: ShoppingList, userId: String): ShoppingListInfo

    /**
     * lastSyncDateTime is a plain nullable String with a default of null. The signature does not
     * enforce any date format, so callers must pass whatever text form the implementation expects.
     */
    suspend fun fetchShoppingListUpdates(
        listId: String, userId: String, storeId: Long, lastSyncDateTime: String? = null
    ): ShoppingListUpdate

    /**
     * Returns the same ShoppingListUpdate type as fetchShoppingListUpdates, so a sync result and a
     * plain fetch can be merged by the same code. productUpdates comes before the defaulted
     * lastSyncDateTime, so that parameter can be left out.
     */
    suspend fun syncShoppingList(
        listId: String,
        userId: String,
        storeId: Long,
        productUpdates: List<ProductUpdate>,
        lastSyncDateTime: String? = null
    ): ShoppingListUpdate

    suspend fun getListInvitationLink(listId: String): String

    /**
     * storeId is a Long here, as in the sync calls, unlike the Int store ids used by
     * getStoreDetailed and fetchStore.
     */
    suspend fun getListAsText(listId: String, storeId: Long): String

    suspend fun getStoresList(): List<StoresListDomain>

    suspend fun getStoreDetailed(storeId: Int): StoreDetailedDomain

    suspend fun getPromocodes(): PromoCodesResponse

    suspend fun getAvailablePromoCodes(id: String, request: UpdateParametersRequest): PromoCodesResponse

    /**
     * checkPromoCodes returns a CheckPromoCodeResponse for the list, whereas applyPromocodes
     * returns Unit, so a caller that needs a per-list result must use checkPromoCodes.
     */
    suspend fun checkPromoCodes(promoCodes: List<String>): CheckPromoCodeResponse

    suspend fun applyPromocodes(promoCodes: List<String>)

    /**
     * isEmptyToken defaults to false, so clearCart() with no arguments uses that value.
     */
    suspend fun clearCart(isEmptyToken: Boolean = false): StatusResponse

    suspend fun getStores(): StoresResponse

    suspend fun fetchStores(): List<ShortStore>

    suspend fun getProduct(id: String): BaseResponse<ProductResponse>

    suspend fun shareProduct(id: String): String

    /**
     * storeId is a String here, not the Int or Long used elsewhere. A null return has to be
     * handled by the caller.
     */
    suspend fun getProductByEan(barcode: String, storeId: String): ProductEntity?

    suspend fun addToFavorite(productId: AddToFavoritesRequest)

    /**
     * Removal takes a bare id String, while adding takes an AddToFavoritesRequest object.
     */
    suspend fun removeProductFromFavorite(id: String)

    suspend fun addAllToFavorite(products: AddAllToFavoritesRequest)

    /**
     * The return type CartItemsChangedEntity comes from the presentation package, so this domain
     * interface depends on that package for this call.
     */
    suspend fun updateItemCount(localProduct: LocalProduct): CartItemsChangedEntity

    suspend fun updateItemCountFromOrderDetail(cartChangedRequest: CartChangedRequest): CartChangedResponse

    suspend fun getCards(): List<Card>

    suspend fun getBalance(): BalanceResponse

    /**
     * All nine parameters are nullable and none has a default, so every call must supply all nine,
     * positionally in this order or by name. buyCode, statusCode and gmCode take lists, while the
     * other filters take single Strings.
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

    suspend fun cancelOrder(orderId: Int)

    suspend fun getOrderTimeSlots(): TimeSlotsResponse

    suspend fun getLimits(): Limits

    suspend fun getPickupPoints(): PickUpPointsResponse

    /**
     * Three levels of nested List of Double, with no named types, so the compiler does not enforce
     * what each level holds. Callers must follow the structure the implementation returns.
     */
    suspend fun getMapPolygons(): List<List<List<Double>>>

    suspend fun getPaymentMethods(): PaymentMethodsResponse

    suspend fun getReceiptShare(operationType: String, receiptNumber: String): ReceiptShareFileResponse

    /**
     * The Pair can be destructured as val (order, notifications) =
     * createOrderAndGetNotifications().
     */
    suspend fun createOrderAndGetNotifications() : Pair<CreateOrderResponse, List<NotificationModel>>

    suspend fun fetchRecipients(): List<Receiver>

    suspend fun addCard(number: String, code: String)

    /**
     * amount is passed as a String, so the number format is left to the caller and the
     * implementation.
     */
    suspend fun donate(amount: String, id: String)

    suspend fun getOrderRecipients(): List<RecipientResponse>

    /**
     * Adding returns a BaseResponse<IdWrapper>, while updateReceiver and deleteReceiver take the
     * id as a String. The same pattern applies to addresses below.
     */
    suspend fun addReceiver(receiver: Receiver): BaseResponse<IdWrapper>

    suspend fun updateReceiver(id: String, receiver: Receiver)

    suspend fun deleteReceiver(id: String)

    suspend fun fetchAddresses(): List<Address>

    suspend fun addAddress(addressProfile: AddressProfile): BaseResponse<IdWrapper>

    suspend fun updateAddress(id: String, addressProfile: AddressProfile)

    suspend fun deleteAddress(id: String)

    suspend fun fetchReplacements(): ReplacementResponse?

    suspend fun getProductAvailability(productId: String): NewAvailabilitiesResponse

    /**
     * Takes a Yandex MapKit Point and returns the price as a Double.
     */
    suspend fun getDeliveryPrice(point: Point): Double

    /**
     * The apiKey is passed on each call instead of being held by the interface, so every caller
     * must supply it.
     */
    suspend fun getLocationFromSuggestion(address: String, apiKey: String): GeocoderResponse

    /**
     * The Pair's two Doubles have no names here, so callers must match the order the
     * implementation reads. getDeliveryPrice uses a MapKit Point instead.
     */
    suspend fun getSuggestionsLocation(location: Pair<Double, Double>, apiKey: String): GeocoderResponse

    suspend fun getFilters(request: FiltersRequest): FiltersResponse

    suspend fun fetchChildren(): List<Child>?

    suspend fun getBannerOffers(request: BannerOffersRequest): List<BannerOffer>

    suspend fun getIndividualBanner(): IndividualOffer

    suspend fun getIndividualBannerDetails(bannerDetailBody: BannerDetailBody): IndividualBanner

    /**
     * Takes page and section together. The single-page and single-section variants return a
     * nullable Page.
     */
    suspend fun getStaticPages(page: Int, section: Int): SectionData

    suspend fun getSinglePage(page: Int): Page?

    suspend fun getSingleSection(section: Int): Page?

    suspend fun getChatHistory(page: Int): ChatMessagesHistory

    suspend fun authChat(uuid: String): String

    /**
     * Returns a raw OkHttp ResponseBody. OkHttp requires the body to be closed after reading so
     * that its connection is released.
     */
    suspend fun getChatFile(link: String): ResponseBody

    /**
     * Takes an OkHttp RequestBody together with a separate fileName.
     */
    suspend fun uploadChatFile(file: RequestBody, fileName: String): ChatFile

    /**
     * Takes Android Resources, so callers need access to an Android context to make this call.
     */
    suspend fun requestCode(phoneNumber: String, resources: Resources): String

    suspend fun confirmPhone(phoneNumber: String, code: String, tmpToken: String): IdTokenResponse

    suspend fun confirmProfilePhone(code: String)

    suspend fun requestProfileCode(phoneNumber: String)

    /**
     * Every parameter has a default (page 0, perPage 0, filter null), so getMessages() with no
     * arguments is a valid call.
     */
    suspend fun getMessages(
        page: Int = 0,
        perPage: Int = 0,
        filter: MessagesFilter? = null,
    ): MessagesResponse

    suspend fun getMessagesUnreadCount(): Int

    suspend fun deleteMessages(messageIds: List<String>): DeletedMessagesResponse

    suspend fun markRead(messageIds: List<String>): ReadMessagesResponse

    /**
     * All six parameters are nullable and have no defaults, so each must be passed explicitly. The
     * outcome is reported only as a Boolean.
     */
    suspend fun markPushStatus(
        notificationId: String?,
        token: String?,
        type: PushStatus?,
        outboundId: String?,
        sender: String?,
        platform: String?,
    ): Boolean

    suspend fun validateEmail(email: String): ValidateEmail

    /**
     * Returns the same IdTokenResponse type as confirmPhone, so both sign-in paths can be finished
     * by the same code.
     */
    suspend fun register(user: NewUser): IdTokenResponse

    suspend fun initProfile(initProfileRequest: InitProfileRequest)

    suspend fun resendConfirmEmail(): Locked

    suspend fun getTextPage(id: Int): TextPage

    suspend fun sendEmailConfirmation()

    suspend fun logAuthorizedStartup()

    suspend fun getMissingMessages(lastMessageId: String): List<ChatMessage>

    /**
     * authToken is nullable here, while sendPushToken takes no auth token.
     */
    suspend fun deletePushToken(token: String, authToken: String?, platform: String)

    suspend fun sendPushToken(token: String, areNotificationsEnabled: Boolean, platform: String)

    suspend fun getProfilePromoCodes(): List<PromoCode>

    suspend fun fetchNewUser(): NewProfile

    suspend fun fetchNewUserWithReplacements(): NewProfile

    /**
     * Both arguments are nullable, and contextAuthorize below is the form with no arguments.
     */
    suspend fun contextAuthorizeWithBody(
        purchaseMethodSolution: PurchaseMethodSolutionParam?,
        basketSolution: BasketSolutionParam?,
    ): ContextAuthorizeResponseModel

    suspend fun contextAuthorize(): ContextAuthorizeResponseModel

    suspend fun getFaqTopics(): List<FaqTopicDomain>

    suspend fun getFaqTopicQuestions(themeId: Int): List<FaqQuestionDomain>

    suspend fun getMoreData(): MoreData

    /**
     * java.time.LocalDateTime is only in the Android framework from API 26, or through library
     * desugaring on older devices.
     */
    suspend fun getMainPage(emailDateTimer: LocalDateTime?): MainPageWAppVersion

    suspend fun fetchStore(storeId: Int): ShortStore

    suspend fun fetchStoreStatusByStoreId(storeId: Int): StoreStatus?

    suspend fun fetchStoreMessages(storeId: Int): List<ActualMessage>

    /**
     * filter defaults to null, so fetchUrls() with no arguments is a valid call.
     */
    suspend fun fetchUrls(filter: List<String>? = null): List<Url>

    /**
     * Takes the same navigationOnError flag as getContext.
     */
    suspend fun getLKContext(navigationOnError: Boolean): LKContextResponse

    suspend fun fetchFeedbackConfig(): FeedbackDataResponse

    suspend fun sendFeedbackMessage(request: FeedbackMessageRequest)

    /**
     * An overload with an explicit authToken. The one-argument form below is picked when only the
     * request is passed.
     */
    suspend fun updateUser(user: UserUpdateRequest, authToken: String): UpdateUserResponse

    suspend fun updateUser(user: UserUpdateRequest): UpdateUserResponse

    suspend fun getActiveOrders(): List<Order>

    suspend fun getOnlineOrderDetail(id: String): OnlineOrderDetailResponse

    suspend fun getOfflineOrderDetail(id: String): ReceiptOrderResponse

    suspend fun getReceiptOrderDetail(id: String, type: String): ReceiptOrderResponse

    suspend fun getOrder(id: String): UpdatingOrderResponse

    /**
     * The order id is an Int here but a String in getOrder and the parameter calls, so callers
     * convert between them.
     */
    suspend fun getOrderProductsAndNotifications(id: Int, parameters: Parameters):
            Pair<OrderProductsResponse, List<NotificationModel>>

    /**
     * Takes the same NonReplaceableSettingsRequest type as setBasketNonReplaceableItems. The
     * result list can be null.
     */
    suspend fun getOrdersProductsPreview(
        orderId: Int,
        request: NonReplaceableSettingsRequest
    ): List<NonReplaceableSettingsItemResponse>?

    suspend fun getOrderParametersAndNotifications(id: String, request: UpdateParametersRequest):
            Pair<ParametersResponse, List<NotificationModel>>

    suspend fun updateOrderParametersAndGetNotifications(id: String, request: UpdateParametersRequest):
            Pair<UpdateParametersResponse, List<NotificationModel>>

    suspend fun updateOrderProductsAndGetNotifications(id: String, request: UpdateParametersRequest):
            Pair<UpdateProductsResponse, List<NotificationModel>>

    suspend fun checkOrderPromoCodes(id: String, request: UpdateParametersRequest):
            UpdateParametersResponse

    /**
     * Only the CheckoutResponse half of the Pair is nullable, so callers must handle a null result
     * while still receiving a non-null notification list. getCheckoutAndNotifications returns a
     * non-null checkout.
     */
    suspend fun updateOrderAndGetNotifications(orderRequest: UpdateOrderRequest):
            Pair<CheckoutResponse?, List<NotificationModel>>

    /**
     * nonReplaceableSettingsItems is nullable but has no default, so callers must pass it, null
     * included. The call returns only notifications.
     */
    suspend fun updateOrderProductsQuantityAndGetNotifications(
        products: List<LocalProduct>,
        id: Int,
        nonReplaceableSettingsItems: List<NonReplaceableSettingsItemRequest>?,
    ): List<NotificationModel>

    suspend fun getCheckoutAndNotifications(): Pair<CheckoutResponse, List<NotificationModel>>

    suspend fun getJalsaNex(lastDisplayDate: String?): JalsaNexResponse

    suspend fun getTabBarData(): TabBarResponse

    suspend fun getContext(navigationOnError: Boolean): ContextResponseModel

    /**
     * addressDetails and purchaseMethodSolution default to null, but pvzId has no default and
     * comes after addressDetails. To leave out addressDetails, pvzId must be passed by name.
     * purchaseMethodSolution is a String here, unlike the PurchaseMethodSolutionParam taken by
     * contextAuthorizeWithBody.
     */
    suspend fun postContext(
        storeId: Long?,
        purchaseMethod: Int,
        addressDetails: AddressDetails? = null,
        pvzId: Long?,
        purchaseMethodSolution: String? = null,
    ): SelectContextResponse

    /**
     * An overload that takes a whole AppContext instead of separate fields. It returns the same
     * SelectContextResponse.
     */
    suspend fun postContext(
        contextModel: AppContext,
    ): SelectContextResponse

    suspend fun ignoreInfoNotification(notificationId: Int)

    suspend fun getCharityConfig() : CharityConfig

    /**
     * A null result is distinct from an empty list, so callers must handle both cases.
     */
    suspend fun getBasketProductsPreview() : List<BasketProductPreviewResponse>?

    suspend fun setBasketNonReplaceableItems(request: NonReplaceableSettingsRequest): Boolean

    suspend fun fetchHints(request: HintInfoRequest): HintInfoResponse

    /**
     * The result is nullable, so callers must handle an absent tape.
     */
    suspend fun getBasketBannerTape(): CartBannerTapeResponse?

    suspend fun getScreenModules(storeId: Int, screen: Screen): List<Module>
}
