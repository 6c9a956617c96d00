/*
 * Runs a dialog in which the user picks one existing order to receive the cart products.
 * initArguments fills orders and preselects the only active order, updateOrder moves the
 * selection, and tryToUpdateProducts loads the chosen order's products, merges the cart products
 * in and sends the merged list back. selectedOrderIndex and the applied flags in orders together
 * hold the selection. Order errors from the server go through errorHandler to the shared cart view
 * model and close the dialog.
 */
package ru.sylavan.app.presentation.add_to_order.ds

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import timber.log.Timber
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.errorhandling.ComposeErrorHandler
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.order.Parameters
import ru.sylavan.app.domain.model.shopping_list.Order
import ru.sylavan.app.domain.shoppinglist.CartInteractor
import ru.sylavan.app.extension.androidx.lifecycle.Event
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.CartViewModelDS
import app.deeplink.AppError

/**
 * ViewModel for add to order dialog using Design System (Compose)
 */
class AddToOrderViewModelDS(
    private val shoppingListInteractor: CartInteractor,
    override val analyticsInteractor: AnalyticsInteractor,
    private val cartViewModel: CartViewModelDS,
) : BaseComposeViewModelDS() {

    companion object {
        private const val BOTTOMSHEET_PARAM = "bottomsheet"
        private const val SCREEN_PARAM = "screen"
        private const val WEIGHT_LIMIT_OF_THE_ORDER_IS_EXCEEDED_CODE = "weight_limit_of_the_order_is_exceeded"
        private const val ADDITIONAL_ORDER_ON_CLOSED_TIMESLOT_RESTRICTED_CODE = "additional_order_on_closed_timeslot_restricted"
        private const val UNSUCCESSFULLY_ADDED_ITEMS_CODE = "unsuccessfully_added_items_to_order"
    }

    /**
     * The Boolean is true with the server's notifications after a successful update, and false
     * with an empty list after a locally handled error.
     */
    private val mutableDismissDialogAndCartNotificationsEvent = MutableLiveData<Event<Pair<Boolean, Collection<NotificationModel>>>>()
    val dismissDialogAndCartNotificationsEvent: LiveData<Event<Pair<Boolean, Collection<NotificationModel>>>>
        get() = mutableDismissDialogAndCartNotificationsEvent

    private val mutableOrders = MutableLiveData<ImmutableList<Order>>()
    val orders: LiveData<ImmutableList<Order>>
        get() = mutableOrders

    /**
     * Index in orders of the applied order; null until one is chosen.
     */
    private var selectedOrderIndex: Int? = null

    // Continue button enabled state for Compose
    private val continueButtonEnabledState = mutableStateOf(true)
    /**
     * Set to false while the order update is running.
     */
    val isContinueButtonEnabled: Boolean get() = continueButtonEnabledState.value

    // Error handler
    override val errorHandler = object : ComposeErrorHandler() {
        // applyNotification is true when no non-empty list holds a code other than the
        // unsuccessfully-added one, e.g. {"x": [unsuccessfully_added]} gives true and {"x":
        // [weight_limit]} gives false; an empty map also gives true.
        override fun areAllErrorsLocallyHandled(errorsMap: Map<String, List<NotificationModel>>): Boolean {
            val applyNotification = errorsMap.values.any { values ->
                if (values.isNotEmpty()) {
                    values.any { it.code != UNSUCCESSFULLY_ADDED_ITEMS_CODE }
                } else {
                    false
                }
            }.not()

            fun checkAppError(): AppError.OrderError? {
                // Only the first entry's list is inspected, with the weight limit checked before
                // the closed timeslot and that before unsuccessfully added items.
                val allNotifications = errorsMap.values.firstOrNull() ?: return null

                return allNotifications.firstOrNull { it.code == WEIGHT_LIMIT_OF_THE_ORDER_IS_EXCEEDED_CODE }
                    ?.let { AppError.OrderError.OrderWeigthErrorOrder(it.message.orEmpty()) }
                    ?: allNotifications.firstOrNull { it.code == ADDITIONAL_ORDER_ON_CLOSED_TIMESLOT_RESTRICTED_CODE }
                        ?.let { AppError.OrderError.CannotAddToExistingOrderErrorOrder(it.message.orEmpty()) }
                    ?: allNotifications.firstOrNull { it.code == UNSUCCESSFULLY_ADDED_ITEMS_CODE }
                        ?.let { AppError.OrderError.UnsuccessfullyAddedItemsToOrder(it.message.orEmpty()) }
            }

            val orderError = checkAppError()
            // In the else branch applyNotification is false, so the errors are reported as not
            // handled here.
            return when {
                orderError != null -> {
                    cartViewModel.showAddToExistingOrderWarningEvent(orderError)
                    navigateTo(CommonNavigation.Dismiss)
                    true
                }

                applyNotification -> {
                    cartViewModel.onAddToOrderDialogError()
                    mutableDismissDialogAndCartNotificationsEvent.postValue(Event(false to emptyList()))
                    true
                }

                else -> applyNotification
            }
        }
    }

    // Not a fullscreen error
    override fun isFullscreenError(): () -> Boolean = { false }

    // No refresh action
    override fun onRefreshClick() {
        // No-op for dialog
    }

    /**
     * Every enabled order is marked applied in the copy, but the copy is used only when exactly
     * one is enabled. For [disabled, enabled] the second order becomes applied and
     * selectedOrderIndex becomes 1; with two enabled orders the input list is kept and
     * selectedOrderIndex is left unchanged unless one is already applied.
     */
    fun initArguments(orders: ArrayList<Order>) {
        val copyOfOrders = mutableListOf<Order>()
        var activeOrderCount = 0
        orders.forEach { order ->
            copyOfOrders.add(if (order.isDisabled.not()) order.copy(applied = true).also { activeOrderCount++ } else order)
        }

        val preprocessedOrders = if (activeOrderCount == 1) copyOfOrders else orders
        preprocessedOrders.indexOfFirst { it.applied }.takeIf { it != -1 }?.let { selectedOrderIndex = it }

        mutableOrders.value = preprocessedOrders.toImmutableList()
    }

    fun trackAddToOrderDialogEvent(event: String) {
        analyticsInteractor.track(
            event,
            mapOf(
                BOTTOMSHEET_PARAM to EcomScreen.CART_ADD_TO_EXISTING_ORDER.screenName,
                SCREEN_PARAM to EcomScreen.CART.screenName,
            ),
        )
    }

    fun tryToUpdateProducts(cartProducts: List<LocalProduct>) {
        orders.value?.let { orders ->
            val selectedOrderIndex = if (orders.size == 1) 0 else this.selectedOrderIndex
            selectedOrderIndex?.let {
                continueButtonEnabledState.value = false

                val orderId = orders[selectedOrderIndex].id
                launchLoadingErrorJob scope@{
                    try {
                    cartProducts.forEach { Timber.d(it.id) }

                    val orderContent = shoppingListInteractor.getOrderProducts(orderId, Parameters())
                    val cartGroups = orderContent.productGroups.map { it.toCartGroup() }
                    val cartProductsFromServer = mutableListOf<LocalProduct>()
                    cartGroups.forEach { cartProductsFromServer.addAll(it.products) }
                    cartProductsFromServer.forEach { Timber.d(it.id) }
                    // A cart product whose id matches a server product adds to that product's
                    // quantity (server 2 plus cart 3 gives 5) and appends its inscriptions, which
                    // stay null if the server's were null; unmatched cart products are appended.
                    cartProducts.forEach { cartProduct ->
                        cartProductsFromServer.find { it.id == cartProduct.id }?.also { product ->
                            product.quantity = product.quantity + cartProduct.quantity
                            product.inscriptions = product.inscriptions?.plus(cartProduct.inscriptions.orEmpty())
                        } ?: cartProductsFromServer.add(cartProduct)
                    }
                    // The whole merged list is sent, not only the cart additions.
                    val notifications = shoppingListInteractor.updateOrderProductsQuantity(cartProductsFromServer, orderId, emptyList())
                    mutableDismissDialogAndCartNotificationsEvent.postValue(Event(true to notifications))
                    } catch (e: Throwable) {
                        // The button is enabled again so the user can retry after a failed request.
                        continueButtonEnabledState.value = true
                        throw e
                    }
                }
            } ?: showSnackbar(snackbar = CommonSideEffect.SnackBar.notification(R.string.choose_order))
        }
    }

    /**
     * Tapping the already applied order does nothing. Otherwise every order equal to orderToChange
     * becomes applied and the one at the old selectedOrderIndex is cleared.
     */
    fun updateOrder(orderToChange: Order, position: Int) {
        if (orderToChange.applied.not()) {
            mutableOrders.value?.let { orders ->
                mutableOrders.value = orders.mapIndexed { index, currentOrder ->
                    when {
                        orderToChange == currentOrder -> currentOrder.copy(applied = true)
                        selectedOrderIndex == index -> currentOrder.copy(applied = false)
                        else -> currentOrder
                    }
                }.toImmutableList()

                // position comes from the adapter click and becomes the new selection index.
                selectedOrderIndex = position
            }
        }
    }
}
