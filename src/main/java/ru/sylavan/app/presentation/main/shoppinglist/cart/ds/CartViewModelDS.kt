/*
 * Holds the cart screen's state in one StateFlow and rebuilds it from CartManageHelper after each
 * load, favourite change, deletion or clear. Quantity changes go through an anonymous
 * QuantityCartPickerController, which edits matching items inside the grouped list and then
 * reloads the whole cart. One-time results reach the UI through a buffered channel,
 * OneShotMutableEventState holders and LiveData events that the fragment consumes. getInitialData
 * and onFavoriteIconClick share cartJob, so neither starts while the other runs. The tracking
 * methods at the end only build parameter maps for the analytics interactors.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.deeplink.AppError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import ru.sylavan.app.data.model.response.BrataVex
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.data.model.response.order.toDomainModel
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.AnalyticsType
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.OldEcomAnalyticsInteractor
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.model.EventsBottomSheet
import ru.sylavan.app.domain.model.Header
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.domain.model.order.Summary
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.shoppinglist.CartInteractor
import ru.sylavan.app.extension.androidx.lifecycle.Event
import ru.sylavan.app.extension.androidx.lifecycle.OneShotEventState
import ru.sylavan.app.extension.androidx.lifecycle.OneShotMutableEventState
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel
import ru.sylavan.app.presentation.add_to_order.AddToOrderDialogParameters
import ru.sylavan.app.presentation.base.viewmodel.QuantityCartPickerController
import ru.sylavan.app.presentation.base.viewmodel.QuantityPickerUIController
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.contract.CartContract
import ru.sylavan.app.presentation.model.cart.CartDataEntity
import ru.sylavan.app.presentation.model.cart.CartItemsChangedEntity
import ru.sylavan.app.presentation.model.cart.SingleItemConditionsInformer
import ru.sylavan.app.util.NumbersFormatter
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

/**
 * Cart screen state: the grouped cart from CartManageHelper, the banner tape, totals and the
 * events the cart fragment turns into sheets.
 */
class CartViewModelDS(
    private val viewModelScope: CoroutineScope,
    private val appActivityViewModel: AppActivityViewModel,
    private val cartManageHelper: CartManageHelper,
    private val authTokenInteractor: AuthTokenInteractor,
    private val cartInteractor: CartInteractor,
    cachedContextRepository: CachedContextRepository,
    catalogInteractor: CatalogInteractor,
    private val hapticInteractor: HapticInteractor,
    override val analyticsInteractor: AnalyticsInteractor,
    private val ecomAnalyticsInteractor: EcomAnalyticsInteractor,
    oldEcomAnalyticsInteractor: OldEcomAnalyticsInteractor,
) : BaseComposeViewModelDS() {

    /**
     * Every write goes through update, which retries on contention, so the controller callbacks
     * and the cart coroutines can change different fields without losing each other's edits.
     */
    private val mutableUiState = MutableStateFlow(CartContract.UiState())
    val uiState: StateFlow<CartContract.UiState> = mutableUiState.asStateFlow()

    /**
     * The header LiveData is turned into a flow and shared eagerly in the view model's own scope,
     * so collection starts at construction; the value is null until the first header arrives.
     */
    val header: StateFlow<Header?> = cartManageHelper.getCachedHeaderState().asFlow()
        .stateIn(this, SharingStarted.Eagerly, null)

    val appContext: StateFlow<AppContext?> = cachedContextRepository.getCachedContextStateFlow()

    /**
     * A buffered channel delivers each list once, to a single collector, and send does not suspend
     * until the buffer is full; receiveAsFlow splits values between collectors rather than copying
     * them to each.
     */
    private val brataVexChannel = Channel<List<BrataVex>?>(Channel.BUFFERED)
    val brataVexEvent: Flow<List<BrataVex>?> = brataVexChannel.receiveAsFlow()

    /**
     * Only the adult-delivery sheet goes through this event; the Snack variant is shown at once as
     * a snackbar by the controller.
     */
    private val conditionsDiffDialogEvent = OneShotMutableEventState<SingleItemConditionsInformer.AdultDeliveryBottomSheet>()
    val showConditionsDiffDialog: OneShotEventState<SingleItemConditionsInformer.AdultDeliveryBottomSheet>
        get() = conditionsDiffDialogEvent

    private val orderWarningEvent = OneShotMutableEventState<AppError.OrderError>()
    val addToExistingOrderWarningEvent: OneShotEventState<AppError.OrderError>
        get() = orderWarningEvent

    /**
     * These are created as MutableLiveData but exposed read-only; the posting methods cast them
     * back. postValue works from any thread, and two posts before the observer runs deliver only
     * the last value.
     */
    val addToOrderDialogErrorEvent: LiveData<Event<Unit>> = MutableLiveData()
    val clearCartWithNotificationsEvent: LiveData<Event<Collection<NotificationModel>>> = MutableLiveData()
    val onAddToOrderClickEvent: LiveData<Event<AddToOrderDialogParameters>> = MutableLiveData()

    val isRegistered: Boolean
        get() = authTokenInteractor.isRegistered

    fun isUserLoggedIn(): Boolean = authTokenInteractor.isUserLoggedIn

    /**
     * Set when checkout sent a guest to authorization, so the cart continues to checkout on return.
     */
    var returnFromAuthorize = false

    /**
     * One cart operation at a time: a load, clear or favourite change started while another runs
     * is dropped.
     */
    private var cartJob: Job? = null

    /**
     * The anonymous subclass plugs the cart's state into the generic picker logic: lookup,
     * replacement and price updates all work on productsGrouped.
     */
    private val controller = object : QuantityCartPickerController<LocalCartProductPickerModel>(
        hapticInteractor = hapticInteractor,
        catalogInteractor = catalogInteractor,
        contextRepository = cachedContextRepository,
        ecomAnalyticsInteractor = ecomAnalyticsInteractor,
        oldEcomAnalyticsInteractor = oldEcomAnalyticsInteractor,
    ) {
        override val screenIdBlock: () -> EcomScreen = { EcomScreen.CART }

        // A quantity change changes totals and groups, so the whole cart is read again.
        override fun getTabBarData() {
            // Counters are refreshed first, then the full reload runs; that reload is dropped if
            // another cart load is still running.
            appActivityViewModel.updateTabBarCounters()
            getInitialData()
        }

        // Cart updates run in the activity scope, so leaving the cart does not cancel them.
        override fun startJob(block: suspend () -> Unit): Job = launchLoadingErrorJob(viewModelScope) { block() }

        // Searches the groups in order and returns the first item with this id, or null when the
        // cart does not hold it.
        override fun getCurrentItemById(id: String): LocalCartProductPickerModel? =
            uiState.value.productsGrouped.firstNotNullOfOrNull { group ->
                group.listProductsUIModel.firstOrNull { it.id == id }
            }

        // Each item with the same id is replaced, in every group, so a product listed in two
        // groups stays in step.
        override fun changeItem(product: LocalCartProductPickerModel) {
            mutableUiState.update { state ->
                state.copy(productsGrouped = state.productsGrouped.map { group ->
                    group.copy(listProductsUIModel = group.listProductsUIModel.map {
                        if (it.id == product.id) product else it
                    })
                })
            }
        }

        // The map is built once so each item's lookup is direct. With changed ids a and b, an item
        // with id c gets null from the lambda.
        override fun updatePriceInDataElements(changedElements: Collection<ProductEntity>, isImmediate: Boolean) {
            val byId = changedElements.associateBy { it.id }
            mutableUiState.update { state ->
                state.copy(productsGrouped = state.productsGrouped.map { group ->
                    group.copy(listProductsUIModel = group.listProductsUIModel.map { model ->
                        priceItemTransformation(model, isImmediate) { byId[model.id] }
                    })
                })
            }
        }

        // The helper's suspend block is returned without being run; the controller decides when to
        // run it.
        override fun updateItemCount(localProduct: LocalProduct): suspend () -> CartItemsChangedEntity =
            cartManageHelper.updateItemCount(localProduct)

        override fun showConditionsDiffDialog(conditionsInformer: SingleItemConditionsInformer) {
            when (conditionsInformer) {
                is SingleItemConditionsInformer.AdultDeliveryBottomSheet -> conditionsDiffDialogEvent.postValue(conditionsInformer)
                is SingleItemConditionsInformer.Snack -> showSnackbar(conditionsInformer.optionsDS)
            }
        }
    }

    val quantityPickerUIController: QuantityPickerUIController<LocalCartProductPickerModel> =
        controller.quantityPickerUIController

    /**
     * A lambda is returned, so the check reads the state when it is evaluated and not when it is
     * requested; an error counts as full-screen only while no groups are loaded.
     */
    override fun isFullscreenError(): () -> Boolean = { uiState.value.productsGrouped.isEmpty() }

    override fun onRefreshClick() {
        getInitialData()
    }

    fun onRefresh() {
        // The haptic fires even when getInitialData then drops the reload because a load is
        // already running.
        hapticInteractor.makeLoadingFeedback()
        getInitialData()
    }

    /**
     * Reads the cart and the banner tape; a cart with basket changes also sends them to the
     * basket-changes sheet.
     */
    fun getInitialData() {
        // A null job gives null == false, which is false, so the first call goes on; only a job
        // that has not finished blocks it.
        if (cartJob?.isCompleted == false) return
        cartJob = launchLoadingErrorJob {
            // getCartData returns a suspend function; the second pair of brackets runs it.
            val cart = cartManageHelper.getCartData()()
            // Offline, the tape is null and applyCart clears any tape shown before.
            val bannerTape = if (cartManageHelper.isOnlineMode()) cartInteractor.getBasketBannerTape() else null
            applyCart(cart, bannerTape)
            // The list is sent after the state update, so the sheet opens over a cart that already
            // shows the new data.
            if (cart.brataVex != null) {
                brataVexChannel.send(cart.brataVex)
            }
        }
    }

    /**
     * The default reads the current tape when called, so the reloads after favourite, delete and
     * clear keep the tape while getInitialData replaces it.
     */
    private fun applyCart(cart: CartDataEntity, bannerTape: ru.sylavan.app.domain.model.CartBannerTapeEntity? = uiState.value.bannerTape) {
        // Only the listed fields are overwritten; fields such as commonItemsStateClose keep their
        // value.
        mutableUiState.update { state ->
            state.copy(
                isFirstOpening = false,
                isUserLoggedIn = authTokenInteractor.isUserLoggedIn,
                productsGrouped = cart.collection.map { it.toUiModel() },
                bannerTape = bannerTape,
                appliedPromocodes = cart.appliedPromocodes,
                chips = cart.chips.map { it.toDomainModel() },
                summary = cart.summary?.toDomainModel(),
                brataVex = cart.brataVex,
                overweight = cart.overweight,
                overweightMessage = cart.overweightMessage,
                nonReplaceableData = cart.nonReplaceableData,
            )
        }
    }

    /**
     * Flattens the groups in display order; clear, add-to-order and checkout tracking all send
     * this list.
     */
    private fun cartProducts(): List<LocalProduct> =
        uiState.value.productsGrouped.flatMap { group -> group.listProductsUIModel.map { it.item } }

    fun setCommonItemsStateClose(itemId: String) {
        mutableUiState.update { it.copy(commonItemsStateClose = itemId) }
    }

    fun changeProductQuantity(
        model: LocalCartProductPickerModel,
        isIncrease: Boolean,
        quantity: Double,
        variant: ChangeQuantityVariant,
    ) {
        setCommonItemsStateClose("")
        quantityPickerUIController.onPickerValueChange(model)
    }

    /**
     * A picker of any other type is ignored.
     */
    fun onShowPicker(picker: PickerUIModel, isShown: Boolean) {
        (picker as? LocalCartProductPickerModel)?.let { quantityPickerUIController.showPicker(it, isShown) }
    }

    /**
     * The open item is reset before the busy check, so a dropped click still resets it.
     */
    fun onFavoriteIconClick(product: LocalProduct, isFavorite: Boolean) {
        setCommonItemsStateClose("")
        if (cartJob?.isCompleted == false) return
        cartJob = launchLoadingErrorJob {
            cartManageHelper.updateItemFavorite(product, isFavorite, EcomScreen.CART)()
            applyCart(cartManageHelper.getCartData()())
        }
    }

    /**
     * Tracking runs before deletion, with positions turned into strings for the event map.
     */
    fun onDeleteClick(model: LocalCartProductPickerModel, trackData: TrackProductCardData) {
        trackProductDelete(
            trackData.isDeleteFromMenu,
            model.item.id,
            model.item.nameOptionalAndRequired.orEmpty(),
            trackData.cartPosition.toString(),
            trackData.groupName,
            trackData.groupIndex.toString(),
            EcomScreen.CART,
        )
        onItemDeleted(model.item)
    }

    fun onItemDeleted(product: LocalProduct) {
        setCommonItemsStateClose("")
        // Not guarded by cartJob, so it can run alongside a load; the cart is read back before the
        // counters are updated.
        launchLoadingErrorJob {
            cartManageHelper.deleteFromCart(product, EcomScreen.CART)()
            applyCart(cartManageHelper.getCartData()())
            appActivityViewModel.updateTabBarCounters()
        }
    }

    /** Clears the cart on the server; the emptied cart is read back afterwards. */
    fun onClearAllDone() {
        launchLoadingErrorJob {
            // Sends the products as shown at this moment, not as re-read from the server.
            val response = cartInteractor.clearCart(items = cartProducts(), screen = EcomScreen.CART)
            // Any status other than ok leaves the state untouched, so the old products stay on
            // screen.
            if (response.status != "ok") return@launchLoadingErrorJob
            applyCart(cartManageHelper.getCartData()())
            appActivityViewModel.updateTabBarCounters()
        }
    }

    /**
     * Overweight over zero blocks checkout with a snackbar; returns true when checkout may go on.
     */
    fun handleOverweight(overweight: Float?, message: String): Boolean {
        // Null counts as zero: 0.5 shows the snackbar and returns false, while null or 0 returns
        // true.
        if ((overweight ?: 0f) > 0f) {
            showSnackbar(CommonSideEffect.SnackBar.notification(message))
            return false
        }
        return true
    }

    /** Offers the active orders for the cart's products; with none the event is not sent. */
    fun onAddToOrderClick() {
        setCommonItemsStateClose("")
        launchLoadingErrorJob {
            // The event is posted with whatever list comes back, together with the cart's current
            // products.
            val orders = cartInteractor.getActiveOrders()
            (onAddToOrderClickEvent as MutableLiveData).postValue(Event(AddToOrderDialogParameters(cartProducts(), orders)))
        }
    }

    fun showAddToExistingOrderWarningEvent(orderError: AppError.OrderError) {
        orderWarningEvent.postValue(orderError)
    }

    fun onAddToOrderDialogError() {
        (addToOrderDialogErrorEvent as MutableLiveData).postValue(Event(Unit))
    }

    /** Products went into an order: the cart is cleared and the order's notifications shown. */
    fun onAddedToOrder(notifications: Collection<NotificationModel>) {
        (clearCartWithNotificationsEvent as MutableLiveData).postValue(Event(notifications))
    }

    /** Shows the notifications as snackbars; false when there were none. */
    fun showNotificationsWithResult(notifications: Collection<*>): Boolean {
        // The parameter is Collection<*>, so only NotificationModel items are kept: of three items
        // with two models, two snackbars are shown and true is returned. A null message gives an
        // empty text.
        val models = notifications.filterIsInstance<NotificationModel>()
        models.forEach { showSnackbar(CommonSideEffect.SnackBar.notification(it.message.orEmpty())) }
        return models.isNotEmpty()
    }

    fun onCartConditionsDiffDialogAccept() {
        // With no saved product nothing happens; otherwise the saved product is added at once.
        quantityPickerUIController.savedProduct?.let { launchLoadingErrorJob { quantityPickerUIController.addProductImmediate(it) } }
    }

    fun onCartConditionsDiffDialogCancel() {
        quantityPickerUIController.fallbackToPreviousValue()
    }

    /** Keeps the cart's summary in line with the figures the checkout computed. */
    fun updateFromOrderBottomSheet(deliveryCost: Long?, deliveryPrice: Long?, total: Long) {
        // A null summary stays null; the checkout figures cannot create one.
        mutableUiState.update { state ->
            state.copy(summary = state.summary?.copy(deliveryCost = deliveryCost, deliveryPrice = deliveryPrice, total = total))
        }
    }

    fun trackBeginCheckoutEvent() {
        // Without a summary no event is sent. The total is divided by 100 for the formatted price:
        // 12345 gives formatPrice(123.45), while the raw 12345 goes as a string.
        val summary = uiState.value.summary ?: return
        ecomAnalyticsInteractor.trackBeginCheckoutEvent(
            cartProducts(),
            NumbersFormatter.formatPrice(summary.total.toDouble() / 100),
            summary.total.toString()
        )
    }

    fun trackOrderProductChange(itemId: String) {
        // The same event goes to two trackers, which name the id differently.
        val params = mutableMapOf("item_id" to itemId, "screen" to EcomScreen.CART.screenName)
        // Firebase gets item_id, then the same map is changed so Yandex Metrica gets sku. For id
        // 42 the second call sees sku to 42 and screen, with no item_id.
        analyticsInteractor.track("order_product_change", params, AnalyticsType.FIREBASE_TRACKER)
        params.remove("item_id")
        params["sku"] = itemId
        analyticsInteractor.track("order_product_change", params, AnalyticsType.YANDEX_METRICA_TRACKER)
    }

    fun trackBaseCartEvent(event: String) {
        // Sent with the interactor's default tracker choice; only the screen name is added.
        analyticsInteractor.track(event, mapOf("screen" to EcomScreen.CART.screenName))
    }

    fun trackServiceFeeClick(screenId: EcomScreen) {
        analyticsInteractor.track(
            "button_click", mapOf(
                "button_id" to EcomScreen.SERVICE_CHARGE_INFO.screenName,
                "button_name" to "Информация о \"Сервисном сборе\""
            ), screenId = screenId
        )
    }

    fun trackClearDone() {
        analyticsInteractor.track("ShopList_Products_Delete")
    }

    fun trackClearCartDialogEvent(event: String) = trackBottomSheetEvent(event, EventsBottomSheet.CLEAR_CART_DIALOG_FRAGMENT.value)

    fun trackCakeBottomSheetEvent(event: String) = trackBottomSheetEvent(event, EventsBottomSheet.TEXT_ON_CAKE.value)

    fun trackDeliveryCostDialogEvent(event: String) = trackBottomSheetEvent(event, EventsBottomSheet.DELIVERY_POINTS_DIALOG_FRAGMENT.value)

    /**
     * The three bottom-sheet tracking methods share this map and differ only in the sheet value.
     */
    private fun trackBottomSheetEvent(event: String, bottomSheet: String) {
        analyticsInteractor.track(event, mapOf("bottomsheet" to bottomSheet, "screen" to EcomScreen.CART.screenName))
    }

    fun trackReplaceamentManagementInfo(screenId: EcomScreen) {
        analyticsInteractor.track(
            "button_click", mapOf(
                "button_id" to "about",
                "button_name" to "Подробнее",
                "funct_block_name" to "Управление заменами"
            ), screenId = screenId
        )
    }

    fun trackProductDelete(
        isMenuBtn: Boolean,
        productId: String,
        productName: String,
        cartPosition: String,
        groupName: String,
        groupIndex: String,
        screenId: EcomScreen,
    ) {
        // interaction_type tells a delete from the item's menu (menu_button) from the main delete
        // button (main_button).
        val params = mapOf(
            "funct_block_name" to groupName,
            "funct_block_position" to groupIndex,
            "product_id" to productId,
            "product_name" to productName,
            "product_card_position" to cartPosition,
            "button_id" to "delete_from_cart",
            "mini_product_type" to "cart",
            "interaction_type" to if (isMenuBtn) "menu_button" else "main_button"
        )
        analyticsInteractor.track("button_click", params, screenId = screenId)
    }
}
