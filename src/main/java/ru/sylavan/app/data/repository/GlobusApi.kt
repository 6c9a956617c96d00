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
import ru.sylavan.app.extension.Moshi
import com.squareup.moshi.Types
import retrofit2.Response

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
     * Turns a non-2xx response into HttpException. A 2xx with code 204 gives null, since there is
     * no body to read. Any other 2xx gives the parsed body, which may itself be null.
     */
    private fun checkResult(call: Response<*>): Any? {
        val response = call.raw()
        if (!response.isSuccessful) throw HttpException(call)
        // 204 is checked after the success test, so a No Content reply counts as success with no
        // value rather than as an error.
        return if (response.code == EMPTY_RESPONSE_CODE) {
            null
        } else call.body()
    }

    /**
     * The cast is unchecked. checkResult returns the body of this same Response<T>, so the value
     * is a T or null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unwrapVoid(call: Response<T>): T? {
        // 422: в теле ошибки приходит список ошибок списка покупок
        if (call.raw().code == 422) {
            // errorBody() is used instead of body() because a 422 is not a success, so body() is
            // empty and the error payload lives in errorBody.
            val errorBody = call.errorBody()
            if (errorBody != null) {
                // Only the first error in the list is reported. An empty list, or a body that does
                // not parse, leaves shoppingListError null and ends in the generic HttpException
                // below.
                val shoppingListError = parseJson<List<ShoppingListError>>(
                    moshi,
                    errorBody.string(),
                    Types.newParameterizedType(List::class.java, ShoppingListError::class.java),
                )?.firstOrNull()
                if (shoppingListError != null) {
                    // A domain exception carrying details and message lets callers show the
                    // shopping-list error itself instead of a bare HTTP failure.
                    throw ShoppingListException(shoppingListError.details, shoppingListError.message)
                }
            }
            // Every 422 throws, here or above, so checkResult is never reached for this code.
            throw HttpException(call)
        }
        return checkResult(call) as T?
    }

    /**
     * Same as unwrapVoid but a value is required: a 204 or a null body also throws HttpException,
     * built from a response that may be a success.
     */
    private fun <T> unwrap(call: Response<T>): T {
        return unwrapVoid(call)
            ?: throw HttpException(call)
    }

    override suspend fun addAddress(addressProfile: AddressProfile): BaseResponse<IdWrapper> {
        return profileApi.addAddress(addressProfile.toAddressDetailsRequest())
    }

    override suspend fun addAllFavoritesToCard(): CartChangedResponse {
        return cartApi.addFromFavoritesToCart().data
    }

    override suspend fun addAllFavoritesToShoppingList(): BaseResponse<Unit> {
        return cartApi.addFromFavoritesToShoppingList()
    }

    override suspend fun addAllToFavorite(products: AddAllToFavoritesRequest) {
        catalogApi.addAllToFavorite(products)
    }

    override suspend fun addCard(number: String, code: String) {
        // The result is discarded, so checkResult only serves to throw on a non-2xx reply. A 204
        // is accepted.
        checkResult(cardApi.addCard(AddCardRequest(number, code)))
    }

    override suspend fun addReceiver(receiver: Receiver): BaseResponse<IdWrapper> {
        return profileApi.addReceiver(receiver)
    }

    override suspend fun addToFavorite(productId: ru.sylavan.app.data.model.request.AddToFavoritesRequest) {
        catalogApi.addToFavorite(productId)
    }

    override suspend fun applyPromocodes(promoCodes: List<String>) {
        catalogApi.applyPromoCode(ApplyPromoCodesRequest(promoCodes))
    }

    override suspend fun authChat(uuid: String): String {
        return chatApi.authChat(ChatAuthRequest(guid = uuid)).token
    }

    override suspend fun cancelOrder(orderId: Int) {
        checkoutApi.cancelOrder(orderId)
    }

    override suspend fun checkOrderPromoCodes(
        id: String,
        request: ru.sylavan.app.data.model.request.UpdateParametersRequest
    ): ru.sylavan.app.data.model.response.order.UpdateParametersResponse {
        return checkoutApi.checkOrderPromoCodes(id, request).data
    }

    override suspend fun checkPromoCodes(promoCodes: List<String>): ru.sylavan.app.data.model.response.CheckPromoCodeResponse {
        return catalogApi.checkPromoCode(ApplyPromoCodesRequest(promoCodes)).data
    }

    override suspend fun clearCart(isEmptyToken: Boolean): ru.sylavan.app.data.model.response.StatusResponse {
        // The tag travels with the request so that code reading the tag can tell whether the call
        // goes out with an empty token.
        return cartApi.deleteItemsFromCart(GlobusRetrofitTag.TokenTag(isEmptyToken)).data
    }

    override suspend fun confirmPhone(phoneNumber: String, code: String, tmpToken: String): IdTokenResponse {
        return authApi.confirmPhone(ConfirmPhoneRequest(phoneNumber, code, tmpToken)).data
    }

    companion object {
        /**
         * HTTP 204 No Content.
         */
        const val EMPTY_RESPONSE_CODE = 204

        /**
         * Maps a raw category to its domain form and attaches the functional block it sits in and
         * its banner position. Fields with snake_case names on the entity are renamed to camelCase
         * here.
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
            isAdult = category.is_adult,
            type = category.type,
            name = category.name,
            bannerImage = category.banner_image,
            colspan = category.colspan,
            link = category.link,
            url = category.url,
            advertisingMarking = category.advertisingMarking?.toDomain(category.id)
        )
    }
}
