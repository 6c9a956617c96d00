/*
 * Drives the screens for changing an existing order, either its delivery parameters (payment,
 * recipient, time slot, address, replacements, promo codes) or its product list. User edits go
 * into the shared working object updatedParameters. Each edit is followed by a full recalculation
 * request: loadParameters or loadProducts sends that object to the server and spreads the response
 * into LiveData fields and into the parent OrderFlowViewModel. A single job field lets only one
 * load or submit run at a time, and calls made while it is active return without doing anything.
 * Before the final submit, the code checks whether the server has dropped promo codes the user
 * had. On success, the final submit clears both view models and posts a navigation event carrying
 * the server's notifications.
 */
package ru.sylavan.app.presentation.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Job
import app.deeplink.AppError.OrderError
import ru.sylavan.app.data.model.NonReplaceableData
import ru.sylavan.app.data.model.request.BonusesSubmittedRequest
import ru.sylavan.app.data.model.request.CartChangedItemRequest
import ru.sylavan.app.data.model.request.fromDomainModel
import ru.sylavan.app.data.model.response.NonReplaceableSettingsItemRequest
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.data.model.response.order.toDomainModel
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.GlobusBannerWatchdog
import ru.sylavan.app.domain.analytics.convertToAnalyticsParam
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.model.CartGroup
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.context.PurchaseMethodSolution
import ru.sylavan.app.domain.model.order.AddressDetails
import ru.sylavan.app.domain.model.order.Chips
import ru.sylavan.app.domain.model.order.OrderSummary
import ru.sylavan.app.domain.model.order.Parameters
import ru.sylavan.app.domain.model.order.PaymentMethod
import ru.sylavan.app.domain.model.order.Recipient
import ru.sylavan.app.domain.model.order.Replacement
import ru.sylavan.app.domain.model.order.Replacements
import ru.sylavan.app.domain.model.order.SelectedTimeSlot
import ru.sylavan.app.domain.model.order.Summary
import ru.sylavan.app.domain.model.order.TimeSlots
import ru.sylavan.app.domain.model.shopping_list.CartItemAction
import ru.sylavan.app.domain.order.OrderInteractor
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.shoppinglist.CartInteractor
import ru.sylavan.app.extension.androidx.lifecycle.Event
import ru.sylavan.app.extension.androidx.lifecycle.call
import ru.sylavan.app.extension.java.util.getOnlyDigits
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.base.viewmodel.showNotificationsWithResult
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.TrackProductCardData
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import kotlin.random.Random

/**
 * Shares the order id, error flags, address, recipient and the available option lists with the
 * parent viewModel, which outlives the recalculations run here.
 */
class UpdateOrderFlowViewModel(
        internal val orderInteractor: OrderInteractor,
        private val shoppingListInteractor: CartInteractor,
        private val catalogInteractor: CatalogInteractor,
        private val viewModel: OrderFlowViewModel,
        private val contextRepository: CachedContextRepository,
        private val analyticsInteractor: AnalyticsInteractor,
        private val moshi: Moshi,
) : BaseViewModel() {

    /**
     * These LiveData fields are declared var because clearViewModel swaps several of them for
     * fresh instances, so observers must be attached again after a clear.
     */
    var selectedTimeSlotNullableLiveData = MutableLiveData<SelectedTimeSlot?>()
    var selectedReplacementNullableLiveData = MutableLiveData<Replacement?>()
    var selectedPaymentMethodNullableLiveData = MutableLiveData<PaymentMethod?>()
    var promoCodesLiveData = MutableLiveData<List<String>?>()
    /**
     * Pairs the domain summary with the Parameters built in loadProducts, so both come from the
     * same product response.
     */
    var orderProductsSummaryAndParametersLiveData = MutableLiveData<Pair<Summary, Parameters>>()

    var chipsLiveData = MutableLiveData<List<Chips>>()

    var parametersLiveData = MutableLiveData<Parameters>()
    var nonReplaceableData = MutableLiveData<NonReplaceableData?>()
    var nonReplaceableSettingsItemsRequestLiveData = MutableLiveData<List<NonReplaceableSettingsItemRequest>?>()

    /**
     * Amount of bonuses to spend; it is sent with every recalculation and overwritten by the value
     * the server returns.
     */
    var bonusesToConsume = MutableLiveData<Double?>()
    var cartLiveData = MutableLiveData<List<CartGroup>?>()

    /**
     * Single-flight guard. Every launcher returns early while this job is active, so overlapping
     * taps are dropped, not queued.
     */
    private var job: Job? = null

    /**
     * Promo codes seen so far. It is null until the first response seeds it and grows by union
     * afterwards; it is used to detect codes the server later stops applying.
     */
    private var promoCodesSet: Set<String>? = null
    /**
     * True when the latest response lacks a code from promoCodesSet; while set, a submit only
     * shows the promo error unless it is confirmed from the warning.
     */
    private var promosChanged: Boolean = false

    /**
     * Per-product positions from the last product load, kept only so that analytics can report
     * group and card positions.
     */
    private val _trackProductsLiveData = MutableLiveData<List<TrackProductCardData>>()

    private val _navigateOnSuccessWithNotifications = MutableLiveData<Event<Collection<NotificationModel>>>()
    val navigateOnSuccessWithNotificationsLiveData: LiveData<Event<Collection<NotificationModel>>> = _navigateOnSuccessWithNotifications

    private val _successNotificationsEvent = MutableLiveData<Event<Collection<NotificationModel>>>()
    val successNotificationsEvent: LiveData<Event<Collection<NotificationModel>>> = _successNotificationsEvent

    /**
     * One-shot event asking the UI to warn that promo codes were lost; the user's confirmation
     * comes back as isFromWarning = true.
     */
    private val promoCodeErrorEvent = MutableLiveData<Event<Unit>>()
    var promoCodeErrorLiveDate: LiveData<Event<Unit>> = promoCodeErrorEvent

    var showConditionsDiffDialog = MutableLiveData<List<PurchaseMethodSolution>>()
    /**
     * Working request state. It is replaced via copy in some places and mutated in place in
     * others, so it must be read after the last mutation.
     */
    var updatedParameters = Parameters()
    private val _addToExistingOrderWarningEvent = MutableLiveData<Event<OrderError>>()
    val addToExistingOrderWarningEvent: LiveData<Event<OrderError>> = _addToExistingOrderWarningEvent

    /**
     * Pending product changes keyed by product id; a later edit of the same product overwrites the
     * earlier entry, so each product is sent only once.
     */
    private var productRequests = hashMapOf<String, CartChangedItemRequest>()

    /**
     * Validates updatedParameters before the final submit and sets the parent's error flags so the
     * UI can mark missing fields. It returns false if anything is missing, but still evaluates
     * every check so that all the flags are refreshed in one pass.
     */
    private fun checkParameters(): Boolean {
        var isReadyToUpdateParameters = true
        if (updatedParameters.deliveryMethod == SelectedReceivingMethod.DELIVERY.code) {
            val address = updatedParameters.address
            if (address == null) {
                isReadyToUpdateParameters = false
                viewModel.addressDetailsErrorLiveData.value = true
            } else {
                val apartment = address.apartment
                // For delivery, an apartment of "" or "-" counts as missing. An address created
                // only by updateComment has apartment "" and therefore fails here.
                if (apartment == "") {
                    isReadyToUpdateParameters = false
                    viewModel.addressDetailsErrorLiveData.value = true
                } else if (apartment == "-") {
                    isReadyToUpdateParameters = false
                    viewModel.addressDetailsErrorLiveData.value = true
                } else {
                    viewModel.addressDetailsErrorLiveData.value = false
                }
            }
        }

        if (updatedParameters.payment == null) {
            isReadyToUpdateParameters = false
            viewModel.paymentMethodErrorLiveData.value = true
        } else {
            viewModel.paymentMethodErrorLiveData.value = false
        }
        // A missing replacement choice blocks the submit just like the other fields, though it has
        // no error LiveData of its own.
        if (updatedParameters.replacement == null) {
            isReadyToUpdateParameters = false
        }
        if (updatedParameters.timeslot == null) {
            isReadyToUpdateParameters = false
            viewModel.timeSlotErrorLiveData.value = true
        } else {
            viewModel.timeSlotErrorLiveData.value = false
        }
        return isReadyToUpdateParameters
    }

    /**
     * Asks the server to recalculate the order parameters from updatedParameters. It then writes
     * the chosen values back into updatedParameters and publishes them, so that local state
     * matches what the server accepted.
     */
    private suspend fun loadParameters() {
        // Captured before updatedParameters is replaced, so updatePromoCodesSet can merge the
        // codes that were applied before this request.
        val previousPromos = updatedParameters.appliedPromos
        // Adds the current bonus amount and non-replaceable settings to the request; if
        // bonusesToConsume is null, no bonus request is sent.
        updatedParameters = updatedParameters.copy(bonusesSubmittedRequest = bonusesToConsume.value?.let { BonusesSubmittedRequest(it) }, nonReplaceableSettingsItems = nonReplaceableSettingsItemsRequestLiveData.value)
        val parametersResponsePair = orderInteractor.getOrderParametersAndNotifications(viewModel.changeOrderId, updatedParameters)
        val parametersResponse = parametersResponsePair.first

        // postValue delivers asynchronously, so these values become visible to .value readers a
        // little later, not within this call.
        nonReplaceableData.postValue(parametersResponse.nonReplaceableData)
        nonReplaceableSettingsItemsRequestLiveData.postValue(parametersResponse.nonReplaceableData?.settings)
        bonusesToConsume.postValue(parametersResponse.summary?.bonusesConsume)

        showNotificationsWithResult(parametersResponsePair.second)

        // Replaces the parent's option lists; null lists from the server become empty so the
        // pickers never see null.
        viewModel.orderRecipientsIncl = parametersResponse.recipients ?: listOf()
        // The first TimeSlots argument is left empty; only the slot list and restrictions come
        // from the response.
        viewModel.orderTimeSlotsIncl = TimeSlots("", parametersResponse.timeslots ?: listOf(), parametersResponse.timeslotsRestrictions)
        viewModel.orderPaymentMethodIncl = parametersResponse.paymentMethods
        viewModel.orderReplacementsIncl = Replacements(parametersResponse.replacements ?: listOf())

        // Keeps the previous summary if the response has none, unlike the selections below, which
        // are overwritten even with null.
        parametersResponse.summary?.let {
            updatedParameters.summary = it
        }
        updatedParameters.chipInformation = parametersResponse.chipInformation

        parametersLiveData.postValue(parametersResponse)

        viewModel.informer.value = parametersResponse.receiptInformer

        // Each selection the server returns is stored back into updatedParameters and also posted,
        // so the next request sends exactly what is shown.
        val selectedPaymentMethod = parametersResponse.payment
        updatedParameters.payment = selectedPaymentMethod
        selectedPaymentMethodNullableLiveData.postValue(selectedPaymentMethod)

        val recipient = parametersResponse.recipient
        updatedParameters.recipient = recipient
        viewModel.selectedRecipientLiveData.postValue(recipient)

        // The server's replacement is stored as is for the request, while the UI receives the list
        // item with the same code if there is one.
        val responseReplacement = parametersResponse.replacement
        updatedParameters.replacement = responseReplacement

        // Prefer the matching item from the available replacements list
        val onlyWithReplacement = parametersResponse.replacements?.firstOrNull { item ->
            item.code == responseReplacement?.code
        }
        selectedReplacementNullableLiveData.postValue(onlyWithReplacement ?: responseReplacement)

        val selectedTimeSlot = parametersResponse.timeslot
        updatedParameters.timeslot = selectedTimeSlot
        selectedTimeSlotNullableLiveData.postValue(selectedTimeSlot)

        val address = parametersResponse.address
        updatedParameters.address = address
        viewModel.addressDetailsLiveData.postValue(address)

        // The applied promos list is posted as an empty list when null, so observers never receive
        // null from this path.
        updatedParameters.appliedPromos = parametersResponse.appliedPromos
        promoCodesLiveData.postValue(parametersResponse.appliedPromos ?: arrayListOf())
        // Computed against the set collected so far, before this response is merged in. For
        // example, with set {A, B} and response [A], containsAll is false, so promosChanged
        // becomes true.
        promosChanged = !(parametersResponse.appliedPromos ?: emptyList()).containsAll(promoCodesSet ?: emptySet())
        // Must run after promosChanged is computed; merging first would add the current codes and
        // hide nothing, but the lost codes would still be in the set.
        updatePromoCodesSet(previousPromos, parametersResponse.appliedPromos ?: emptyList())
    }

    /**
     * Recalculates the product list of the order and publishes the cart groups, summary, chips and
     * a fresh Parameters built from the product response.
     */
    private suspend fun loadProducts() {
        val previousPromos = updatedParameters.appliedPromos
        // changeOrderId must be a decimal integer string, because toInt throws otherwise. The
        // request is a copy, so bonuses and settings added here do not change updatedParameters.
        val orderProductsResponsePair = shoppingListInteractor.getOrderProductsAndNotifications(viewModel.changeOrderId.toInt(), updatedParameters.copy(bonusesSubmittedRequest = bonusesToConsume.value?.let { BonusesSubmittedRequest(it) }, nonReplaceableSettingsItems = nonReplaceableSettingsItemsRequestLiveData.value))
        val orderProductsResponse = orderProductsResponsePair.first

        bonusesToConsume.postValue(orderProductsResponse.summary.bonusesConsume)

        showNotificationsWithResult(orderProductsResponsePair.second)

        nonReplaceableData.postValue(orderProductsResponse.nonReplaceableData)
        // Rebuilds the settings request from every product in every group, treating a null
        // isNonReplaceable as false, so the next request covers the whole cart.
        nonReplaceableSettingsItemsRequestLiveData.postValue(orderProductsResponse.productGroups.flatMap { it.products }.map { entity -> NonReplaceableSettingsItemRequest(entity.id, entity.isNonReplaceable ?: false) })

        val products = orderProductsResponse.productGroups.map { productGroup -> productGroup.toCartGroup() }
        // Positions are zero-based here; trackProductDelete adds 1 before reporting them.
        val _products = ArrayList<TrackProductCardData>()

        // For example, the second product in the first group gets groupIndex 0 and cartPosition 1.
        products.forEachIndexed { index, cartGroup ->
            cartGroup.products.forEachIndexed { index2, p ->
                _products.add(TrackProductCardData(p.id, isDeleteFromMenu = false, groupIndex = index, groupName = cartGroup.name, cartPosition = index2))
            }
        }

        _trackProductsLiveData.postValue(_products)


        cartLiveData.postValue(products)

        // Inside this block, unqualified names such as chips, summary and number refer to fields
        // of orderProductsResponse.
        with(orderProductsResponse) {
            val chipsData = chips.map { chip ->
                chip.toDomainModel()
            }
            val summary = summary.let { responseSummary ->
                OrderSummary(
                        basketWeight = responseSummary.basketWeight,
                        quantity = responseSummary.quantity,
                        quantityText = responseSummary.quantityText,
                        basketCost = responseSummary.basketCost,
                        deliveryPrice = responseSummary.deliveryPrice,
                        discount = responseSummary.discount,
                        total = responseSummary.total,
                        weightNotification = responseSummary.weightNotification,
                        bonusesConsume = responseSummary.bonusesConsume,
                        bonusesAccrual = responseSummary.bonusesAccrual,
                        currentOrderPrice = responseSummary.currentOrderPrice,
                        serviceChargePrice = responseSummary.serviceChargePrice,
                )
            }
            // This Parameters carries only number, delivery method, summary and chips. It is
            // posted for display and is not assigned to updatedParameters, so payment, slot and
            // address edits are kept.
            val parameters = Parameters(
                    number = number,
                    deliveryMethod = purchaseMethod,
                    summary = summary,
                    chipInformation = chipsData,
            )
            parametersLiveData.postValue(parameters)
            // The same parameters instance goes into the pair, so both observers see one object.
            orderProductsSummaryAndParametersLiveData.postValue(Pair(orderProductsResponse.summary.toDomainModel(), parameters))
            chipsLiveData.postValue(chipsData)
        }

        // Same lost-promo check as in loadParameters, but the product response reports codes in
        // promoCodes.
        promosChanged = !(orderProductsResponse.promoCodes ?: emptyList()).containsAll(promoCodesSet ?: emptySet())
        updatePromoCodesSet(previousPromos, orderProductsResponse.promoCodes ?: emptyList())
        promoCodesLiveData.postValue(orderProductsResponse.promoCodes)
    }

    /**
     * Seeds the set from the first response after a reset. Later it adds the current codes to the
     * previously applied ones; for example, previous [A] and current [B] give {A, B}. The set is
     * left unchanged if previousPromos is null.
     */
    private fun updatePromoCodesSet(previousPromos: List<String>?, currentPromos: List<String>) {
        if (promoCodesSet == null) {
            promoCodesSet = currentPromos.toSet()
        } else if (previousPromos != null) {
            promoCodesSet = previousPromos.toSet().union(currentPromos)
        }
    }

    /**
     * Flags the product inside the cached cart groups without reloading; only the first product
     * with a matching id in each group is changed.
     */
    private fun rerenderFavorite(product: LocalProduct, value: Boolean) {
        val one = cartLiveData.value
        one?.forEach {
            val result = it.products.firstOrNull {
                it.id == product.id
            }
            if (result != null) {
                result.isFavorite = value
            }
        }
        // Reposts the same list instance after mutating its items, so observers are notified even
        // though the list reference has not changed.
        cartLiveData.postValue(one)
    }

    /**
     * Uses the shared job guard, so a favorite tap is ignored while a recalculation or submit is
     * running.
     */
    fun changeFavorite(product: LocalProduct, isFavorite: Boolean, screenId: EcomScreen) {
        if (job?.isActive == true) return
        job = launchLoadingErrorJob {
            // A zero-quantity copy is passed when adding, so the favorite entry carries no cart
            // amount.
            if (isFavorite) catalogInteractor.addProductToFavorite(product.id, product.copy(quantity = 0.0), screenId)
            else catalogInteractor.removeProductFromFavorite(product, screenId)
            rerenderFavorite(product, isFavorite)
        }
    }

    /**
     * Resets the screen state after a successful submit. Most LiveData are replaced by new
     * instances, so observers on the old ones stop getting updates. nonReplaceableData and
     * bonusesToConsume keep their instances; bonusesToConsume is reset by posting null instead.
     */
    fun clearViewModel() {
        onClearNonReplaceableSettings()
        // The settings list is cleared by onClearNonReplaceableSettings above, not by replacing
        // its LiveData instance.
        promoCodesLiveData = MutableLiveData<List<String>?>()
        orderProductsSummaryAndParametersLiveData = MutableLiveData<Pair<Summary, Parameters>>()
        cartLiveData = MutableLiveData<List<CartGroup>?>()
        parametersLiveData = MutableLiveData<Parameters>()
        chipsLiveData = MutableLiveData<List<Chips>>()
        selectedTimeSlotNullableLiveData = MutableLiveData<SelectedTimeSlot?>()
        selectedReplacementNullableLiveData = MutableLiveData<Replacement?>()
        selectedPaymentMethodNullableLiveData = MutableLiveData<PaymentMethod?>()
        showConditionsDiffDialog = MutableLiveData<List<PurchaseMethodSolution>>()
        productRequests = HashMap()
        updatedParameters = Parameters()
        promoCodesSet = null
        promosChanged = false
        // Resets the base class snackbar LiveData as well, so a message is not shown again when
        // the screen is reopened.
        snackbarMessage.resetLiveData()
        bonusesToConsume.postValue(null)
    }

    /**
     * Starts a parameter session for orderId. The promo tracking is reset first, so the first
     * response seeds promoCodesSet again and nothing counts as lost.
     */
    fun getInitialOrderParameters(orderId: String) {
        promoCodesSet = null
        promosChanged = false
        onClearNonReplaceableSettings()
        recalculateOrderParameters(orderId)
    }

    /**
     * Starts a product session. The promo reset and settings clear happen only when no job is
     * active, because the guard comes first here.
     */
    fun getInitialOrderProducts(orderId: String = viewModel.changeOrderId) {
        if (job?.isActive == true) return
        onClearNonReplaceableSettings()
        promoCodesSet = null
        promosChanged = false
        viewModel.changeOrderId = orderId
        job = launchLoadingErrorJob { loadProducts() }
    }

    /**
     * Returns null if the product was not in the last loaded cart; the analytics fields then fall
     * back to whatever convertToAnalyticsParam makes of null.
     */
    fun getTrackProductInfo(productId: String): TrackProductCardData? {
        return _trackProductsLiveData.value?.firstOrNull {
            it.productId == productId
        }
    }

    /**
     * Uses setValue, so unlike the posts elsewhere the change is visible at once; it must be
     * called on the main thread.
     */
    fun onClearNonReplaceableSettings() {
        nonReplaceableSettingsItemsRequestLiveData.value = null
    }

    /**
     * Stores the user's non-replaceable choices and recalculates whichever screen they came from,
     * so the new settings go out with the next request.
     */
    fun onNonReplaceableItemsUpdated(result: ArrayList<NonReplaceableSettingsItemRequest>?, fromProducts: Boolean) {
        nonReplaceableSettingsItemsRequestLiveData.postValue(result?.toList())

        if (fromProducts) recalculateOrderProducts()
        else recalculateOrderParameters()
    }

    /**
     * Recalculates only if at least one of the five compared fields differs. When no payment is
     * selected yet, any non-null field on the new method counts as a difference.
     */
    fun paymentMethodChanged(paymentMethod: PaymentMethod) {
        if ((updatedParameters.payment?.paymentSystem != paymentMethod.paymentSystem)
                || (updatedParameters.payment?.name != paymentMethod.name)
                || (updatedParameters.payment?.cardNumberEnd != paymentMethod.cardNumberEnd)
                || (updatedParameters.payment?.paymentProvider != paymentMethod.paymentProvider)
                || updatedParameters.payment?.paymentSystemId != paymentMethod.paymentSystemId) {
            updatedParameters.payment = paymentMethod
            recalculateOrderParameters(viewModel.changeOrderId)
        }
    }

    /**
     * Public entry that reloads parameters for the current changeOrderId.
     */
    fun recalculateOrderParameters() {
        if (job?.isActive == true) return
        job = launchLoadingErrorJob {
            loadParameters()
        }
    }

    /**
     * Overload that also switches the parent's order id before loading, but only if no job is
     * active.
     */
    private fun recalculateOrderParameters(orderNumber: String) {
        if (job?.isActive == true) return
        viewModel.changeOrderId = orderNumber
        job = launchLoadingErrorJob {
            loadParameters()
        }
    }

    /**
     * Reloads products with the current updatedParameters, including any pending productRequests.
     */
    fun recalculateOrderProducts() {
        if (job?.isActive == true) return
        job = launchLoadingErrorJob {
            loadProducts()
        }
    }

    /**
     * Compares by id only, so changing other fields of the same recipient does not trigger a
     * recalculation; null to null is treated as no change.
     */
    fun recipientChanged(recipient: Recipient?) {
        if (updatedParameters.recipient?.id != recipient?.id) {
            updatedParameters.recipient = recipient
            recalculateOrderParameters(viewModel.changeOrderId)
        }
    }

    /**
     * Lets another screen post notifications to be shown in the order detail view; each Event is
     * delivered as a one-time value.
     */
    fun showNotificationsInOrderDetailFragment(notifications: Collection<NotificationModel>) {
        _successNotificationsEvent.postValue(Event(notifications))
    }

    fun testPopulateNonReplaceableSettingsItemsRequestLiveData() {
        nonReplaceableSettingsItemsRequestLiveData.postValue(listOf(
                NonReplaceableSettingsItemRequest("awkfowafk${Random.nextInt()}", Random.nextBoolean()),
                NonReplaceableSettingsItemRequest("awkfowafk${Random.nextInt()}", Random.nextBoolean()),
                NonReplaceableSettingsItemRequest("awkfowafk${Random.nextInt()}", Random.nextBoolean()),
                NonReplaceableSettingsItemRequest("awkfowafk${Random.nextInt()}", Random.nextBoolean()),
                NonReplaceableSettingsItemRequest("awkfowafk${Random.nextInt()}", Random.nextBoolean()),
                NonReplaceableSettingsItemRequest("awkfowafk${Random.nextInt()}", Random.nextBoolean()),
                NonReplaceableSettingsItemRequest("awkfowafk${Random.nextInt()}", Random.nextBoolean()),
        ))
    }

    /**
     * Recalculates only if the date text, bounds or id differ from the current slot; selecting the
     * same slot again sends no request.
     */
    fun timeslotChanged(timeSlot: SelectedTimeSlot) {
        val oldSelectedTimeSlot = updatedParameters.timeslot
        if (timeSlot.deliveryDateText != oldSelectedTimeSlot?.deliveryDateText
                || timeSlot.timeslotFrom != oldSelectedTimeSlot?.timeslotFrom
                || timeSlot.timeslotTo != oldSelectedTimeSlot?.timeslotTo
                || timeSlot.id != oldSelectedTimeSlot?.id) {
            updatedParameters.timeslot = timeSlot
            recalculateOrderParameters(viewModel.changeOrderId)
        }
    }

    /**
     * The screen name is fixed to the update-products checkout screen.
     */
    fun trackBaseEvent(event: String) {
        val params = mapOf(
                "screen" to EcomScreen.CHECKOUT_UPDATE_PARAMS_PRODUCTS.screenName,
        )
        analyticsInteractor.track(event, params)
    }

    /**
     * Reports the delivery-cost bottom sheet as shown over the cart screen.
     */
    fun trackDeliveryCostDialogEvent(event: String) {
        val params = mapOf(
                "bottomsheet" to EcomScreen.CART_DELIVERY_INFO.screenName,
                "screen" to EcomScreen.CART.screenName,
        )
        analyticsInteractor.track(event, params)
    }

    fun trackInscriptionOnCakeEvent(event: String) {
        val params = mapOf(
                "bottomsheet" to EcomScreen.CART_CAKE_INSCRIPTION.screenName,
                "screen" to EcomScreen.CHECKOUT_UPDATE_PARAMS_PRODUCTS.screenName,
        )
        analyticsInteractor.track(event, params)
    }

    /**
     * Positions are reported one-based. If the product is missing from the tracked list, the block
     * name and positions are passed on as null.
     */
    fun trackProductDelete(isMenuBtn: Boolean = false, productId: String, productName: String, screenId: EcomScreen) {
        val info = getTrackProductInfo(productId)
        // For example, groupIndex 0 and cartPosition 1 are reported as funct_block_position 1 and
        // product_card_position 2.
        val params = mapOf(
                "funct_block_name" to info?.groupName.convertToAnalyticsParam(),
                "funct_block_position" to info?.let { it.groupIndex + 1 }.convertToAnalyticsParam(),
                "product_id" to productId.convertToAnalyticsParam(),
                "product_name" to productName.convertToAnalyticsParam(),
                "product_card_position" to info?.let { it.cartPosition + 1 }.convertToAnalyticsParam(),
                "button_id" to "delete_from_cart",
                "mini_product_type" to "order_cart",
                "interaction_type" to if (isMenuBtn) "menu_button" else "main_button"
        )
        analyticsInteractor.track(
                eventName = "button_click",
                params = params,
                screenId = screenId
        )
    }

    /**
     * The block name and button id are fixed literal labels; only the status text and screen vary.
     */
    fun trackReplaceamentManagement(statusText: String, screenId: EcomScreen) {
        val params = mapOf(
                "button_id" to "manage",
                "button_name" to statusText,
                "funct_block_name" to "Управление заменами",
        )
        analyticsInteractor.track(
                eventName = "button_click",
                params = params,
                screenId = screenId
        )
    }

    fun trackReplaceamentManagementInfo(screenId: EcomScreen) {
        val params = mapOf(
                "button_id" to "about",
                "button_name" to "Подробнее",
                "funct_block_name" to "Управление заменами",
        )
        analyticsInteractor.track(
                eventName = "button_click",
                params = params,
                screenId = screenId
        )
    }

    /**
     * Stores a courier comment without contacting the server; it is sent with the next request
     * made from updatedParameters.
     */
    fun updateComment(comment: String) {
        val address = updatedParameters.address
        if (address != null) {
            address.commentToCourier = comment
        } else {
            // Creates a blank address holding only the comment; its empty apartment makes
            // checkParameters fail if the delivery method is delivery.
            updatedParameters.address = AddressDetails(
                    apartment = "",
                    floor = "",
                    porch = "",
                    intercom = "",
                    fullAddress = "",
                    commentToCourier = comment,
                    latitude = 0.0,
                    longitude = 0.0,
                    street = "",
                    house = "",
                    location = ""
            )
        }
    }

    /**
     * Final submit of changed parameters. It is blocked by the lost-promo warning unless the call
     * comes from that warning's confirmation.
     */
    fun updateParameters(isFromWarning: Boolean) {
        if (job?.isActive == true) return
        // The warning returns before a job is started; the UI has to call again with isFromWarning
        // = true to go ahead.
        if (promosChanged && !isFromWarning) {
            promoCodeErrorEvent.call()
            return
        }
        // Read before the coroutine starts, so a phone entered later does not affect this submit.
        val phone = viewModel.validatedPhone
        job = launchLoadingErrorJob {
            // Stores the phone backup as digits only; with no recipient the copy is skipped and
            // nothing is set.
            updatedParameters.recipient = updatedParameters.recipient?.copy(phoneBackup = (phone ?: "").getOnlyDigits())
            // nonReplaceableData is cleared so that only the settings list is sent, not the
            // server's descriptive data.
            updatedParameters = updatedParameters.copy(nonReplaceableSettingsItems = nonReplaceableSettingsItemsRequestLiveData.value, nonReplaceableData = null)
            // If validation fails, the job ends quietly after the error flags have been set, and
            // nothing is sent.
            if (checkParameters()) {
                val result = orderInteractor.updateOrderParametersAndGetNotifications(viewModel.changeOrderId, updatedParameters)
                // Both view models are cleared before the navigation event is posted. That event's
                // LiveData is not replaced by clearViewModel, so observers still receive it.
                clearViewModel()
                viewModel.clearViewModel()
                _navigateOnSuccessWithNotifications.postValue(Event(result.second))
            }
        }
    }

    /**
     * Records the change before checking the job guard, so an edit made during a running load is
     * kept and sent with the next load, even though no reload starts now.
     */
    fun updateProductLocal(product: LocalProduct, action: CartItemAction? = null) {
        // A DELETE action is sent as quantity 0.0, and blank inscriptions are filtered out; for
        // example, ["", "Happy"] becomes ["Happy"].
        productRequests[product.id] = CartChangedItemRequest(id = product.id, quantity = if (action == CartItemAction.DELETE) 0.0 else product.quantity.toDouble(), inscriptions = product.inscriptions?.filter { it.isNotEmpty() } ?: listOf())
        updatedParameters.products = productRequests.values.toList()
        // If a job is running, the change waits in productRequests until some later call to
        // loadProducts sends it.
        if (job?.isActive == true) return
        // Custom error handler: when a message can be extracted from the failure, it is posted as
        // a warning event, and the handler returns true only in that case.
        job = launchLoadingErrorJob({ throwable ->
            val errorMessage = throwable.getOrThrowErrorMessageForOrderUpdate(moshi)
            errorMessage?.let { _addToExistingOrderWarningEvent.postValue(Event(it)) }
            errorMessage != null
        }) {
            loadProducts()
        }
    }

    /**
     * Final submit of product changes, with the same lost-promo gate as updateParameters but
     * without checkParameters validation.
     */
    fun updateProducts(isFromWarning: Boolean) {
        if (job?.isActive == true) return
        if (promosChanged && !isFromWarning) {
            promoCodeErrorEvent.call()
            return
        }
        job = launchLoadingErrorJob({ throwable ->
            val errorMessage = throwable.getOrThrowErrorMessageForOrderUpdate(moshi)
            errorMessage?.let { showSnackBarError(it) }
            errorMessage != null
        }) {
            // Same preparation as in updateParameters: the latest settings list is attached and
            // the server's descriptive data is dropped before sending.
            updatedParameters = updatedParameters.copy(nonReplaceableSettingsItems = nonReplaceableSettingsItemsRequestLiveData.value, nonReplaceableData = null)
            // The domain parameters are converted to a request, and productSolution is set to true
            // on it before sending.
            val result = orderInteractor.updateOrderProductsAndGetNotifications(viewModel.changeOrderId, updatedParameters.fromDomainModel().apply {
                productSolution = true
            })
            // Cleared only after the server call returns; on failure the edits stay in place and
            // the error handler shows a snackbar instead.
            clearViewModel()
            viewModel.clearViewModel()
            _navigateOnSuccessWithNotifications.postValue(Event(result.second))
        }
    }
}
