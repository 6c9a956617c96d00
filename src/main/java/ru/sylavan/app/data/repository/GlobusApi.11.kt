package ru.sylavan.app.data.repository

import android.os.Build
import ru.sylavan.app.data.datasource.api.AuthApi
import ru.sylavan.app.data.datasource.api.CardApi
import ru.sylavan.app.data.datasource.api.CartApi
import ru.sylavan.app.data.datasource.api.CatalogApi
import ru.sylavan.app.data.datasource.api.CharityApi
import ru.sylavan.app.data.datasource.api.ChatApi
import ru.sylavan.app.data.datasource.api.CheckoutApi
import ru.sylavan.app.data.datasource.api.FeedbackApi
import ru.sylavan.app.data.datasource.api.FileApi
import ru.sylavan.app.data.datasource.api.OldApi
import ru.sylavan.app.data.datasource.api.ProfileApi
import ru.sylavan.app.data.datasource.api.ShoppingListsApi
import ru.sylavan.app.data.datasource.api.StaticPagesApi
import ru.sylavan.app.data.model.CartChangedResponse
import ru.sylavan.app.data.model.request.CartChangedRequest
import ru.sylavan.app.data.model.request.FeedbackMessageRequest
import ru.sylavan.app.data.model.request.PushTokenRequest
import ru.sylavan.app.data.model.request.ShareRequest
import ru.sylavan.app.data.model.request.UpdateOrderRequest
import ru.sylavan.app.data.model.request.toAddressDetailsRequest
import ru.sylavan.app.data.model.response.NonReplaceableSettingsRequest
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.data.model.response.context.toDomainModel
import ru.sylavan.app.data.model.response.order.CheckoutResponse
import ru.sylavan.app.data.provider.RetrofitTag
import ru.sylavan.app.domain.model.AddressProfile
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.ProductUpdate
import ru.sylavan.app.domain.model.ShoppingListUpdate
import ru.sylavan.app.domain.model.createEmptyLocalProduct
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.presentation.model.cart.CartItemsChangedEntity

/**
 * Implements Api by delegating each call to one of the injected service interfaces and adapting
 * requests and responses to domain types.
 */
class GlobusApi(
    private val oldApi: OldApi,
    private val catalogApi: CatalogApi,
    private val authApi: AuthApi,
    private val chatApi: ChatApi,
    private val fileApi: FileApi,
    private val cartApi: CartApi,
    private val checkoutApi: CheckoutApi,
    private val profileApi: ProfileApi,
    private val cardApi: CardApi,
    private val charityApi: CharityApi,
    private val shoppingListsApi: ShoppingListsApi,
    private val staticPagesApi: StaticPagesApi,
    private val feedbackApi: FeedbackApi
) : Api {

    companion object

    override suspend fun sendEmailConfirmation() {
        profileApi.sendEmailConfirmation().checkResult()
    }

    override suspend fun sendFeedbackMessage(request: FeedbackMessageRequest) {
        feedbackApi.sendFeedbackMessage(request).checkResult()
    }

    override suspend fun sendPushToken(token: String, areNotificationsEnabled: Boolean, platform: String) {
        // Device manufacturer and model come from the running device's Build fields, so the same
        // token sent from another device reports different values.
        val pushTokenRequest =
            PushTokenRequest(token, platform, Build.MANUFACTURER, Build.MODEL, areNotificationsEnabled)
        authApi.sendPushToken(pushTokenRequest).checkResult()
    }

    override suspend fun setBasketNonReplaceableItems(request: NonReplaceableSettingsRequest): Boolean {
        // Only the HTTP status of the call is reported
        return cartApi.setBasketNonReplaceables(request, RetrofitTag.SkipRefreshTokenTag).isSuccessful
    }

    override suspend fun shareProduct(id: String): String {
        // The share request always uses the fixed type "pdp" with the given product id.
        val request = ShareRequest("pdp", id)
        val response = catalogApi.share(request).data
        return response.shareText
    }

    override suspend fun syncShoppingList(listId: String, userId: String, storeId: Long, productUpdates: List<ProductUpdate>, lastSyncDateTime: String): ShoppingListUpdate {
        val shoppingListResponse = shoppingListsApi.syncShoppingList(listId, userId, storeId, productUpdates, lastSyncDateTime)
        // requireBody is applied before conversion, so a response without a body does not reach
        // toShoppingListUpdate.
        val body = shoppingListResponse.requireBody()
        return body.toShoppingListUpdate()
    }

    override suspend fun updateAddress(id: String, address: AddressProfile) {
        // The result of this call is not checked, unlike the checkResult calls used by the other
        // send methods.
        profileApi.updateAddress(id, address.toAddressDetailsRequest())
    }

    override suspend fun updateItemCount(localProduct: LocalProduct): CartItemsChangedEntity {
        val request = CartChangedRequest.fromLocalProduct(localProduct)
        val data = cartApi.changeItemCount(request).data as CartChangedResponse
        // A non-empty conditionsDiff takes priority: the result carries an empty local product and
        // only the mapped conditions, so the item list in data.result is ignored in that case.
        if (!data.conditionsDiff.isNullOrEmpty()) {
            return  CartItemsChangedEntity(
                createEmptyLocalProduct(),
                conditionsDiff = data.conditionsDiff.map{ it.toDomainModel() })
        }
        // Only ids whose isReloadNeeded is exactly true are passed on; false and null both count
        // as no reload.
        return CartItemsChangedEntity.fromCartChangedResponse(
            localProduct,
            data,
            data.result.filter { it.isReloadNeeded == true }.map { it.id })
    }

    /**
     * Returns the raw cart response without the conditionsDiff handling done in updateItemCount.
     */
    override suspend fun updateItemCountFromOrderDetail(cartChangedRequest: CartChangedRequest): CartChangedResponse {
        return cartApi.changeItemCount(cartChangedRequest).data
    }

    override suspend fun updateOrderAndGetNotifications(
        orderRequest: UpdateOrderRequest
    ): Pair<CheckoutResponse?, List<NotificationModel>> {
        val response = checkoutApi.updateOrder(orderRequest)
        // A null response yields a null CheckoutResponse and an empty notification list; missing
        // notifications also become an empty list, so callers never get a null list.
        return Pair(response?.data, response?.notifications ?: listOf())
    }
}
