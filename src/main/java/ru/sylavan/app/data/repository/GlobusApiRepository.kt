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
     * Pages are numbered from 1; a null page number asks for the first page.
     */
    fun toPaginationRequest(pageNumber: Int?): PaginationRequestModel {
        return PaginationRequestModel(pageNumber ?: 1)
    }

    /**
     * Only the data field of the wrapper is returned; any other fields of the response are
     * dropped.
     */
    override suspend fun addAllFavoritesToCard() = cartApi.addFromFavoritesToCart().data

    override suspend fun addAllFavoritesToShoppingList(): AddedToShoppingListModel =
        cartApi.addFromFavoritesToShoppingList().toDomainModel()

    /**
     * Turns a 422 response into ShoppingListException. All other statuses go through extractBody,
     * so this throws HttpException for any other failure and returns null for 204.
     */
    fun <T> unwrapResponse(response: x<T>): T? {
        // 422 carries a list of shopping list validation errors in the error body
        if (response.a.d == 422) {
            val errorBodyString = response.c?.d()
            val error = errorBodyString?.let {
                // The parameterised List<ShoppingListError> type is built explicitly so the JSON
                // parser gets the element type as well as List.
                val type = f2.h.a.e.d.a.C0(List::class.java, ShoppingListError::class.java)
                val errorsList = moshi.parseJson<List<ShoppingListError>>(errorBodyString, type)
                // Only the first error in the list is reported. If the list is empty, first()
                // throws NoSuchElementException instead of HttpException.
                errorsList?.first()
            } ?: throw HttpException(response)
            throw ShoppingListException(error.details, error.message)
        }
        return extractBody(response)
    }

    /**
     * Returns the response body only for a successful status. Any unsuccessful status throws
     * HttpException, and 204 gives null, so callers that need a value must handle null.
     */
    fun <T> extractBody(response: x<T>): T? {
        val rawResponse = response.a
        if (!rawResponse.p) throw HttpException(response)

        // 204 No Content has no body to return
        return if (rawResponse.d != 204) response.b else null
    }

    /**
     * The call's result is ignored, and no status check is done here, unlike addRecipeToFavorites.
     */
    override suspend fun addToFavorite(productId: AddToFavoritesRequest) {
        catalogApi.addToFavorite(productId)
    }

    override suspend fun addAllToFavorite(products: AddAllToFavoritesRequest) {
        catalogApi.addAllToFavorite(products)
    }

    override suspend fun addRecipeToFavorites(id: Int) {
        // The body is discarded here; extractBody is called only to throw on an unsuccessful
        // status.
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
        catalogApi.applyPromoCode(ApplyPromoCodesRequest(promoCodes))
    }

    override suspend fun authChat(uuid: String): String {
        return chatApi.authChat(ChatAuthRequest(uuid)).token
    }

    override suspend fun addCard(number: String, code: String) {
        val addCardRequest = AddCardRequest(number, code)
        // The body is discarded; the call exists so that an unsuccessful status surfaces as
        // HttpException.
        extractBody(cardApi.addCard(addCardRequest))
    }

    /**
     * Only the data field of the wrapper is returned to the caller.
     */
    override suspend fun checkOrderPromoCodes(id: String, request: UpdateParametersRequest) =
        checkoutApi.checkOrderPromoCodes(id, request).data

    override suspend fun checkPromoCodes(promoCodes: List<String>) =
        catalogApi.checkPromoCode(ApplyPromoCodesRequest(promoCodes)).data

}
