/*
 * Loads the user's active orders for the add-to-order sheet and tracks its analytics events with
 * fixed bottom-sheet and cart-screen parameters. It also merges cart products into a chosen order.
 * The dialog reads activeOrders and selectedOrderPosition, calls tryToUpdateProducts, and closes
 * on dismissDialogEvent, which fires only after the order update call returns.
 */
package ru.sylavan.app.presentation.add_to_order

import androidx.lifecycle.MutableLiveData
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.EventsBottomSheet
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.order.Parameters
import ru.sylavan.app.domain.model.shopping_list.Order
import ru.sylavan.app.domain.shoppinglist.CartInteractor
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.util.SingleLiveEvent
import timber.log.Timber

class AddToOrderViewModel(
    private val shoppingListInteractor: CartInteractor,
    private val analyticsInteractor: AnalyticsInteractor
) : BaseViewModel() {

    /**
     * Index into activeOrders of the row the user tapped; it stays null until a row is tapped.
     */
    var selectedOrderPosition: Int? = null

    val activeOrders: MutableLiveData<List<Order>> = MutableLiveData<List<Order>>()

    val dismissDialogEvent: SingleLiveEvent<Unit> = SingleLiveEvent<Unit>()

    fun start() {
        launchLoadingErrorJob {
            activeOrders.value = shoppingListInteractor.getActiveOrders()
        }
    }

    fun trackAddToOrderDialogEvent(event: String) {
        val parameters = mapOf(
            "bottomsheet" to EventsBottomSheet.ADD_TO_ORDER_DIALOG.value,
            "screen" to EcomScreen.CART.screenName
        )
        analyticsInteractor.track(event, parameters)
    }

    fun tryToUpdateProducts(id: Int, cartProducts: List<LocalProduct>) {
        launchLoadingErrorJob {
            updateProducts(cartProducts, id)
        }
    }

    private suspend fun updateProducts(cartProducts: List<LocalProduct>, id: Int) {
        // A copy of the incoming list, so the caller's list is not modified; the product objects
        // themselves are shared.
        val clone = cartProducts.toMutableList()

        clone.forEach { product ->
            Timber.d(product.id)
        }

        let {
            // The order's current products, flattened from its groups into one mutable list before
            // the merge.
            val cartProducts = shoppingListInteractor.getOrderProducts(
                id,
                Parameters()
            ).productGroups.map { it.toCartGroup() }

            cartProducts.flatMap {
                val products = it.products.toMutableList()

                products.map {
                    Timber.d(it.id)
                }

                products

            }.toMutableList().apply {
                // Merge cart products into the order: matching items get their quantities summed, others are appended
                clone.forEach { product ->
                    if (any { it.id == product.id }) {
                        find { it.id == product.id }?.let {
                            // Example: the order holds product 7 with quantity 2 and the cart
                            // holds product 7 with quantity 3, so the order line becomes 5.
                            // Inscriptions are appended only when the order line already has a
                            // list.
                            it.quantity = it.quantity + product.quantity
                            it.inscriptions = it.inscriptions?.plus(product.inscriptions ?: listOf())
                        }
                    } else {
                        add(product)
                    }
                }
            }
        }.also {
            // Sends the full merged list for the order, then signals the dialog to close.
            shoppingListInteractor.updateOrderProductsQuantity(it, id, emptyList())
            dismissDialogEvent.call()
        }
    }

}
