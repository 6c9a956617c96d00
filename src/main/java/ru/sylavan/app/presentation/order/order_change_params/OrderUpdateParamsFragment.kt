/*
 * Shows the editing screen for an existing order's parameters and sends the user's edits to an
 * activity-scoped UpdateOrderFlowViewModel. Once the view exists, the fragment requests the
 * order's initial parameters by the orderId from its nav args. Each emission of parametersLiveData
 * then redraws the title, the restriction icons and their tap handlers, the address or pickup
 * block and the cart summary. The inherited setup methods forward a selection to the flow view
 * model only when the pair's Boolean is true, and the observers here always pass false, so a value
 * that comes back from LiveData is not written back. Cancel, back and save clear focus before
 * navigating, and onDestroy clears both view models.
 */
package ru.sylavan.app.presentation.order.order_change_params

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf

import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.NonReplaceableSettingsItemRequest
import ru.sylavan.app.databinding.FrChangeOrderDetailsBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.convertToAnalyticsParam
import ru.sylavan.app.domain.model.order.Parameters
import ru.sylavan.app.domain.model.order.PaymentMethod
import ru.sylavan.app.domain.model.order.Recipient
import ru.sylavan.app.domain.model.order.SelectedTimeSlot
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.androidx.lifecycle.EventObserver
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.peldalia.permissionnotgrantedwarning.ButtonOrientation
import ru.sylavan.app.presentation.peldalia.permissionnotgrantedwarning.WarningInfo
import ru.sylavan.app.presentation.peldalia.permissionnotgrantedwarning.WarningWithTwoActionsBottomSheet
import ru.sylavan.app.presentation.custom.view.BaseOrderEditText
import ru.sylavan.app.presentation.main.shoppinglist.main.adapter.PromoCodeListAdapter
import ru.sylavan.app.presentation.main.shoppinglist.servicefee.ServiceFeeInfoBottomSheetDS
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.order.UpdateOrderFlowViewModel
import ru.sylavan.app.presentation.order.root.BaseOrderBottomSheetFragment
import ru.sylavan.app.presentation.snackbar.SnackBarMessageOptions
import ru.sylavan.app.util.applyRootWindowInsets

class OrderUpdateParamsFragment : BaseOrderBottomSheetFragment<FrChangeOrderDetailsBinding>() {

    private val safeArgs: OrderUpdateParamsFragmentArgs by navArgs()
    /**
     * Koin scopes this instance to the activity, so other fragments in the same activity can share
     * it. The parametersOf lambda supplies this fragment's inherited viewModel as a creation
     * parameter, and it only matters when the instance is first created.
     */
    internal val flowViewModel: UpdateOrderFlowViewModel by activityViewModel { parametersOf(viewModel) }

    /**
     * The adapter is a fragment field, so it outlives the view; onViewCreated attaches it to the
     * new RecyclerView each time.
     */
    private val promoCodeAdapter = PromoCodeListAdapter()

    /**
     * Called from onBindUi. DisposeOnViewTreeLifecycleDestroyed disposes the composition when the
     * fragment's view lifecycle ends, not when the fragment itself is destroyed, so a recreated
     * view gets a fresh composition.
     */
    val composeBlockOrderUpdate: () -> Unit = {
        mergeBinding.replacementManagementCompose.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // Builds the content lambda from this fragment and invokes it inside the composition.
            setContent({ OrderUpdateParamsContentLambda(this@OrderUpdateParamsFragment)() })
        }
    }

    /**
     * Passed to cartBottom.setUpServiceFee. It opens the info sheet as a child and gives
     * manuallyTrackScreenOpen as the sheet's callback.
     */
    private val onServiceFeeClick: () -> Unit = {
        ServiceFeeInfoBottomSheetDS.show(childFragmentManager) { manuallyTrackScreenOpen() }
    }

    /**
     * Receives results from child sheets registered in setupObservers. Any request key other than
     * the replaceables one is ignored.
     */
    private fun onReplaceablesResult(requestKey: String, bundle: Bundle) {

        if (requestKey != "ReplaceablesManagementBottomSheetBSResult") {
            return
        }

        // On API 33 and higher the typed, class-checked overload is used; older releases only have
        // the deprecated untyped one. In both cases the result is null when the bundle has no list
        // under that key, and the null is passed on unchanged.
        val items: ArrayList<NonReplaceableSettingsItemRequest>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelableArrayList(
                "ReplaceablesManagementBottomSheetBSResultItems",
                NonReplaceableSettingsItemRequest::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelableArrayList<NonReplaceableSettingsItemRequest>(
                "ReplaceablesManagementBottomSheetBSResultItems"
            )
        }
        flowViewModel.onNonReplaceableItemsUpdated(items, false)
    }

    /**
     * Only the total and time-slot restrictions map to a snackbar. Any other value, such as
     * NO_RESTRICTIONS, yields null options, and nothing is shown.
     */
    internal fun showChangeOrderRestrictedSnack(restriction: Parameters.ChangeOrderRestriction) {
        val options = when (restriction) {
            Parameters.ChangeOrderRestriction.TOTAL_CHANGE_RESTRICTION ->
                SnackBarMessageOptions.CHANGE_ORDER_RESTRICTED
            Parameters.ChangeOrderRestriction.TIMESLOT_CHANGE_RESTRICTION ->
                SnackBarMessageOptions.CHANGE_ORDER_TIMESLOT_RESTRICTED
            else -> null
        }
        if (options != null) {
            viewModel.showSnackBar(options)
        }
    }

    /**
     * The error view is attached to this fragment's root and child fragment manager. The handler
     * built from it receives the inherited viewModel's errors once it is subscribed on the next
     * line.
     */
    override fun createErrorObserverView() {
        snackBarErrorView = SnackbarErrorView(
            fragmentManager = childFragmentManager,
            view = binding.root,
            bottomNavViewModel = bottomNavViewModel
        )

        handler = ErrorHandler(
            appActivityViewModel = appViewModel,
            errorView = snackBarErrorView,
            navParams = snackLinkNavigationParams,
        )

        viewModel.error.observeSafe(viewLifecycleOwner) { handler.onChanged(it) }
        // The retry lambda requests the initial parameters again. The second lambda is true only
        // while no parameters have been delivered yet. The flow view model's errors reach this
        // setup through dualErrorLiveData.
        setupDualErrorHandling(
            binding.orderDetailsInfoView,
            binding.scrollConstraintLayout,
            { flowViewModel.getInitialOrderParameters(safeArgs.orderId) },
            { flowViewModel.parametersLiveData.value == null },
        )
    }

    /**
     * Returns a new observer on every call, so the instance used for flowViewModel.loading in
     * setupObservers is separate from any other.
     */
    override fun createLoadingObserver(): Observer<in Boolean> = LoadingObserver(binding.loadingView)

    // View models are resolved through Koin, so no default creation extras are provided
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun obtainViewModel(): BaseViewModel = viewModel

    override val screenId: EcomScreen = EcomScreen.СHECKOUT_UPDATE_ORDER_DETAILS

    /**
     * A getter, so the orderId is read from the nav args on every access rather than once at
     * construction.
     */
    override val screenParamsInitial: Map<String, String>
        get() = mapOf(
        "order_id" to safeArgs.orderId.convertToAnalyticsParam(),
    )

    /**
     * Hides the view-based replacement block and its status icon, then installs the Compose
     * content in mergeBinding.replacementManagementCompose. onViewCreated and onResume hide the
     * same root again.
     */
    override fun onBindUi() {
        super.onBindUi()
        mergeBinding.replacementManagement.root.visibleOrGone(false)
        mergeBinding.replacementManagement.btnIconStatus.visibleOrGone(false)
        composeBlockOrderUpdate.invoke()
    }

    /**
     * Runs when the fragment is destroyed, not just its view. The activity-scoped flow view model
     * is cleared here along with the inherited one.
     */
    override fun onDestroy() {
        super.onDestroy()
        flowViewModel.clearViewModel()
        viewModel.clearViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyRootWindowInsets()
        mergeBinding.replacementManagement.root.visibleOrGone(false)

        // navArgs throws when the fragment has no arguments, so the initial request runs only when
        // arguments are present.
        if (arguments != null) {
            flowViewModel.getInitialOrderParameters(safeArgs.orderId)
        }

        binding.promoCodesRecyclerView.adapter = promoCodeAdapter
        // postValue delivers the change on the main thread later, not during this call.
        bottomNavViewModel.bottomNavVisibility.postValue(false)
    }

    override fun onResume() {
        super.onResume()
        mergeBinding.replacementManagement.root.visibleOrGone(false)
    }

    override fun setClickListeners() {
        super.setClickListeners()
        binding.apply {
            // Cancel and the back button both lead to the order update details screen for the same
            // orderId. Save goes to the confirmation screen instead.
            cancelButton.setOnClickListener {
                clearLocalFabric()
                safeNavigate(
                    OrderUpdateParamsFragmentDirections.goToOrderUpdateDetails(safeArgs.orderId),
                )
            }
            saveButton.setOnClickListener {
                clearLocalFabric()
                safeNavigate(
                    OrderUpdateParamsFragmentDirections.actionOrderChangeParamsToOrderUpdateConfirm(
                        safeArgs.orderId,
                    ),
                )
            }
            mergeBinding.apply {
                selectContextLayout.isClickable = false
                // Every text change pushes the full current comment to the flow view model; the
                // other two callbacks do nothing.
                orderCommentEditText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                        flowViewModel.updateComment(s.toString())
                    override fun afterTextChanged(s: Editable?) = Unit
                })
            }
            backNavigationButton.setOnClickListener {
                clearLocalFabric()
                safeNavigate(
                    OrderUpdateParamsFragmentDirections.goToOrderUpdateDetails(safeArgs.orderId),
                )
            }
            choosePromoCode.setOnClickListener {
                safeNavigate(OrderUpdateParamsFragmentDirections.actionOrderChangeParamsToPromo())
            }
            // Calls the base implementation explicitly, so a tap on the scroll area hides the
            // address select context button even if this class overrides that method.
            scrollConstraintLayout.setOnClickListener {
                super.hideAddressSelectContextButton()
            }
        }
    }

    override fun setupObservers() {
        super.setupObservers()

        // Registered on childFragmentManager, so only sheets shown as children of this fragment
        // can deliver here. Tying it to viewLifecycleOwner removes the listener when the view is
        // destroyed.
        childFragmentManager.setFragmentResultListener(
            "ReplaceablesManagementBottomSheetBSResult",
            viewLifecycleOwner
        ) { requestKey, bundle -> onReplaceablesResult(requestKey, bundle) }

        flowViewModel.parametersLiveData.observe(viewLifecycleOwner) { parameters ->
            parameters.number?.let {
                // Updated only when the order number is non-null; otherwise the title keeps its
                // previous text.
                binding.textView2.text = getString(R.string.order_parameters_update_title, it)
            }

            when (parameters.isChangeRestricted) {

                // Time-slot restriction: the address block loses its pencil and gets an empty tap
                // handler, and the address details field is disabled. The date/time field shows an
                // info icon, and tapping it explains the restriction.
                Parameters.ChangeOrderRestriction.TIMESLOT_CHANGE_RESTRICTION -> {
                    mergeBinding.deliveryAddressLayout.apply {
                        pencilImage.isVisible = false
                        root.setOnClickListener {}
                    }
                    mergeBinding.adressDetailsEditText.apply {
                        isEnabled = false
                        setEndIconVisibility(false)
                        setOnClickListener {}
                    }
                    mergeBinding.deliveryDateTimeEditText.apply {
                        setEndIcon(R.drawable.ic_info)
                        setOnClickListener {
                            showChangeOrderRestrictedSnack(
                                Parameters.ChangeOrderRestriction.TIMESLOT_CHANGE_RESTRICTION
                            )
                        }
                    }
                }

                // Total restriction: the address block, the address details field and the
                // date/time field all show an info icon, and tapping any of them shows the
                // total-restriction snackbar.
                Parameters.ChangeOrderRestriction.TOTAL_CHANGE_RESTRICTION -> {
                    mergeBinding.deliveryAddressLayout.apply {
                        pencilImage.isVisible = true
                        pencilImage.setImageResource(R.drawable.ic_info)
                        root.setOnClickListener {
                            showChangeOrderRestrictedSnack(
                                Parameters.ChangeOrderRestriction.TOTAL_CHANGE_RESTRICTION
                            )
                        }
                    }

                    mergeBinding.adressDetailsEditText.apply {
                        setEndIcon(R.drawable.ic_info)
                        setOnClickListener {
                            showChangeOrderRestrictedSnack(
                                Parameters.ChangeOrderRestriction.TOTAL_CHANGE_RESTRICTION
                            )
                        }
                    }

                    mergeBinding.deliveryDateTimeEditText.apply {
                        setEndIcon(R.drawable.ic_info)
                        setOnClickListener {
                            showChangeOrderRestrictedSnack(
                                Parameters.ChangeOrderRestriction.TOTAL_CHANGE_RESTRICTION
                            )
                        }
                    }
                }

                // No restriction: the address block and the address details field stay locked as
                // in the time-slot case, but the date/time field is left untouched here.
                Parameters.ChangeOrderRestriction.NO_RESTRICTIONS -> {
                    mergeBinding.deliveryAddressLayout.apply {
                        pencilImage.isVisible = false
                        root.setOnClickListener {}
                    }
                    mergeBinding.adressDetailsEditText.apply {
                        isEnabled = false
                        setEndIconVisibility(false)
                        setOnClickListener {}
                    }
                }
            }
            // The delivery field and the summary render only when a summary exists. The calls
            // after this block run anyway and receive null parts when there is no summary.
            parameters.summary?.let { summary ->
                parameters.deliveryMethod?.let(binding.cartBottom::setupDeliveryField)
                binding.cartBottom.renderWith(summary, parameters.chipInformation)
            }
            binding.cartBottom.topDividerVisibility(false)
            binding.cartBottom.setupNotification(parameters.summary?.weightNotification)
            binding.cartBottom.setupBonusRedeem(parameters.summary?.bonusesConsume)
            binding.cartBottom.setupBonusReceive(parameters.summary?.bonusesAccrual)
            binding.cartBottom.setUpServiceFee(parameters.summary?.serviceChargePrice, false, false, onServiceFeeClick)

            mergeBinding.apply {
                // Matches the raw method code. DELIVERY shows the full address and hides the
                // sub-address; PICK_UP shows the pickup point's name and address. Any other code
                // leaves this block as it was.
                when (parameters.deliveryMethod) {
                    SelectedReceivingMethod.DELIVERY.code -> {
                        addressDetailsTextView.setText(R.string.delivery_address)
                        deliveryDateTimeTextView.setText(R.string.delivery_date_time)
                        frameLayout.isVisible = true
                        adressDetailsEditText.isVisible = true
                        deliveryAddressLayout.apply {
                            addressText.text = parameters.address?.fullAddress ?: ""
                            subAddressText.isVisible = false
                            purchaseMethodTypeImage.setImageResource(R.drawable.ic_delivery_car)
                        }
                    }

                    SelectedReceivingMethod.PICK_UP.code -> {
                        addressDetailsTextView.setText(R.string.pickup)
                        deliveryDateTimeTextView.setText(R.string.pick_up_date_time)
                        adressDetailsEditText.isVisible = false
                        frameLayout.isVisible = false
                        deliveryAddressLayout.apply {
                            purchaseMethodTypeImage.setImageResource(R.drawable.ic_pick_up)
                            addressText.text = parameters.pvzSaved?.name ?: ""
                            subAddressText.text = parameters.pvzSaved?.address ?: ""
                            subAddressText.isVisible = true
                        }
                    }
                }
                // A null list counts as empty. For example, null timeslots hide both the date/time
                // label and its field.
                deliveryDateTimeEditText.isVisible = !parameters.timeslots.isNullOrEmpty()
                deliveryDateTimeTextView.isVisible = !parameters.timeslots.isNullOrEmpty()
                paymentMethodTextView.isVisible = !parameters.paymentMethods?.availableMethods.isNullOrEmpty()
                paymentMethodEditText.isVisible = !parameters.paymentMethods?.availableMethods.isNullOrEmpty()
                orderRecipientTextView.isVisible = !parameters.recipients.isNullOrEmpty()
                orderRecipient.isVisible = !parameters.recipients.isNullOrEmpty()

            }
        }

        // Each emission replaces the whole list and redraws every row.
        flowViewModel.promoCodesLiveData.observeSafe(viewLifecycleOwner) {
            promoCodeAdapter.setItems(it.toMutableList())
            promoCodeAdapter.notifyDataSetChanged()
        }

        // EventObserver handles each event once. The screen pops off the back stack before the
        // flow view model is asked to show the notifications in the order detail screen.
        flowViewModel.navigateOnSuccessWithNotificationsLiveData.observe(
            viewLifecycleOwner,
            EventObserver {
                findNavController().popBackStack()
                flowViewModel.showNotificationsInOrderDetailFragment(it)
            }
        )

        // Passes false so the value is only displayed, not sent back. An additional slot is drawn
        // in placeholder color; a null slot shows the hint text in the same color.
        flowViewModel.selectedTimeSlotNullableLiveData.observe(viewLifecycleOwner) { current ->
            current?.let {
                setupTimeSlot(it to false)
                if (current.additional == true) {
                    mergeBinding.deliveryDateTimeEditText.setTextColor(BaseOrderEditText.Color.PLACEHOLDER_COLOR)
                }
            } ?: run {
                mergeBinding.deliveryDateTimeEditText.apply {
                    setText(getString(R.string.delivery_date_time_hint))
                    setTextColor(BaseOrderEditText.Color.PLACEHOLDER_COLOR)
                }
            }
        }
        // A null method shows the "not chosen" text in placeholder color; otherwise the method is
        // displayed without being forwarded.
        flowViewModel.selectedPaymentMethodNullableLiveData.observe(viewLifecycleOwner) { current ->
            current?.let {
                setupPaymentMethod(current to false)
            } ?: run {
                mergeBinding.paymentMethodEditText.apply {
                    setText(getString(R.string.not_chosen))
                    setTextColor(BaseOrderEditText.Color.PLACEHOLDER_COLOR)
                }
            }
        }

        flowViewModel.loading.observe(viewLifecycleOwner, createLoadingObserver())
        // The snackbar takes the bottom toolbar's visibility into account, where a null value
        // counts as hidden. It is kept in the inherited snack field after it is shown.
        flowViewModel.snackbarMessage.observeSafe(viewLifecycleOwner) {
            val snackbar = it.create(
                container = requireView(),
                isBottomToolbarVisible = bottomNavViewModel.isBottomToolbarVisible.value == true,
                params = snackLinkNavigationParams
            )
            snackbar.show()
            snack = snackbar
        }

        // On a promo code error, a two-button warning sheet opens. Only the cancel button has a
        // handler here, and it reloads the initial order parameters. The sheet open is tracked as
        // its own screen.
        flowViewModel.promoCodeErrorLiveDate.observe(
            viewLifecycleOwner,
            EventObserver {
                WarningWithTwoActionsBottomSheet.show(
                    parentFragmentManager = childFragmentManager,
                    warningInfo = WarningInfo(
                        titleRes = R.string.promo_warning_title,
                        subtitleRes = R.string.promo_warning_subtitle,
                        primaryButtonRes = R.string.save_changes_btn_title,
                        secondaryButtonRes = R.string.btn_cancel,
                        backgroundRes = R.drawable.ic_promocode,
                        buttonsOrientation = ButtonOrientation.VERTICAL,
                    ),
                    secondaryButtonClicked = { flowViewModel.getInitialOrderParameters(safeArgs.orderId) },
                    onDismiss = {},
                )
                manuallyTrackBottomSheetOpen(EcomScreen.CHECKOUT_CANCEL_PROMO)
            }
        )
    }

    /**
     * The method goes to the flow view model only when it is non-null and the flag marks it as a
     * user change.
     */
    override fun setupPaymentMethod(data: Pair<PaymentMethod?, Boolean>) {
        super.setupPaymentMethod(data)
        data.first?.let { paymentMethod ->
            if (data.second) {
                flowViewModel.paymentMethodChanged(paymentMethod)
            }
        }
    }

    /**
     * Unlike payment and time slot, the recipient is always forwarded, even when it is null.
     */
    override fun setupRecipient(recipient: Recipient?) {
        super.setupRecipient(recipient)
        flowViewModel.recipientChanged(recipient)
    }

    /**
     * The time slot is forwarded only when the flag is true and the slot is non-null. Observer
     * calls pass false and only update the display.
     */
    override fun setupTimeSlot(data: Pair<SelectedTimeSlot?, Boolean>) {
        super.setupTimeSlot(data)
        if (data.second) {
            data.first?.let(flowViewModel::timeslotChanged)
        }
    }

    // Drops the focus the fields hold before the screen is left.
    private fun clearLocalFabric() {
        // Clears focus from whichever view inside this fragment holds it, such as the comment
        // field. When the view is null, nothing happens.
        view?.findFocus()?.clearFocus()
    }

    /**
     * Navigates directly with this fragment's NavController.
     */
    private fun safeNavigate(directions: NavDirections) = findNavController().navigate(directions)

    override fun trackReplacementsTap() = viewModel.trackEditOrderReplacementsTap()

    override fun useDefaultSystemInsets(): Boolean = false
    /**
     * Feeds the flow view model's errors into the dual error handling set up in
     * createErrorObserverView.
     */
    override val dualErrorLiveData: LiveData<Throwable?>
        get() = flowViewModel.error
}
