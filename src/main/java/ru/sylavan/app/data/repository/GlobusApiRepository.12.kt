package ru.sylavan.app.data.repository

import j2.c0
import j2.h0
import ru.sylavan.app.data.datasource.api.AuthApi
import ru.sylavan.app.data.datasource.api.CardApi
import ru.sylavan.app.data.datasource.api.CartApi
import ru.sylavan.app.data.datasource.api.CatalogApi
import ru.sylavan.app.data.datasource.api.ChatApi
import ru.sylavan.app.data.datasource.api.CheckoutApi
import ru.sylavan.app.data.datasource.api.FileApi
import ru.sylavan.app.data.datasource.api.MessagesApi
import ru.sylavan.app.data.datasource.api.NotificationApi
import ru.sylavan.app.data.datasource.api.ProfileApi
import ru.sylavan.app.data.datasource.api.ShoppingListsApi
import ru.sylavan.app.data.model.request.CartChangedRequest
import ru.sylavan.app.data.model.request.ShareRequest
import ru.sylavan.app.data.model.request.UpdateOrderRequest
import ru.sylavan.app.data.model.request.UpdateParametersRequest
import ru.sylavan.app.data.model.request.toRequest
import ru.sylavan.app.data.model.response.context.toDomainModel
import ru.sylavan.app.data.model.response.order.CheckoutResponse
import ru.sylavan.app.data.model.response.order.UpdateParametersResponse
import ru.sylavan.app.data.model.response.order.UpdateProductsResponse
import ru.sylavan.app.domain.model.AddressProfile
import ru.sylavan.app.domain.model.Email
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.ProductUpdate
import ru.sylavan.app.domain.model.Receiver
import ru.sylavan.app.domain.model.ShoppingListUpdate
import ru.sylavan.app.domain.model.SubstitutionRequest
import ru.sylavan.app.domain.model.UpdateUserResponse
import ru.sylavan.app.domain.model.UserUpdateRequest
import ru.sylavan.app.domain.model.ValidateEmail
import ru.sylavan.app.domain.model.ValidateEmailRequest
import ru.sylavan.app.domain.model.createEmptyLocalProduct
import ru.sylavan.app.domain.model.socket.chat.ChatFile
import ru.sylavan.app.domain.repository.ApiRepository
import ru.sylavan.app.presentation.model.CartItemsChangedEntity
import s.r.z

// ApiRepository backed by the remote backend APIs.
class GlobusApiRepository(
    private val catalogApi: CatalogApi,
    private val authApi: AuthApi,
    private val chatApi: ChatApi,
    private val fileApi: FileApi,
    private val cartApi: CartApi,
    private val checkoutApi: CheckoutApi,
    private val profileApi: ProfileApi,
    private val messagesApi: MessagesApi,
    private val cardApi: CardApi,
    private val shoppingListsApi: ShoppingListsApi,
    private val notificationApi: NotificationApi
) : ApiRepository {

    override suspend fun shareProduct(id: String): String {
        // "pdp" is the share type sent with the product id; only the share text of the response is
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
        return unwrapResponse(shoppingListsApi.syncShoppingList(listId, userId, storeId, productUpdates, lastSyncDateTime))
    }

    override suspend fun updateAddress(id: String, address: AddressProfile) {
        profileApi.updateAddress(id, address.toRequest())
    }

    /**
     * localProduct may be null; it is passed on both to build the request and to map the response.
     */
    override suspend fun updateItemCount(localProduct: LocalProduct?): CartItemsChangedEntity {
        val response = cartApi.changeItemCount(CartChangedRequest.fromLocalProduct(localProduct))
        val item = response.data

        // A non-empty conditionsDiff takes precedence over the updated item: the caller gets an
        // empty placeholder product plus the diffs, and the response item is not mapped onto
        // localProduct.
        return if (!item.conditionsDiff.isNullOrEmpty()) {
            CartItemsChangedEntity(
                updatedItem = createEmptyLocalProduct(),
                conditionsDiff = item.conditionsDiff.map { it.toDomainModel() }
            )
        } else {
            CartItemsChangedEntity.fromCartChangedResponse(localProduct, item)
        }
    }

    override suspend fun updateItemCountFromOrderDetail(cartChangedRequest: CartChangedRequest): CartItemsChangedEntity {
        val response = cartApi.changeItemCount(cartChangedRequest)
        val item = response.data
        // Unlike updateItemCount, the response item is never merged into a product here: the
        // result always carries an empty placeholder, and conditionsDiff stays null when the
        // response has none.
        return CartItemsChangedEntity(
            updatedItem = createEmptyLocalProduct(),
            conditionsDiff = item.conditionsDiff?.map { it.toDomainModel() },
        )
    }

    override suspend fun updateOrder(orderRequest: UpdateOrderRequest): CheckoutResponse? {
        // Null when updateOrder returns null, so callers must handle a missing checkout response.
        return checkoutApi.updateOrder(orderRequest)?.data
    }

    override suspend fun updateOrderParameters(id: String, request: UpdateParametersRequest): UpdateParametersResponse {
        return checkoutApi.updateOrderParameters(id, request).data
    }

    override suspend fun updateOrderProducts(id: String, request: UpdateParametersRequest): UpdateProductsResponse{
        // Forced to false whatever the caller set, so this request is always sent as a change to
        // an existing order's products rather than an addition; the passed request object is
        // mutated.
        request.addingOrder = false
        return checkoutApi.updateProductsQuantityFromOrder(id, request).data
    }

    override suspend fun updateOrderProductsQuantity(products: List<LocalProduct>?, orderId: Int) {
        val request = CartChangedRequest.arrayFromLocalProducts(products)
        // Both flags are set after building the request, overriding whatever
        // arrayFromLocalProducts produced, so this call always sends a product solution that adds
        // to the order.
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
        // Builds a multipart form part named "file" carrying the given file name and body.
        val filePart = c0.c.a.b("file", fileName, file)
        return fileApi.upload(filePart)
    }

    override suspend fun validateEmail(email: String): ValidateEmail? {
        // Wraps the single address in a one-element list, since the request takes a list of
        // emails.
        return authApi.validateContacts(ValidateEmailRequest(listOf(Email(email)))).let { response ->
            val data = response.data
            z.z(data.results)
        }
    }

    override suspend fun updateUser(user: UserUpdateRequest, authToken: String): UpdateUserResponse {
        // The raw token gets the "Bearer " scheme prefix here, so callers must pass it without one
        // or the header would carry it twice.
        return profileApi.updateUser(user, "Bearer $authToken")
    }

    companion object
}
