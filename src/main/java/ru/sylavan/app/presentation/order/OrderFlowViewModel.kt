/*
 * Holds the state of a checkout flow: address, recipient, time slot, replacement, payment method
 * and bonuses each sit in a LiveData holder that screens observe and write. getSavedCheckout fills
 * these holders from the checkout that OrderInteractor returns. buildOrder reads them back into
 * one Order, and the update methods send that Order through OrderInteractor. checkAndCreateOrder
 * validates the assembled order before creating it. getUrl or onAddSberPayCardClick records an
 * order id that saveCard later falls back on. Address edits post a new store context and refetch
 * it through the shared activity view model.
 */
package ru.sylavan.app.presentation.order

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import ru.sylavan.app.data.model.NonReplaceableData
import ru.sylavan.app.data.model.response.CreateOrderResponse
import ru.sylavan.app.data.model.response.IdWrapper
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.domain.address.AddressInteractor
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.CheckoutEventType
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.OldEcomAnalyticsInteractor
import ru.sylavan.app.domain.model.AddressProfile
import ru.sylavan.app.domain.model.GeoAddressProfile
import ru.sylavan.app.domain.model.Limits
import ru.sylavan.app.domain.model.SwitcherStatus
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.domain.model.context.toAddressDetails
import ru.sylavan.app.domain.model.order.AddressDetails
import ru.sylavan.app.domain.model.order.Order
import ru.sylavan.app.domain.model.order.OrderProductsWithBonusesConsumeData
import ru.sylavan.app.domain.model.order.PaymentMethod
import ru.sylavan.app.domain.model.order.PaymentMethods
import ru.sylavan.app.domain.model.order.Recipient
import ru.sylavan.app.domain.model.order.Replacement
import ru.sylavan.app.domain.model.order.Replacements
import ru.sylavan.app.domain.model.EventsBottomSheet
import ru.sylavan.app.domain.model.order.SelectedTimeSlot
import ru.sylavan.app.domain.model.order.TimeSlots
import ru.sylavan.app.domain.model.order.hasSameCityStreetHouseFlatAs
import ru.sylavan.app.domain.order.OrderInteractor
import ru.sylavan.app.domain.payment.PaymentInteractor
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.extension.convertToBigDecimal
import ru.sylavan.app.extension.androidx.lifecycle.Event
import ru.sylavan.app.extension.java.util.getOnlyDigits
import ru.sylavan.app.payments.SberPaymentApi
import ru.sylavan.app.data.datasource.api.PreCreateCardRequest
import ru.sylavan.app.presentation.payments.addcard.AddPaymentCardViewModel
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.base.viewmodel.showNotificationsWithResult
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.contract.CartContract
import ru.sylavan.app.presentation.model.EcommerceCartParams
import ru.sylavan.app.util.LocalInputWatcher
import ru.sylavan.app.util.NumbersFormatter
import ru.sylavan.app.util.SingleLiveEvent

/**
 * Delay in milliseconds that updateAddress waits when called with setDelay, so a burst of edits
 * results in only one context post. Each call cancels the previous job, so only the last call
 * within 300 ms reaches postContext.
 */
private const val UPDATE_CONTEXT_DELAY = 300L
/**
 * Together with the next constant, this is a value that validateOnFocusLost treats as valid, as if
 * the backup phone were empty. The input can still hold only a prefix after the user erases the
 * number.
 */
private const val PHONE_NUMBER_PLUS_CHAR = "+"
private const val PHONE_NUMBER_PLUS_SEVEN_CHARS = "+7"

class OrderFlowViewModel(
    internal val orderInteractor: OrderInteractor,
    private val userInteractor: UserInteractor,
    private val storesInteractor: StoresInteractor,
    private val addressInteractor: AddressInteractor,
    internal val appViewModel: AppActivityViewModel,
    private val payment: PaymentInteractor,
    private val ecomAnalyticsInteractor: EcomAnalyticsInteractor,
    private val oldEcomAnalyticsInteractor: OldEcomAnalyticsInteractor,
    validationInteractor: ValidationInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val contextRepository: CachedContextRepository,
) : BaseViewModel() {

    internal val mutex = Mutex()

    /**
     * Keeps the latest job started by updateAddress so the next call can cancel it before
     * launching its own.
     */
    var updateAddressJob: Job? = null
    /**
     * Courier comment that the screen reports through setContextComment. onCommentLostFocus
     * compares the edited comment against it to decide whether the context must be posted again.
     */
    private var contextComment: String? = null

    /**
     * These holders are var because clearViewModel replaces each one with a new instance.
     * Observers attached to the old instance see no further values, so screens must observe again
     * after a clear.
     */
    var addressDetailsLiveData = MutableLiveData<AddressDetails?>()
    var orderProductsLiveData = MutableLiveData<OrderProductsWithBonusesConsumeData>()
    val loaderCheckout = MutableLiveData(false)
    var recipientsLiveData = MutableLiveData<List<Recipient>>()
    var selectedRecipientLiveData = MutableLiveData<Recipient?>()
    var timeSlotsLiveData = MutableLiveData<TimeSlots?>()
    var timeSlotsLoadingLiveData = MutableLiveData<Boolean>()
    /**
     * The Boolean travels with the slot. getSavedCheckout always posts false with the slot it
     * restores. Other callers supply their own flag through setSelectedTimeSlot.
     */
    var selectedTimeSlotLiveData = MutableLiveData<Pair<SelectedTimeSlot?, Boolean>?>()
    var nonReplaceableData = MutableLiveData<NonReplaceableData?>()
    var paymentMethodsLiveData = MutableLiveData<PaymentMethods?>()
    /**
     * getSavedCheckout posts the checkout's method here with false. updatePaymentMethodApplied
     * sets it with true. buildOrder reads only the first element.
     */
    var paymentMethodWithIsSelectedValueLiveData = MutableLiveData<Pair<PaymentMethod?, Boolean>?>()
    var selectedReplacementLiveData = MutableLiveData<Replacement?>()

    /**
     * Values handed in before the screens load. getOrderRecipients and getOrderTimeSlots use them
     * instead of calling OrderInteractor when they are present: a non-empty list, or a non-null
     * slots value.
     */
    var orderRecipientsIncl: List<Recipient> = emptyList()
    var orderReplacementsIncl: Replacements? = null
    var orderTimeSlotsIncl: TimeSlots? = null
    var orderPaymentMethodIncl: PaymentMethods? = null

    /**
     * getSavedCheckout resets this counter to 0, then adds one for each of payment, recipient,
     * replacement and time slot that the checkout lacks. buildAndUpdateOrder also adds one.
     * Example: a checkout with no payment and no time slot leaves it at 2.
     */
    var modulesFetched = 0

    var addressDetailsErrorLiveData = MutableLiveData<Boolean?>()
    var timeSlotErrorLiveData = MutableLiveData<Boolean?>()
    var paymentMethodErrorLiveData = MutableLiveData<Boolean?>()
    var phoneBackupIsValid = MutableLiveData<Boolean?>()

    private val limitsLiveData = MutableLiveData<Limits?>()
    private val addressesLiveData = MutableLiveData<List<AddressDetails>>()

    var createdOrderData: CreateOrderResponse? = null

    val updateAddress = SingleLiveEvent<Unit>()
    val dismissAddressDetailsEvent = SingleLiveEvent<Unit>()
    /**
     * Reset to an empty string by clearViewModel. Nothing else in this class reads or writes it.
     */
    var changeOrderId: String = ""
    val dismissDialogEvent = SingleLiveEvent<Unit>()
    internal val showDoneDialogEventLiveData = MutableLiveData<Event<List<NotificationModel>>>()
    val showDoneDialogEvent: LiveData<Event<List<NotificationModel>>> =
        showDoneDialogEventLiveData
    val showPaymentCompleteEvent = SingleLiveEvent<Boolean?>()
    val deletePaymentEvent = SingleLiveEvent<Boolean>()
    private val paymentErrorLiveData = MutableLiveData<Event<Throwable>>()
    val paymentError: LiveData<Event<Throwable>> = paymentErrorLiveData
    val paymentNotification = SingleLiveEvent<List<NotificationModel>>()
    val informer = MutableLiveData<String>()
    val bankUrl = SingleLiveEvent<String>()
    val sberPayData = SingleLiveEvent<SberPaymentApi.SberPaymentData>()
    private val errorOnGetCheckoutLiveData = MutableLiveData<Event<Throwable>>()
    val errorOnGetCheckout: LiveData<Event<Throwable>> = errorOnGetCheckoutLiveData
    val orderUpdatedSuccessEvent = SingleLiveEvent<Unit>()
    val dismissErrorFragmentEvent = SingleLiveEvent<Unit>()
    /**
     * Written only through setIncludeContextBrataVex, which posts the flag.
     */
    internal val includeContextBrataVexLiveData = MutableLiveData<Boolean>()

    /**
     * Order id returned by the last getUrl or onAddSberPayCardClick call. saveCard uses it when no
     * id is passed, so one of those calls must complete first.
     */
    private var lastOrderId = ""

    fun setUpNonReplaceableData(nonReplaceability: NonReplaceableData?) {
        // Uses postValue, so the new value reaches observers on a later main-thread pass, not at
        // once.
        nonReplaceableData.postValue(nonReplaceability)
    }

    /**
     * Drives the save-address switch. fetchAddressesAndLimits resets it to DEFAULT, then fills in
     * visibility and clickability. The click handlers below only copy single fields.
     */
    private val saveAddressSwitchState = MutableLiveData(SaveSwitchState())
    val saveAddressSwitchStateLiveData: LiveData<SaveSwitchState> = saveAddressSwitchState

    var phoneBackupWatcher: LocalInputWatcher

    /**
     * The backup phone field is validated against the phone criterion from ValidationInteractor.
     * It starts as an empty string set through setValueWithoutValidation.
     */
    init {
        phoneBackupWatcher = LocalInputWatcher()
        phoneBackupWatcher.addCriteria(validationInteractor.createIsPhone())
        phoneBackupWatcher.setValueWithoutValidation("")
    }

    fun getCachedContextSnapshot(): AppContext? = contextRepository.getCachedContextSnapshot()

    /**
     * Disabling sends 0.0 bonuses whatever chargeAmount is; for example, (false, 150.0) sends 0.0.
     * When the first element of the update result is non-null, getSavedCheckout reloads all
     * holders from the refreshed checkout.
     */
    fun toggleBonusesCharging(isEnabled: Boolean, chargeAmount: Double) {
        val bonusesToCharge = if (!isEnabled) 0.0 else chargeAmount
        val order = buildOrder().copy(bonusesToConsume = bonusesToCharge)
        launchLoadingErrorJob {
            orderInteractor.updateOrderAndGetNotifications(order, false).apply {
                first?.let { getSavedCheckout() }
            }
        }
    }

    fun getOrderTimeSlots() {
        launchLoadingErrorJob(loadingBlock = timeSlotsLoadingLiveData) {
            // A preloaded orderTimeSlotsIncl wins, so the interactor is only called when none was
            // handed in.
            timeSlotsLiveData.postValue(orderTimeSlotsIncl ?: orderInteractor.getOrderTimeSlots())
        }
    }

    fun getOrderRecipients() {
        launchLoadingErrorJob {
            // ifEmpty calls the interactor only when no recipients were preloaded. An empty
            // preloaded list therefore always triggers a fetch.
            recipientsLiveData.postValue(orderRecipientsIncl.ifEmpty { orderInteractor.getOrderRecipients() })
        }
    }

    fun getOrderReplacements() {

    }

    /**
     * Null when the field is null, blank, or fails the watcher's criteria. buildOrder relies on
     * this to decide whether the recipient gets a backup phone.
     */
    val validatedPhone: String?
        get() =
            phoneBackupWatcher.value?.takeIf { it.isNotBlank() && phoneBackupWatcher.isValid() }

    fun onCommentLostFocus() {
        // Posts again only when the edited courier comment differs from contextComment. It needs
        // both a cached context and address details, otherwise nothing happens. updateAddress =
        // false stops the address events from firing. contextComment is not changed here, so each
        // later focus loss with a still-different comment posts again.
        if (contextComment != addressDetailsLiveData.value?.commentToCourier) {
            contextRepository.getCachedContextSnapshot()?.let { context ->
                addressDetailsLiveData.value?.let { addressDetails ->
                    updateAddress(addressDetails, context, updateAddress = false)
                }
            }
        }
    }

    /**
     * Returns and publishes the same verdict through phoneBackupIsValid. A null, blank, "+" or
     * "+7" value counts as valid. Any other value is valid only if the watcher's criteria pass.
     */
    fun validateOnFocusLost(): Boolean {
        return phoneBackupWatcher.value?.let {
            if (it.isNotBlank()) {
                if (phoneBackupWatcher.value == PHONE_NUMBER_PLUS_SEVEN_CHARS || phoneBackupWatcher.value == PHONE_NUMBER_PLUS_CHAR) {
                    phoneBackupIsValid.value = true
                    return@let true
                }
                return@let if (phoneBackupWatcher.isValid()) {
                    phoneBackupIsValid.value = true
                    true
                } else {
                    phoneBackupIsValid.value = false
                    false
                }
            }
            //если номер пуст - валидация пройдена
            phoneBackupIsValid.value = true
            true
        } ?: run {
            phoneBackupIsValid.value = true
            true
        }
    }

    /**
     * Starts from a default Order and copies only the non-null selections, so a missing selection
     * keeps Order's own default. The time slot is taken from the pair's first element only.
     */
    fun buildOrder(): Order {
        return Order().apply {
            addressDetailsLiveData.value?.let { addressDetails = it }
            selectedRecipientLiveData.value?.let { recipient = it }
            paymentMethodWithIsSelectedValueLiveData.value?.first?.let { paymentMethod = it }
            selectedTimeSlotLiveData.value?.let { it.first?.let { selectedTimeSlot -> timeSlot = selectedTimeSlot } }
            selectedReplacementLiveData.value?.let { replacement = it }
            // Runs after the recipient was copied. A valid backup phone is stored as the result of
            // getOnlyDigits. Otherwise phoneBackup is set to an empty string. With no recipient
            // selected, recipient stays null in both cases.
            recipient = validatedPhone?.takeIf { it.isNotBlank() }?.let { recipient?.copy(phoneBackup = it.getOnlyDigits()) }
                ?: run { recipient?.copy(phoneBackup = "") }
            // Carries the bonuses currently submitted in the products holder.
            // toggleBonusesCharging and consumeBonuses then override this field with copy.
            bonusesToConsume = orderProductsLiveData.value?.bonusesConsume?.submittedQuantity
        }
    }

    /**
     * The order is built synchronously, before the job starts, so it reflects the holders at call
     * time.
     */
    fun buildAndUpdateOrder(updateReplacementCommunication: Boolean = false) {
        val order = buildOrder()
        launchLoadingErrorJob {
            orderInteractor.updateOrderAndGetNotifications(order, updateReplacementCommunication)
        }
        // Increments right away on the calling thread, not after the update job finishes.
        modulesFetched++
    }

    /**
     * Posts the address as the new store context, then refetches the context through appViewModel.
     * With updateAddress true it fires updateAddress and dismissAddressDetailsEvent. An empty
     * pvzId is sent as null; any other value goes through toLong, which throws inside the job when
     * it is not numeric.
     */
    fun updateAddress(addressDetails: AddressDetails, context: AppContext, setDelay: Boolean = false, updateAddress: Boolean = true) {
        //Update context
        updateAddressJob?.cancel()
        updateAddressJob = launchLoadingErrorJob {
            if (setDelay) delay(UPDATE_CONTEXT_DELAY)
            storesInteractor.postContext(
                context.storeId,
                context.purchaseMethod,
                addressDetails,
                if (context.pvzId.isNotEmpty()) context.pvzId.toLong() else null
            )
            appViewModel.fetchContext()
            // The explicit this@ label is needed because the parameter updateAddress shadows the
            // event property of the same name.
            if (updateAddress) this@OrderFlowViewModel.updateAddress.call()
            if (updateAddress) dismissAddressDetailsEvent.call()
        }
    }

    /**
     * Runs every check without stopping early, so each missing field raises its own error flag at
     * once. Address checks apply only when a cached context exists and is a delivery context.
     * Example: an address with apartment "-" and no payment method sets both the address and the
     * payment flags, and no order is created.
     */
    fun checkAndCreateOrder(cartData: CartContract.UiState?) {
        val order = buildOrder()
        var isOrderValid = true
        contextRepository.getCachedContextSnapshot()?.let {
            if (it.isDelivery()) {
                addressDetailsErrorLiveData.value = when {
                    order.addressDetails == null -> {
                        isOrderValid = false
                        true
                    }
                    order.addressDetails?.apartment == "" ||
                        order.addressDetails?.apartment == "-" -> {
                        isOrderValid = false
                        true
                    }
                    else -> false
                }
            }
        }
        paymentMethodErrorLiveData.value = if (order.paymentMethod == null) {
            isOrderValid = false
            true
        } else false
        timeSlotErrorLiveData.value = if (order.timeSlot == null) {
            isOrderValid = false
            true
        } else false

        // Only refreshes phoneBackupIsValid. Its result does not affect isOrderValid.
        validateOnFocusLost()

        if (isOrderValid) {
            synchronized(this) {
                launchLoadingErrorJob {
                    orderInteractor.createOrderAndGetNotifications().let { (orderData, notifications) ->
                        if (paymentMethodsLiveData.value?.onlinePaymentEnabled == true) {
                            orderUpdatedSuccessEvent.call()
                        } else {
                            createdOrderData = orderData
                            showDoneDialogEventLiveData.postValue(Event(notifications))
                            trackCheckoutEvent(orderData.orderId, cartData, CheckoutEventType.PURCHASE_EVENT)
                        }
                    }
                }
            }
        }
    }

    fun fetchAddressesAndLimits() {
        saveAddressSwitchState.value = SaveSwitchState.DEFAULT
        launchLoadingErrorJob {
            // The two requests run concurrently. The awaits then wait for both, and a failure in
            // either ends the job.
            val addresses = async { addressInteractor.fetchAddresses() }
            val addressesMaxAmountLimit = async { userInteractor.getProfileLimits() }

            val addressesList = addresses.await()
            val addressesMaxAmount = addressesMaxAmountLimit.await()

            limitsLiveData.postValue(addressesMaxAmount)
            addressesLiveData.postValue(addressesList.map { address -> address.toAddressDetails() })

            // Saving is allowed only below the profile limit. For example, 5 saved addresses with
            // a limit of 5 gives canSaveAddress false: the checkbox becomes unclickable and
            // isMaxAddressesCountAchieved is set.
            val canSaveAddress = addressesList.size < addressesMaxAmount.addressesMaxAmount
            saveAddressSwitchState.value = saveAddressSwitchState.value?.copy(
                isCheckboxVisible = true,
                isCheckboxClickable = canSaveAddress,
                isMaxAddressesCountAchieved = !canSaveAddress
            )
        }
    }

    fun onAddressUpdateClick(addressDetails: AddressDetails, context: AppContext) {
        // A new address profile is saved only when the switch is checked and no known address
        // matches on city, street, house and flat. A matching address, or an unchecked switch,
        // goes straight to updateAddress without saving.
        if (saveAddressSwitchState.value?.isChecked == true && addressesLiveData.value?.any { address ->
                addressDetails.hasSameCityStreetHouseFlatAs(address)
            } != true) {
            with(addressDetails) {
                // Nullable text fields become empty strings, and the coordinates are sent as their
                // toString forms.
                GeoAddressProfile(
                    apartment = apartment,
                    floor = floor,
                    porch = porch,
                    intercom = intercom,
                    comment = commentToCourier ?: "",
                    geoLat = latitude.toString(),
                    geoLon = longitude.toString(),
                    location = location,
                    house = house ?: "",
                    building = building ?: "",
                    street = street ?: "",
                    fullAddress = fullAddress ?: ""
                )
            }.let { geoAddressProfile ->
                AddressProfile(isDefault = false, name = "", geoAddressProfile = geoAddressProfile).let { addressProfile ->
                    launchLoadingErrorJob {
                        // The response's data is cast to IdWrapper, so the saved id goes into the
                        // address before the context is posted. A response of another type throws
                        // inside the job.
                        addressInteractor.addAddress(addressProfile).apply {
                            with(addressDetails) {
                                updateAddress(
                                    addressDetails = copy(
                                        id = (data as IdWrapper).id
                                    ),
                                    context = context
                                )
                            }
                        }
                    }
                }
            }
        } else {
            updateAddress(addressDetails, context)
        }
    }

    fun onSaveAddressSwitchClick(isChecked: Boolean) {
        saveAddressSwitchState.value = saveAddressSwitchState.value?.copy(isChecked = isChecked)
    }

    /**
     * Forces the switch off and locks it once the address limit is reached. The rest of the state
     * is left as it was.
     */
    fun onMaximumNumbersOfAddress() {
        saveAddressSwitchState.value =
            saveAddressSwitchState.value?.copy(
                isCheckboxClickable = false,
                isMaxAddressesCountAchieved = true,
                isChecked = false
            )
    }

    /**
     * Errors are routed to paymentErrorLiveData, not to the default handling. The fetched methods
     * are copied with isSBOLReady computed from the given Android context.
     */
    fun getOrderPaymentMethods(ctx: Context) {
        launchLoadingErrorJob(exceptionBlock = { getPaymentMethodError ->
            paymentErrorLiveData.value = Event(getPaymentMethodError)
            true
        }) {
            val paymentMethods = orderInteractor.getPaymentMethods().let { paymentMethods ->
                paymentMethods.copy(isSBOLReady = SberPaymentApi.isSBOLReady(ctx))
            }
            // findLast picks the last method marked applied, or null when none is, and publishes
            // it as a selection with true. The fresh list is posted after this call.
            updatePaymentMethodApplied(
                paymentMethods.availableMethods?.findLast { it.applied == true }
            )

            paymentMethodsLiveData.postValue(paymentMethods)
        }
    }

    fun getUrl(forceRedirect: Boolean) {
        launchLoadingErrorJob {
            // A missing sberId makes the job throw IllegalArgumentException. Otherwise the
            // returned orderId is kept for saveCard and the URL goes out as a one-shot event.
            paymentMethodsLiveData.value?.sberId?.let { sberId ->
                payment.getPaymentUrl(
                    sberId.toString(),
                    forceRedirect
                ).apply {
                    lastOrderId = orderId
                    bankUrl.startEvent(this.url)
                }
            } ?: throw IllegalArgumentException()
        }
    }

    fun onAddSberPayCardClick(cardId: Int?, forceRedirect: Boolean) {
        launchLoadingErrorJob {
            // With the SberPay app ready the card is bound there, on the invoice pre-created for it; else on the bank's page.
            if (paymentMethodsLiveData.value?.isSBOLReady == true) {
                // A null cardId throws IllegalArgumentException in either branch. Missing fields
                // from the pre-create response become empty strings in the SberPay data.
                payment.preCreateCard(PreCreateCardRequest(cardId ?: throw IllegalArgumentException(), returnLink = AddPaymentCardViewModel.RETURN_LINK, saveCardData = forceRedirect)).run {
                    lastOrderId = orderId.orEmpty()
                    sberPayData.startEvent(SberPaymentApi.SberPaymentData(lastOrderId, sbolInvoiceId.orEmpty(), merchantLogin.orEmpty(), apiKey.orEmpty()))
                }
                return@launchLoadingErrorJob
            }
            payment.getPaymentUrl(
                (cardId ?: throw IllegalArgumentException()).toString(),
                forceRedirect
            ).apply {
                lastOrderId = orderId
                bankUrl.startEvent(this.url)
            }
        }
    }

    fun saveCard(orderId: String? = null) {
        launchLoadingErrorJob(exceptionBlock = { saveCardError ->
            paymentErrorLiveData.value = Event(saveCardError)
            true
        }) {
            // An explicit orderId takes priority over lastOrderId. The returned status and
            // notifications feed the completion event and the notification event.
            payment.saveCard(orderId = orderId ?: lastOrderId).apply {
                showPaymentCompleteEvent.startEvent(status)
                paymentNotification.value = notifications
            }
        }
    }

    fun deleteCard(number: String, code: Int, context: Context) {
        launchLoadingErrorJob(exceptionBlock = { deleteCardError ->
            paymentErrorLiveData.value = Event(deleteCardError)
            true
        }) {
            payment.deleteCard(number, code).apply {
                // A null status counts as false. The payment methods are then fetched again so the
                // deleted card disappears from the list.
                deletePaymentEvent.postValue(status == true)
                paymentNotification.value = notifications
            }
            getOrderPaymentMethods(context)
        }
    }

    fun getSavedCheckout() {
        synchronized(this) {
            launchLoadingErrorJob(
                exceptionBlock = {
                    errorOnGetCheckoutLiveData.postValue(Event(it))
                    true
                },
                loadingBlock = loaderCheckout
            ) {
                // The counter restarts at zero before any module is read, so its value after this
                // job counts only this checkout's missing modules.
                modulesFetched = 0
                val (orderData, notifications) = orderInteractor.getCheckoutAndNotifications()
                showNotificationsWithResult(notifications)

                with(orderData) {
                    //set NonReplaceableData
                    this@OrderFlowViewModel.nonReplaceableData.postValue(nonReplaceableData)
                    informer.value = receiptInformer

                    //set payment
                    payment?.also {
                        paymentMethodWithIsSelectedValueLiveData.postValue(Pair(it, false))
                    } ?: ++modulesFetched

                    //set recipient
                    recipient?.also {
                        selectedRecipientLiveData.postValue(it)
                    } ?: ++modulesFetched

                    //set replacement
                    replacement?.also {
                        selectedReplacementLiveData.postValue(it)
                    } ?: run {
                        selectedReplacementLiveData.postValue(null)
                        ++modulesFetched
                    }

                    //set time slot
                    timeslot?.also {
                        setSelectedTimeSlot(Pair(it, false))
                    } ?: run {
                        setSelectedTimeSlot(Pair(null, false))
                        ++modulesFetched
                    }

                    //set basket diff from context
                    if (!brataVex.isNullOrEmpty()) {
                        appViewModel.brataVexData.postValue(brataVex)
                    }

                    // Only chips, summary and bonuses come from the checkout. Product groups and
                    // applied promo codes are always posted as empty lists.
                    orderProductsLiveData.postValue(
                        OrderProductsWithBonusesConsumeData(
                            productGroupResponses = emptyList(),
                            chips = chipInformation,
                            summaryResponse = summary,
                            promoCodesApplied = emptyList(),
                            bonusesConsume = bonusesConsume
                        )
                    )
                }
            }
        }
    }

    /**
     * Swaps the form holders for new instances and empties the preloaded values and counters.
     * lastOrderId, createdOrderData, orderReplacementsIncl, replacementsLiveData and the
     * save-address switch state are kept.
     */
    fun clearViewModel() {
        addressDetailsLiveData = MutableLiveData()
        orderProductsLiveData = MutableLiveData()
        recipientsLiveData = MutableLiveData()
        selectedRecipientLiveData = MutableLiveData()
        timeSlotsLiveData = MutableLiveData()
        selectedTimeSlotLiveData = MutableLiveData()
        nonReplaceableData = MutableLiveData()
        selectedReplacementLiveData = MutableLiveData()
        paymentMethodsLiveData = MutableLiveData()
        paymentMethodWithIsSelectedValueLiveData = MutableLiveData()
        addressDetailsErrorLiveData = MutableLiveData()
        timeSlotErrorLiveData = MutableLiveData()
        paymentMethodErrorLiveData = MutableLiveData()
        phoneBackupIsValid = MutableLiveData()

        orderRecipientsIncl = emptyList()
        orderTimeSlotsIncl = null
        orderPaymentMethodIncl = null
        modulesFetched = 0

        changeOrderId = ""
        contextComment = null
        phoneBackupWatcher.setValue("")
    }

    /**
     * Same path as toggleBonusesCharging, but the given amount is sent as is, with no enable flag.
     */
    fun consumeBonuses(bonusesToConsume: Double) {
        val order = buildOrder().copy(bonusesToConsume = bonusesToConsume)
        launchLoadingErrorJob {
            orderInteractor.updateOrderAndGetNotifications(order, false).apply {
                first?.let { getSavedCheckout() }
            }
        }
    }

    /**
     * Marks as applied only the methods whose cardNumberEnd equals the chosen one's. For example,
     * choosing the card ending 5678 clears applied on the card ending 1234. A null choice matches
     * methods with a null cardNumberEnd. Uses setValue, so it must run where setValue is allowed.
     */
    fun updatePaymentMethodApplied(paymentMethod: PaymentMethod?) {
        val availableMethods = paymentMethodsLiveData.value?.availableMethods
        paymentMethodsLiveData.value = paymentMethodsLiveData.value?.copy(
            availableMethods = availableMethods?.map { method ->
                if (method.cardNumberEnd == paymentMethod?.cardNumberEnd) method.copy(applied = true)
                else method.copy(applied = false)
            }
        )
        paymentMethodWithIsSelectedValueLiveData.value = Pair(paymentMethod, true)
    }

    fun setContextComment(lkContextComment: String?) {
        this.contextComment = lkContextComment
    }

    fun setIncludeContextBrataVex(includeContextBrataVex: Boolean) {
        includeContextBrataVexLiveData.postValue(includeContextBrataVex)
    }

    fun setSelectedTimeSlot(selectedTimeSlot: Pair<SelectedTimeSlot?, Boolean>) {
        this.selectedTimeSlotLiveData.postValue(selectedTimeSlot)
    }

    /**
     * Tracks only when cartData is present, and only begin-checkout and purchase types. A null
     * orderId falls back to a fixed literal for purchases and to an empty string for other types.
     */
    fun trackCheckoutEvent(orderId: String?, cartData: CartContract.UiState?, eventType: CheckoutEventType) {
        if (cartData != null) {
            val ecommerceCartParams = EcommerceCartParams(
                orderId = orderId ?: if (eventType == CheckoutEventType.PURCHASE_EVENT) "Test 1" else ""
            )

            when (eventType) {
                CheckoutEventType.BEGIN_CHECKOUT_EVENT -> {
                    ecomAnalyticsInteractor.trackBeginCheckoutEvent(
                        items = cartData.productsGrouped.flatMap { it.listProductsUIModel.map { productUIModel -> productUIModel.item } },
                        revenue = cartData.summary?.let { NumbersFormatter.formatPrice(((it.total).toDouble() / 100)) } ?: "",
                        price = cartData.summary?.total.toString()
                    )
                    oldEcomAnalyticsInteractor.trackCheckoutEvent(
                        cartData = cartData,
                        ecommerceCartParams = ecommerceCartParams,
                        eventType = CheckoutEventType.BEGIN_CHECKOUT_EVENT
                    )
                }
                CheckoutEventType.PURCHASE_EVENT -> {
                    // The payment type and replacement come from the current selections, with
                    // empty strings when nothing is chosen.
                    ecommerceCartParams.paymentType = (paymentMethodWithIsSelectedValueLiveData.value?.first?.name) ?: ""
                    ecommerceCartParams.replacement = (selectedReplacementLiveData.value?.value) ?: ""

                    ecomAnalyticsInteractor.trackPurchaseEvent(
                        items = cartData.productsGrouped.flatMap { it.listProductsUIModel.map { productUIModel -> productUIModel.item } },
                        revenue = cartData.summary?.let { NumbersFormatter.formatPrice(((it.total).toDouble() / 100)) } ?: "",
                        price = cartData.summary?.total.toString(),
                        identifier = ecommerceCartParams.orderId,
                        paymentType = ecommerceCartParams.paymentType,
                        promocode = cartData.appliedPromocodes.joinToString(", "),
                        replacement = ecommerceCartParams.replacement,
                        shipping = (cartData.summary?.deliveryPrice?.toDouble() ?: 0.0).div(100)
                            .convertToBigDecimal().toString()
                    )
                    oldEcomAnalyticsInteractor.trackCheckoutEvent(
                        cartData = cartData,
                        ecommerceCartParams = ecommerceCartParams,
                        eventType = CheckoutEventType.PURCHASE_EVENT
                    )
                }
                else -> {}
            }
        }
    }

    fun trackGoToOrderDetailEvent() {
        val bundle = mapOf(
            "screen" to EcomScreen.CHECKOUT_ORDER_PLACED.screenName
        )
        analyticsInteractor.track("success_order_details", bundle)
    }

    fun trackCheckoutReplacementsTap() {
        val params = mapOf(
            "screen" to EcomScreen.CHECKOUT.screenName,
        )
        analyticsInteractor.track("Checkout_Replacements_Open", params)
    }

    fun trackEditOrderReplacementsTap() {
        val params = mapOf(
            "screen" to EcomScreen.СHECKOUT_UPDATE_ORDER_DETAILS.screenName,
        )
        analyticsInteractor.track("Checkout_Order_Change_Replacements_Open", params)
    }

    fun trackOrderDateTimeContinue() {
        val bundle = mapOf(
            "screen" to EcomScreen.DATE_AND_TIME_DETAILS.screenName
        )
        analyticsInteractor.track("order_date_time_continue", bundle)
    }

    fun trackOrderContactsSave() {
        val params = mapOf(
            "screen" to EcomScreen.CHECKOUT_RECIPIENTS.screenName,
        )
        analyticsInteractor.track("order_contacts_save", params)
    }

    fun trackOrderApprovalReplacement(replacement: String) {
        val params = mapOf(
            "bottomsheet" to EcomScreen.CHECKOUT.screenName,
            "screen" to EcomScreen.CHECKOUT.screenName,
            "replacement" to replacement
        )
        analyticsInteractor.track("order_approval_replacement", params)
    }

    /**
     * The screen id is passed separately from the parameters. The button label strings are sent
     * exactly as written.
     */
    fun trackServiceFeeClick(screenId: EcomScreen) {
        analyticsInteractor.track(
            "button_click", mapOf(
                "button_id" to EcomScreen.SERVICE_CHARGE_INFO.screenName,
                "button_name" to "Информация о \"Сервисном сборе\""
            ), screenId = screenId
        )
    }

    /**
     * statusText goes out as the button name, so the event records the label the user saw.
     */
    fun trackReplaceamentManagement(statusText: String, screenId: EcomScreen) {
        analyticsInteractor.track(
            "button_click", mapOf(
                "button_id" to "manage",
                "button_name" to statusText,
                "funct_block_name" to "Управление заменами"
            ), screenId = screenId
        )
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

    fun trackAddPaymentInfoFirebase(cartData: CartContract.UiState?) {}

    fun trackAddressDetailsEvent(event: String) {
        val params = mapOf(
            "screen" to EcomScreen.CART_ADDRESS_INFO.screenName
        )
        analyticsInteractor.track(event, params)
    }

    fun trackBasketChangesDialog(event: String) {
        val params = mapOf(
            "bottomsheet" to EcomScreen.СART_BASKET_DIFFERENCE.screenName,
            "screen" to EcomScreen.CHECKOUT.screenName
        )
        analyticsInteractor.track(event, params)
    }

    /**
     * The Boolean is sent as the status string of SwitcherStatus.ON or SwitcherStatus.OFF, not as
     * true or false.
     */
    fun trackAddressSaved(isChecked: Boolean) {
        val params = mapOf(
            "screen" to EcomScreen.CART_ADDRESS_INFO.screenName,
            "action" to if (isChecked) SwitcherStatus.ON.status else SwitcherStatus.OFF.status
        )
        analyticsInteractor.track(
            "Checkout_Address_Details_Save_Switch_Tap",
            params
        )
    }

    /**
     * The replacements the replacements sheet lists; the sheet writes its list back when it
     * closes.
     */
    val replacementsLiveData = MutableLiveData<Replacements?>()

    /**
     * The bottom sheet is identified by the EventsBottomSheet value, while the screen is always
     * the checkout.
     */
    fun trackReplacementBottomSheetClose(event: String) {
        val params = mapOf(
            "bottomsheet" to EventsBottomSheet.REPLACEMENT_BOTTOM_SHEET_FRAGMENT.value,
            "screen" to EcomScreen.CHECKOUT.screenName
        )
        analyticsInteractor.track(event, params)
    }
}
