/*
 * Drives the checkout bottom sheet. On view creation it asks the view model for the saved checkout
 * and the replacements, and observers then render the order summary, the delivery or pick-up
 * block, the bonus charging section and the order button from what the view model publishes. User
 * input goes back as view-model calls, either directly (comment text, payment or time-slot changes
 * while resumed, bonus amounts from ConsumeBonusesViewModel) or through listener objects that are
 * handed this fragment. Errors published by the view model go through two ErrorHandler subclasses
 * that show snackbars, and one of them also reloads the checkout. Totals from each summary are
 * also copied into the activity-scoped CartViewModelDS.
 */
package ru.sylavan.app.presentation.order.root

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.clicks.ActivityOrderClickRouter
import app.ui.clicks.BonusesClickRouter
import contextclicks.SelectContextClickListener
import app.deeplink.GenericException
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.order.listeners2.AddressFocusListener
import app.order.listeners2.BonusChargingClickListener
import app.order.listeners2.BonusesInputClickListener
import app.order.listeners2.BonusesUnavailableClickListener
import app.order.listeners2.BonusesWarningOrReceiptClickListener
import app.order.listeners2.CommentFocusListener
import app.order.listeners2.HideKeyboardClickListener
import app.order.listeners2.OrderClickListener
import ru.sylavan.app.data.model.response.NonReplaceableSettingsItemRequest
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.data.model.response.order.BonusesConsume
import ru.sylavan.app.data.model.response.order.CheckoutBonusesAvailability
import ru.sylavan.app.databinding.FrOrderBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.order.PaymentMethod
import ru.sylavan.app.domain.model.order.SelectedTimeSlot
import ru.sylavan.app.domain.model.order.Summary
import ru.sylavan.app.domain.model.toAddressDetails
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.androidx.lifecycle.EventObserver
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.CartViewModelDS
import ru.sylavan.app.presentation.main.shoppinglist.servicefee.ServiceFeeInfoBottomSheetDS
import ru.sylavan.app.presentation.order.done.OrderDoneBottomSheetDS
import ru.sylavan.app.presentation.snackbar.LinkNavigationParamsWithDestination
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.NumbersFormatter
import ru.sylavan.app.util.NumbersFormatter.formatBonusesToPlural
import ru.sylavan.app.util.applyRootWindowInsets
import ru.sylavan.app.presentation.model.SelectedReceivingMethod

/**
 * The lifecycle and setup overrides here call super before adding their own checkout-specific
 * work, so the base class behaviour always runs first.
 */
class OrderBottomSheetFragment : BaseOrderBottomSheetFragment<FrOrderBinding>() {

    override fun obtainViewModel(): BaseViewModel = viewModel

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity and sees the
     * totals written in updateFromOrderBottomSheet. The host must be an AppActivity, or the cast
     * throws ClassCastException when the lazy delegate first creates the model.
     */
    internal val cartViewModel: CartViewModelDS by activityViewModel {
        parametersOf(
            (requireActivity() as AppActivity).appActivityScope,
            appViewModel
        )
    }

    /**
     * Fragment-scoped model whose consumeBonusesEvent is forwarded to viewModel.consumeBonuses in
     * setupObservers.
     */
    private val consumeBonusesViewModel: ConsumeBonusesViewModel by viewModel()

    override fun createLoadingObserver(): LoadingObserver {
        return LoadingObserver(binding.loadingView)
    }

    override fun createErrorObserverView() {
        snackBarErrorView = SnackbarErrorView(
            childFragmentManager,
            binding.root,
            bottomNavViewModel = bottomNavViewModel
        )
        // Each OrderErrorHandlerNoApi builds its own SnackbarErrorView, and its init reassigns
        // snackBarErrorView. Once handler is built, snackBarErrorView therefore holds handler's
        // view, not the one created just above.
        handlerNoApi = OrderErrorHandlerNoApi()
        handler = object : OrderErrorHandlerNoApi() {
            override fun isGetCheckoutAllowedToTrigger() = true
        }
        // General errors go to handler, which also re-requests the saved checkout for each
        // intercepted error.
        viewModel.error.observeSafe(viewLifecycleOwner) { error -> handler.onChanged(error) }
        // Errors from errorOnGetCheckout go to handlerNoApi, which never re-requests the checkout,
        // so a failure reported here does not by itself start another checkout request.
        viewModel.errorOnGetCheckout.observe(viewLifecycleOwner, EventObserver { error -> handlerNoApi.onChanged(error) })
    }

    var hasFocusedOnce = false

    override val screenId: EcomScreen
        get() = EcomScreen.CHECKOUT

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun useDefaultSystemInsets(): Boolean = false

    /**
     * Kept as a property so the same lambda instance is passed to cartBottom on every summary
     * render. It logs the tap before it opens the fee info sheet.
     */
    private val onServiceFeeClick: () -> Unit = {
        viewModel.trackServiceFeeClick(screenId)
        ServiceFeeInfoBottomSheetDS.show(childFragmentManager, TrackScreenOpenAction(this))
    }

    override fun onBindUi() {
        super.onBindUi()

        // Bound to viewLifecycleOwner, so the listener is removed together with the view. The key
        // check inside repeats the key the listener was registered under.
        childFragmentManager.setFragmentResultListener(REPLACEABLES_MANAGEMENT_BOTTOM_SHEET,
            viewLifecycleOwner
        ) { requestKey, result ->
            if (requestKey == REPLACEABLES_MANAGEMENT_BOTTOM_SHEET) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelableArrayList(
                        REPLACEABLES_MANAGEMENT_BOTTOM_SHEET_RESULT_ITEMS,
                        NonReplaceableSettingsItemRequest::class.java
                    )
                } else {
                    result.getParcelableArrayList<NonReplaceableSettingsItemRequest>(
                        REPLACEABLES_MANAGEMENT_BOTTOM_SHEET_RESULT_ITEMS
                    )
                }
                // Any result from the replacements sheet leads to a fresh saved-checkout request.
                viewModel.getSavedCheckout()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with showing the bottom navigation again in onStop. postValue applies the change
        // on the main thread later, not at once.
        bottomNavViewModel.bottomNavVisibility.postValue(false)
        mergeBinding.deliveryAddressLayout.pencilImage.visibility = View.VISIBLE
    }

    override fun onStop() {
        super.onStop()
        // Replaces the last error with null, so the old error is not the value LiveData delivers
        // again when the view becomes active.
        viewModel.error.postValue(null)
        bottomNavViewModel.bottomNavVisibility.postValue(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyRootWindowInsets()

        // retrieve saved checkout
        viewModel.apply {
            // These requests run once per view creation. refreshCheckoutEvent in setupObservers
            // repeats the first two on demand.
            getSavedCheckout()
            getOrderReplacements()
            // Seeds the courier comment from the shared context's address. The value is null when
            // there is no context or no address.
            setContextComment(appViewModel.sharedLkContext.value?.address?.comment)
        }
        bottomNavViewModel.bottomNavVisibility.postValue(false)
    }

    override fun paymentMethodChanged() {
        // Reads the cart state once at the moment of the change; it is not observed here.
        viewModel.trackAddPaymentInfoFirebase(cartViewModel.uiState.value)
    }

    override fun setClickListeners() {
        super.setClickListeners()
        with(mergeBinding) {
            selectContextLayout.setOnClickListener(SelectContextClickListener(this@OrderBottomSheetFragment, 2))
            orderCommentEditText.onFocusChangeListener = CommentFocusListener(this@OrderBottomSheetFragment)
            // Copies the courier comment into the view model's address details as the user types.
            orderCommentEditText.addTextChangedListener(object : TextWatcher {
                // Remembers the last text written, so callbacks that carry unchanged content are
                // ignored.
                var text = ""
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (text != s.toString()) {
                        text = s.toString()
                        // Mutates the current AddressDetails in place, so observers of
                        // addressDetailsLiveData are not notified. When the LiveData holds null
                        // the text is dropped, but text is still updated, so the same text is not
                        // written later unless it changes again.
                        viewModel.addressDetailsLiveData.value?.commentToCourier = s.toString()
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            })
            addressDetailsTextView.onFocusChangeListener = AddressFocusListener(this@OrderBottomSheetFragment)
            binding.backNavigationButton.setOnClickListener(OrderClickListener(this@OrderBottomSheetFragment, 0))
            binding.scrollContentLayout.setOnClickListener(HideKeyboardClickListener(this@OrderBottomSheetFragment))
            binding.orderButton.setOnClickListener(ActivityOrderClickRouter(this@OrderBottomSheetFragment, 1))
        }
    }

    /**
     * Inner class so it can use viewModel, childFragmentManager and binding. Building it reads
     * binding.root, so it can only be created once the view binding exists, as it is in
     * createErrorObserverView.
     */
    open inner class OrderErrorHandlerNoApi : ErrorHandler(appViewModel,
        SnackbarErrorView (
        childFragmentManager,
        binding.root,
        bottomNavViewModel = bottomNavViewModel
    ), navParams = snackLinkNavigationParams) {

        init {
            // errorView is the SnackbarErrorView passed to the constructor. Assigning it makes the
            // fragment's snackBarErrorView point at this handler's view.
            snackBarErrorView = errorView as SnackbarErrorView
        }

        /**
         * handleErrorCode below acts on these two keys only.
         */
        override fun keysToIntercept(): Collection<String> =
            listOf("non_field_errors", "errors")

        /**
         * Defaults to false here; the handler built in createErrorObserverView overrides it to
         * true.
         */
        open fun isGetCheckoutAllowedToTrigger() = false

        override fun handleErrorCode(
            errorKey: String,
            error: NotificationModel
        ) {
            // Runs the base handling first, then the optional checkout reload, then the snackbar,
            // so the reload is requested before the message appears.
            super.handleErrorCode(errorKey, error)
            if (isGetCheckoutAllowedToTrigger()) {
                viewModel.getSavedCheckout()
            }
            if (errorKey == "non_field_errors") {
                // For these two codes the view model's dismissErrorFragmentEvent fires as well as
                // the snackbar.
                if (error.code == "unsuccessful_getting_replacements_value" || error.code == "unsuccessful_timeslot_data_uploaded") {
                    viewModel.dismissErrorFragmentEvent.call()
                }
                // Link parameters exist only when the error carries linkOrUrl. A null message is
                // shown as an empty string.
                val linkParamsWithDestination = error.linkOrUrl?.let {
                    LinkNavigationParamsWithDestination(
                        it,
                        snackLinkNavigationParams
                    )
                }
                errorView.showErrorMessage(error.message ?: "", linkParamsWithDestination)
            } else if (errorKey == "errors") {
                if (error.code == "unsuccessful_getting_replacements_value" || error.code == "unsuccessful_timeslot_data_uploaded") {
                    viewModel.dismissErrorFragmentEvent.call()
                }
                val linkParamsWithDestination = error.linkOrUrl?.let {
                    LinkNavigationParamsWithDestination(
                        it,
                        snackLinkNavigationParams
                    )
                }
                errorView.showErrorMessage(error.message ?: "", linkParamsWithDestination)
            }
        }
    }


    override fun setupObservers() {
        super.setupObservers()
        viewModel.loaderCheckout.observeSafe(viewLifecycleOwner) { isLoading ->
            binding.apply {
                // loadingView2 is driven by the checkout loader and is separate from loadingView,
                // which the LoadingObserver controls.
                loadingView2.visibleOrGone(isLoading)
            }
        }
        // Each refresh event fired by the app view model re-fetches both the checkout and the
        // replacements.
        appViewModel.refreshCheckoutEvent.observe(viewLifecycleOwner) {
            viewModel.apply {
                getSavedCheckout()
                getOrderReplacements()
            }
        }
        // The context is read once at setup and is not observed. Delivery gets the delivery texts
        // and pick-up the pickup texts; any other value leaves the layout as inflated.
        appViewModel.sharedLkContext.value?.apply {
            mergeBinding.deliveryAddressLayout.apply {
                addressText.text
                if (selectedPurchaseMethod == SelectedReceivingMethod.DELIVERY.code) {
                    mergeBinding.apply {
                        addressDetailsTextView.setText(ru.sylavan.app.R.string.delivery_address)
                        deliveryDateTimeTextView.setText(ru.sylavan.app.R.string.delivery_date_time)
                        // With no address in the context the address line is left empty.
                        addressText.text = address?.fullAddress ?: ""
                        frameLayout.visibility = View.VISIBLE
                        adressDetailsEditText.visibility = View.VISIBLE
                        subAddressText.visibility = View.GONE
                        purchaseMethodTypeImage.setImageResource(ru.sylavan.app.R.drawable.ic_delivery_car)
                    }
                }
                if (selectedPurchaseMethod == SelectedReceivingMethod.PICK_UP.code) {
                    mergeBinding.apply {
                        addressDetailsTextView.setText(ru.sylavan.app.R.string.pickup)
                        deliveryDateTimeTextView.setText(ru.sylavan.app.R.string.pick_up_date_time)
                        // Pick-up hides the address details input and its frame, which the
                        // delivery branch shows.
                        adressDetailsEditText.visibility = View.GONE
                        frameLayout.visibility = View.GONE
                        purchaseMethodTypeImage.setImageResource(ru.sylavan.app.R.drawable.ic_pick_up)
                        addressText.text = pvzSaved?.name ?: ""
                        // The sub-address is shown only for a non-empty pvzSaved address. A null
                        // pvzSaved hides it and leaves both texts empty.
                        subAddressText.isVisible = pvzSaved?.address?.isNotEmpty() == true
                        subAddressText.text = pvzSaved?.address ?: ""

                    }
                }
            }
        }

        // On success the payment methods are reloaded. On failure GenericException goes into
        // error, which reaches handler and so also reloads the saved checkout.
        viewModel.deletePaymentEvent.observeSafe(viewLifecycleOwner) { succeeded ->
            if (succeeded) {
                viewModel.getOrderPaymentMethods(requireContext())
            } else {
                viewModel.error.value = GenericException
            }
        }
        viewModel.orderProductsLiveData.observeSafe(viewLifecycleOwner) { orderProducts ->
            binding.apply {

                // Each new products value re-renders every summary section, the order button and
                // the cart totals from the same summaryResponse.
                cartBottom.setupDeliveryField(appViewModel.getPurchaseMethode())
                cartBottom.renderWith(orderProducts.summaryResponse, orderProducts.chips)
                cartBottom.setupBonusRedeem(orderProducts.summaryResponse.bonusesConsume)
                cartBottom.setupBonusReceive(orderProducts.summaryResponse.bonusesAccrual)
                cartBottom.setUpServiceFee(orderProducts.summaryResponse.serviceChargePrice, onServiceFeeClick = onServiceFeeClick)
                cartBottom.setupNotification(orderProducts.summaryResponse.weightNotification)
                renderOrderButton(orderProducts.summaryResponse)

                // Copies delivery cost, delivery price and total into the activity-scoped cart
                // model so both screens show the same figures.
                cartViewModel.updateFromOrderBottomSheet(
                    orderProducts.summaryResponse.deliveryCost,
                    orderProducts.summaryResponse.deliveryPrice,
                    orderProducts.summaryResponse.total,
                )

                // When bonusesConsume is null the bonus section is not re-rendered and keeps
                // whatever the previous render left.
                orderProducts.bonusesConsume?.let { consume ->
                    renderChargeBonusesSection(binding, consume)
                }

            }
        }

        // Closing the done sheet runs TrackScreenOpenFallbackAction with this fragment.
        viewModel.showDoneDialogEvent.observe(viewLifecycleOwner, EventObserver { notifications ->
            OrderDoneBottomSheetDS.show(
                listOfNotifications = notifications,
                fm = childFragmentManager,
                onBSClosed = TrackScreenOpenFallbackAction(this)
            )
        })

        val lkContext = appViewModel.sharedLkContext.value
        lkContext?.apply {
            // Set once at setup from the current context snapshot; the comment watcher later edits
            // this object in place.
            viewModel.addressDetailsLiveData.value = this.toAddressDetails()
        }

        consumeBonusesViewModel.consumeBonusesEvent.observe(viewLifecycleOwner, EventObserver {
            // The emitted amount is converted to Double before the view model receives it.
            viewModel.consumeBonuses(it.toDouble())
        })

    }

    private fun renderOrderButton(summary: Summary) {
        val orderButton = binding.orderButton
        // While allowCheckoutSum is positive the button is disabled and shows the amount still
        // missing. The value is divided by 100 before formatting, so 15050 is shown as 150.5 in
        // the price pattern. Zero or less enables the complete-order text.
        if (summary.allowCheckoutSum > 0L) {
            orderButton.isEnabled = false

            // Update button text
            val formattedOrderSum = orderButton.resources.getString(ru.sylavan.app.R.string.price_with_currency_pattern,
                summary.allowCheckoutSum.toDouble().run { NumbersFormatter.formatPrice(this / 100) }
            )
            orderButton.text = orderButton.resources.getString(ru.sylavan.app.R.string.add_products_on, formattedOrderSum)

            orderButton.visibility = View.VISIBLE
            orderButton.background = AppCompatResources.getDrawable(requireContext(), ru.sylavan.app.R.drawable.order_button_rect_primary)
        } else {
            orderButton.visibility = View.VISIBLE
            orderButton.background = AppCompatResources.getDrawable(requireContext(), ru.sylavan.app.R.drawable.order_button_rect_primary)
            orderButton.text = orderButton.resources.getString(ru.sylavan.app.R.string.complete_order)
            orderButton.isEnabled = true
        }
    }

    private fun renderChargeBonusesSection(binding: FrOrderBinding, consume: BonusesConsume) {
        // Default visibility
        binding.chargeRoot.isVisible = true
        binding.chargeTitleText.isVisible = false
        binding.chargeAmountText.isVisible = false
        binding.chargeWarningText.isVisible = false
        binding.bonusesTotalText.isVisible = false
        binding.availableBonusesText.isVisible = false
        binding.chargeActionButton.isVisible = false
        binding.chargeInfoIcon.isVisible = false
        binding.chargeSwitch.isVisible = false
        binding.chargeRoot.isEnabled = false
        binding.bonusSignIcon.isEnabled = false

        // Only the bonus availability chooses which views, texts and listeners are shown; amounts
        // are read only in the Available and ConditionsNotMet branches.
        when (consume.availability) {
            CheckoutBonusesAvailability.TemporaryUnavailable -> {
                binding.chargeTitleText.isVisible = true
                binding.chargeWarningText.isVisible = true
                binding.chargeInfoIcon.isVisible = true

                binding.chargeTitleText.text = resources.getString(ru.sylavan.app.R.string.consume)
                binding.chargeWarningText.text = resources.getString(ru.sylavan.app.R.string.order_bonuses_temporary_warning)
                binding.chargeRoot.isEnabled = true
                // TemporaryUnavailable shows a warning only, and tapping the row goes to the
                // unavailable listener.
                binding.chargeRoot.setOnClickListener(BonusesUnavailableClickListener(this))
            }

            CheckoutBonusesAvailability.ConditionsNotMet -> {
                binding.chargeTitleText.isVisible = true
                binding.chargeWarningText.isVisible = true
                binding.chargeInfoIcon.isVisible = true

                binding.chargeTitleText.text = resources.getString(ru.sylavan.app.R.string.consume)
                binding.chargeWarningText.text = resources.getString(ru.sylavan.app.R.string.order_bonuses_unavailability_warning)
                // The balance line appears only when a balance is present; otherwise
                // bonusesTotalText stays hidden from the baseline.
                if (consume.balance != null) {
                    binding.bonusesTotalText.isVisible = true
                    binding.bonusesTotalText.text = resources.formatBonusesToPlural(
                        consume.balance!!.toDouble(),
                        ru.sylavan.app.R.plurals.order_bonuses_total_plural,
                        ru.sylavan.app.R.string.order_bonuses_total_plural_default
                    )


                }
                binding.chargeRoot.isEnabled = true
                binding.chargeRoot.setOnClickListener(BonusesClickRouter(this, 1))
            }
            CheckoutBonusesAvailability.Available -> {
                binding.chargeTitleText.isVisible = true
                binding.chargeAmountText.isVisible = true
                binding.chargeActionButton.isVisible = true
                binding.chargeSwitch.isVisible = true
                binding.bonusSignIcon.isVisible = true

                // set initial values
                binding.chargeSwitch.isChecked = (consume.submittedQuantity?.toDouble() ?: 0.0) > 0.0
                val newAmountText = if (binding.chargeSwitch.isChecked) consume.submittedQuantity?.toDouble() ?: 0.0 else consume.maxQuantity?.toDouble() ?: 0.0
                binding.chargeTitleText.text = resources.getString(ru.sylavan.app.R.string.consume_bonuses_title)
                binding.chargeAmountText.text = newAmountText.run { NumbersFormatter.formatPrice(this) }
                consume.balance?.apply {
                    binding.bonusesTotalText.isVisible = true
                    binding.bonusesTotalText.text = resources.formatBonusesToPlural(
                        this.toDouble(),
                        ru.sylavan.app.R.plurals.order_bonuses_total_plural,
                        ru.sylavan.app.R.string.order_bonuses_total_plural_default
                    )
                }
                // The max-quantity hint appears only for a partial submission: with max 300,
                // submitted 120 shows it, but 0 or 300 do not. A null maxQuantity counts as 0, so
                // no submission passes the check.
                if (consume.submittedQuantity != null && consume.submittedQuantity?.toDouble()!! > 0.0 && consume.submittedQuantity?.toDouble()!! < (consume.maxQuantity?.toDouble() ?: 0.0)) {
                    consume.maxQuantity?.apply {
                        binding.availableBonusesText.isVisible = true
                        // The formatted plural is parsed as HTML, so markup in that resource is
                        // rendered rather than shown as text.
                        binding.availableBonusesText.text = Html.fromHtml(
                            resources.formatBonusesToPlural(
                                this.toDouble(),
                                ru.sylavan.app.R.plurals.order_bonuses_max_quantity_plural
                            ),
                            Html.FROM_HTML_MODE_COMPACT
                        )
                    }
                }

                binding.chargeActionButton.text  = resources.getString(ru.sylavan.app.R.string.order_details_change_btn)
                binding.chargeActionButton.setOnClickListener(BonusesInputClickListener(this, consume))
                // The switch listener gets the amount computed here, fixed until the next render.
                binding.chargeSwitch.setOnClickListener(BonusChargingClickListener(this, binding, newAmountText))
            }

            CheckoutBonusesAvailability.NoBonuses -> {
                // no bonuses to charge - show simple info
                binding.chargeTitleText.isVisible = true
                binding.chargeActionButton.isVisible = true
                binding.chargeInfoIcon.isVisible = true

                binding.chargeTitleText.text = resources.getString(ru.sylavan.app.R.string.order_bonuses_empty)
                binding.chargeActionButton.text = resources.getString(ru.sylavan.app.R.string.more_details)
                // The button and the row use different listeners, so the two taps can lead to
                // different actions.
                binding.chargeActionButton.setOnClickListener(BonusesClickRouter(this, 1))
                binding.chargeRoot.isEnabled = true
                binding.chargeRoot.setOnClickListener(BonusesWarningOrReceiptClickListener(this, 0))
            }
            CheckoutBonusesAvailability.WrongState -> {
                // Only logs the state. The section keeps the baseline: root visible but disabled,
                // with all its children hidden.
                CrashReporter.log("bonuses availability wrong state")
            }
            else -> {}
        }
    }

    override fun setupPaymentMethod(data: Pair<PaymentMethod?, Boolean>) {
        super.setupPaymentMethod(data)
        // The order is rebuilt only while resumed and when the flag in the pair is true. Otherwise
        // super just updates the shown payment method.
        if (lifecycle.currentState == Lifecycle.State.RESUMED && data.second)
            viewModel.buildAndUpdateOrder()
    }

    override fun setupTimeSlot(data: Pair<SelectedTimeSlot?, Boolean>) {
        super.setupTimeSlot(data)
        if (lifecycle.currentState == Lifecycle.State.RESUMED && data.second)
            // Same rule as for payment methods, but buildAndUpdateOrder is called with true.
            viewModel.buildAndUpdateOrder(true)
    }

    override fun trackReplacementsTap() {
        viewModel.trackCheckoutReplacementsTap()
    }

    /**
     * The result listener in onBindUi receives only bundles sent under the first key, and the item
     * list is read from the second.
     */
    companion object {
        const val REPLACEABLES_MANAGEMENT_BOTTOM_SHEET = "ReplaceablesManagementBottomSheetBSResult"
        const val REPLACEABLES_MANAGEMENT_BOTTOM_SHEET_RESULT_ITEMS =
            "ReplaceablesManagementBottomSheetBSResultItems"
    }
}
