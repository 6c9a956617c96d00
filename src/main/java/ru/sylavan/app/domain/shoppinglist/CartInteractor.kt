/*
 * Passes cart and order calls to the Api, shaping only a few results: it copies active orders into
 * an ArrayList, keeps the first element of the products-and-notifications pair, and maps the
 * banner tape to its domain form. Clearing the cart has the only extra logic: it converts the
 * response to a BaseStatus and, on "ok", can report the cleared items to ecom analytics.
 */
package ru.sylavan.app.domain.shoppinglist

import ru.sylavan.app.data.model.request.CartChangedItemRequest
import ru.sylavan.app.data.model.request.CartChangedRequest
import ru.sylavan.app.data.model.response.NonReplaceableSettingsItemRequest
import ru.sylavan.app.data.model.response.NonReplaceableSettingsRequest
import ru.sylavan.app.data.model.response.toBaseStatus
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.BaseStatus
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.order.Parameters
import ru.sylavan.app.domain.model.shopping_list.Order
import ru.sylavan.app.domain.model.toDomain
import ru.sylavan.app.domain.repository.Api

class CartInteractor(private val api: Api, private val ecomAnalytics: EcomAnalyticsInteractor) {

    suspend fun getActiveOrders(): ArrayList<Order> {
        // The Api result is copied into a new ArrayList so callers get that concrete type.
        return ArrayList(api.getActiveOrders())
    }

    /**
     * Keeps only the first element of the pair, so the notifications from the same call are
     * dropped.
     */
    suspend fun getOrderProducts(
        id: Int,
        parameters: Parameters
    ) = getOrderProductsAndNotifications(id, parameters).first

    suspend fun getOrderProductsAndNotifications(
        id: Int,
        parameters: Parameters
    ) = api.getOrderProductsAndNotifications(id, parameters)

    suspend fun updateOrderProductsQuantity(
        products: List<LocalProduct>,
        id: Int,
        nonReplaceableSettingsItems: List<NonReplaceableSettingsItemRequest>,
    ) = api.updateOrderProductsQuantityAndGetNotifications(products, id, nonReplaceableSettingsItems)

    suspend fun setBasketNonReplaceableProducts(request: NonReplaceableSettingsRequest) =
        api.setBasketNonReplaceableItems(request)

    suspend fun getBasketProductsPreview(orderId: Int, request: NonReplaceableSettingsRequest) =
        api.getOrdersProductsPreview(orderId, request)

    suspend fun getBasketProductsPreview() = api.getBasketProductsPreview()

    suspend fun getBasketBannerTape() = api.getBasketBannerTape()?.toDomain()

    /**
     * With the default arguments, no analytics event is sent even on success, because screen is
     * null.
     */
    suspend fun clearCart(
        isEmptyToken: Boolean = false,
        items: List<LocalProduct> = emptyList(),
        screen: EcomScreen? = null
    ): BaseStatus {
        val result = api.clearCart(isEmptyToken).toBaseStatus()

        // При успешной очистке корзины отправляем аналитику по удалённым товарам
        if (result.status == "ok" && screen != null) {
            // Each item is copied with quantity 0.0 so it is reported as removed; for example, an
            // item with quantity 3.0 is sent with 0.0.
            ecomAnalytics.trackClearCart(items.map { it.copy(quantity = 0.0) }, screen)
        }

        return result
    }

    /**
     * Removes the products with these ids from the cart, each set to quantity 0 in one change.
     */
    suspend fun deleteProductsFromList(ids: List<String>) =
        api.updateItemCountFromOrderDetail(CartChangedRequest(ids.map { CartChangedItemRequest(it, 0.0, emptyList()) }))
}
