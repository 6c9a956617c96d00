/*
 * Base fragment for checkout screens that binds a shared order layout onto the subclass's own
 * binding, wires its address, recipient, delivery-time and payment rows to click listeners, and
 * renders OrderFlowViewModel state into them. onBindUi binds mergeBinding and sets listeners.
 * onViewCreated then runs the subclass's createErrorObserverView before setupObservers, which
 * subscribes to the view model and to appViewModel and hands each value to a setupX method that
 * formats one row. The order view model is scoped to the host activity. The payment round trip
 * runs through appViewModel: bankUrl opens a web view, and paymentLinkEvent later either saves the
 * card or shows a failure sheet.
 */
package ru.sylavan.app.presentation.order.root

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import com.redmadrobot.inputmask.MaskedTextChangedListener
import app.listeners2.BottomSheetClickListener
import app.listeners2.FragmentUiCallback
import app.listeners2.MultiUseCallback
import app.deeplink.EmptyException
import app.filters.ui.OrderSheetLambda
import app.order.listeners2.FieldErrorHighlightLambda
import app.order.listeners2.FieldErrorToggleLambda
import app.order.listeners2.OrderAddressClickListener
import app.order.listeners2.PaymentMethodClickListener
import app.order.listeners2.PhoneFieldFocusListener
import app.order.listeners2.RecipientOrPeriodClickListener
import app.order.listeners2.SecondFieldErrorToggleLambda
import app.order.listeners2.TrackBasketChangesOkLambda
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import app.ui.listeners.MultiActionClickListener
import app.ui.listeners.NavigationClickListener
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.BrataVex
import ru.sylavan.app.data.model.response.toDomainModel
import ru.sylavan.app.databinding.OrderDetailMergeBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.order.PaymentMethod
import ru.sylavan.app.domain.model.order.Recipient
import ru.sylavan.app.domain.model.order.SelectedTimeSlot
import ru.sylavan.app.domain.model.toAddressDetails
import ru.sylavan.app.extension.android.app.openPaymentByWebView
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.extension.java.util.getFormattedPhone
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.custom.view.BaseOrderEditText
import ru.sylavan.app.presentation.extensions.replaceByPhoneMask
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.bratavex.ds.BasketChangesBottomSheetDS
import ru.sylavan.app.presentation.main.shoppinglist.replacablegoods.ReplaceablesManagementBottomSheetBS
import ru.sylavan.app.presentation.main.shoppinglist.replacablegoods.ReplaceablesManagementScenario
import ru.sylavan.app.presentation.order.OrderFlowViewModel
import ru.sylavan.app.presentation.order.payment_method.FailBottomSheetFragment
import ru.sylavan.app.util.CrashReporter
import java.util.Locale

/**
 * Subclasses supply their own binding and must implement createErrorObserverView and
 * trackReplacementsTap. snackBarErrorView is lateinit and obtainSnackbarErrorView returns it
 * directly, so it must be assigned before that call or the access throws.
 */
abstract class BaseOrderBottomSheetFragment<B : ViewBinding> : BaseFragment<B>() {

    /**
     * Bound over binding.root in onBindUi, so every method that touches rows of the shared layout
     * depends on onBindUi having run first.
     */
    lateinit var mergeBinding: OrderDetailMergeBinding
    /**
     * Not assigned in this class; as lateinit properties, reading these before a subclass sets
     * them throws.
     */
    lateinit var handler: ErrorHandler
    lateinit var handlerNoApi: ErrorHandler
    lateinit var snackBarErrorView: SnackbarErrorView
    var scenario: ReplaceablesManagementScenario = ReplaceablesManagementScenario.Checkout

    abstract fun createErrorObserverView()

    override fun obtainSnackbarErrorView(): SnackbarErrorView {
        return snackBarErrorView
    }

    /**
     * Resolved from the activity's scope, so appViewModel is passed as a parameter only when the
     * activity first creates the instance; later fragments reuse that same object.
     */
    val viewModel: OrderFlowViewModel by activityViewModel { parametersOf(appViewModel) }

    private val crashReporter: CrashReporter by inject()

    /**
     * Holds the view lifecycle for which setupRecipient last registered its phone-backup observers
     * and listeners. It is compared by identity, so later recipient emissions for the same view
     * skip registration, while a new view after recreation registers again.
     */
    private var phoneBackupOwner: LifecycleOwner? = null

    override fun onBindUi() {
        super.onBindUi()
        mergeBinding =
            OrderDetailMergeBinding.bind(binding.root)


        setClickListeners()

    }

    /**
     * Runs when the fragment itself is destroyed, not just its view, and calls clearViewModel on
     * the activity-scoped model, which outlives this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearViewModel()
    }

    /**
     * createErrorObserverView must come first so the error view exists before any observer in
     * setupObservers can emit an error.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createErrorObserverView()
        setupObservers()
    }

     /**
      * Returns empty extras instead of the fragment's defaults, so factories using this fragment
      * as owner get no arguments bundle from it.
      */
     override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty



    /**
     * Each row gets a listener holding this fragment; the recipient and delivery-date rows pass
     * the integer selectors 0 and 1 to their listener types.
     */
    open fun setClickListeners() {
        mergeBinding.deliveryAddressLayout.pencilImage.visibility = View.GONE
        with(mergeBinding) {
            adressDetailsEditText.setOnClickListener(
                OrderAddressClickListener(
                    this@BaseOrderBottomSheetFragment
                )
            )
            orderRecipient.setOnClickListener(
                RecipientOrPeriodClickListener(
                    this@BaseOrderBottomSheetFragment,
                    0
                )
            )
            deliveryDateTimeEditText.setOnClickListener(
                BottomSheetClickListener(
                    this@BaseOrderBottomSheetFragment,
                    1
                )
            )
            paymentMethodEditText.setOnClickListener(
                PaymentMethodClickListener(
                    this@BaseOrderBottomSheetFragment
                )
            )
        }
    }


    open fun setupObservers() {


        // Both replacement-management controls get selector 2; they are wired here and not in
        // setClickListeners, so they are set on every view creation.
        mergeBinding.replacementManagement.btnIconStatus.setOnClickListener(
            NavigationClickListener(this, 2)
        )

        mergeBinding.replacementManagement.moreDetailsText.setOnClickListener(MultiActionClickListener(this, 2))

        // The replacement block is shown only while data exists; a null value hides it and clears
        // the status text.
        viewModel.nonReplaceableData.observe(viewLifecycleOwner) {
            mergeBinding.replacementManagement.root.visibleOrGone(it != null)
            mergeBinding.replacementManagement.statusText.text = it?.statusText ?: ""
        }

        // Null values are ignored. paymentEventHandled is set to true before acting on the result,
        // pairing with the false set when the bank page opens. A true result saves the card; false
        // shows the failure sheet.
        appViewModel.paymentLinkEvent.observe(viewLifecycleOwner) {
            it?.let {
                appViewModel.paymentEventHandled.startEvent(true)

                if (it) {
                    viewModel.saveCard()
                } else {
                    FailBottomSheetFragment.show(childFragmentManager)
                }
            }
        }

        // Payment methods are reloaded after either outcome; only a failed payment also pushes
        // EmptyException into the error LiveData.
        viewModel.showPaymentCompleteEvent.observeSafe(viewLifecycleOwner) {
            viewModel.getOrderPaymentMethods(requireContext())
            if (!it)
                viewModel.error.value = EmptyException
        }

        // Marks the payment event as not yet handled, then opens the bank URL in a web view; the
        // result comes back through paymentLinkEvent.
        viewModel.bankUrl.observeSafe(viewLifecycleOwner) {
            appViewModel.paymentEventHandled.startEvent(false)
            requireActivity().openPaymentByWebView(it, false)
        }

        viewModel.dismissDialogEvent.observe(viewLifecycleOwner) {
            appNavigator.navigateToMainFlow(previousScreen = EcomScreen.CHECKOUT)
        }
        // Copies the activity's shared context into addressDetailsLiveData, which re-renders the
        // address row through the observer below; nothing happens if that context is null.
        viewModel.updateAddress.observe(viewLifecycleOwner) {
            appViewModel.sharedLkContext.value?.let {
                viewModel.addressDetailsLiveData.value = it.toAddressDetails()
            }
        }
        // An empty list shows nothing. Otherwise the items are mapped to domain models, the
        // basket-changes sheet is shown, and its display is tracked. Closing the sheet invokes
        // OrderSheetLambda with selector 1.
        appViewModel.brataVexData.observeSafe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                val brataVexItems = it.map(BrataVex::toDomainModel)
                BasketChangesBottomSheetDS.show(
                    childFragmentManager,
                    brataVexModel = brataVexItems,
                    onFinishListener = TrackBasketChangesOkLambda(this),
                    onBSClosed = { OrderSheetLambda(1, this)() }
                )
                viewModel.trackBasketChangesDialog("produc\u0435_info_popup")
            }
        }
        // Every emission makes the notification visible and replaces its text; this observer never
        // hides it again.
        viewModel.informer.observeSafe(viewLifecycleOwner) { informer ->
            mergeBinding.notificationLayout.visibility = View.VISIBLE
            mergeBinding.notificationLayoutContent.notificationText.text = informer
        }

        // A null pair returns early and keeps the previous rendering, while a pair whose method is
        // null renders the placeholder.
        viewModel.paymentMethodWithIsSelectedValueLiveData.observe(viewLifecycleOwner) {
            setupPaymentMethod(it ?: return@observe)
        }
        viewModel.selectedTimeSlotLiveData.observe(viewLifecycleOwner) {
            setupTimeSlot(it ?: return@observe)
        }

        // Null is passed through on purpose: setupRecipient still clears the backup phone and
        // performs one-time registration for it.
        viewModel.selectedRecipientLiveData.observe(viewLifecycleOwner) {
            setupRecipient(it)
        }

        viewModel.addressDetailsLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                // Collects flat, entrance and floor in that fixed order, skipping empty parts. For
                // example, apartment "5", porch "" and floor "3" yield the flat text, a space, the
                // floor text and a space.
                val address = with(StringBuilder()) {
                    if (it.apartment.isNotEmpty())
                        append(
                            getString(
                                R.string.address_details_flat,
                                it.apartment
                            )
                        ).append(" ")
                    if (it.porch.isNotEmpty())
                        append(
                            getString(
                                R.string.address_details_entrance,
                                it.porch
                            )
                        ).append(" ")
                    if (it.floor.isNotEmpty())
                        append(
                            getString(
                                R.string.address_details_floor,
                                it.floor
                            )
                        ).append(" ")
                    this
                }
                // An address of length 1 or 2 matches neither branch, so the row keeps its
                // previous text and color.
                mergeBinding.adressDetailsEditText.run {
                    when {
                        // Each present part ends with its string's comma and a space, so more
                        // than 2 chars means at least one part; the last two chars are cut as the
                        // trailing separator. Example: "Flat 5, " becomes "Flat 5".
                        address.length > 2 -> {
                            // Drop the trailing separator after the last part
                            setMainText(
                                address.toString().removeRange(
                                    address.length - 2,
                                    address.length
                                )
                            )
                            setTextColor(BaseOrderEditText.Color.SELECTED_COLOR)
                        }

                        address.isEmpty() -> {
                            setMainText(requireContext().resources.getString(R.string.specify_address))
                            setTextColor(BaseOrderEditText.Color.PLACEHOLDER_COLOR)
                        }
                    }
                }

                // The field is rewritten only when the text differs, so re-emitting the same
                // details does not reset what the user is typing or move the cursor; a null
                // comment leaves the field untouched.
                if (it.commentToCourier != null && it.commentToCourier != mergeBinding.orderCommentEditText.text.toString()) {
                    mergeBinding.orderCommentEditText.setText(it.commentToCourier)
                }
            } else {
                // Null details hide the address row entirely instead of showing the placeholder.
                mergeBinding.adressDetailsEditText.visibility = View.GONE
            }
        }


        // Each validation error stream is passed to its own lambda holding this fragment, which
        // updates the matching row.
        viewModel.addressDetailsErrorLiveData.observeSafe(
            viewLifecycleOwner,
            FieldErrorHighlightLambda(this)
        )

        viewModel.timeSlotErrorLiveData.observeSafe(
            viewLifecycleOwner,
            FieldErrorToggleLambda(this)
        )

        viewModel.paymentMethodErrorLiveData.observeSafe(
            viewLifecycleOwner,
            SecondFieldErrorToggleLambda(this)
        )


    }

    open fun paymentMethodChanged()
    {

    }

    /**
     * A null method hides the right-side image and shows the "not chosen" placeholder. Otherwise
     * the row turns to the selected color, and its text and icon depend on whether paymentSystem
     * is "offline".
     */
    open fun setupPaymentMethod(data: Pair<PaymentMethod?, Boolean>) {
        val paymentMethodEditText = mergeBinding.paymentMethodEditText
        if (data.first == null) {
            paymentMethodEditText.setRightSideImageVisibility(false)
            paymentMethodEditText.setText(getString(R.string.not_chosen))
            paymentMethodEditText.setTextColor(BaseOrderEditText.Color.PLACEHOLDER_COLOR)
            return
        } else {
            paymentMethodEditText.setRightSideImageVisibility(true)
            paymentMethodEditText.setTextColor(BaseOrderEditText.Color.SELECTED_COLOR)
            val paymentMethod = data.first!!
            if (paymentMethod.paymentSystem != "offline") {
                // The provider is lowercased with the default locale and then capitalized, with
                // name as the fallback when the provider is null. For example, provider "VISA"
                // with cardNumberEnd "1234" gives "Visa・1234". A blank card end adds no separator.
                paymentMethodEditText.setMainText(buildString {
                    append(paymentMethod.paymentProvider?.run {
                        lowercase(Locale.getDefault()).replaceFirstChar {
                            it.uppercase()
                        }
                    } ?: paymentMethod.name)
                    if (!paymentMethod.cardNumberEnd.isNullOrBlank()) {
                        append("・").append(paymentMethod.cardNumberEnd)
                    }
                })

                // paymentSystem "sberpay" takes priority. Otherwise the icon is chosen by an
                // exact, case-sensitive match on paymentProvider, and any other value is logged
                // and shown with the Mastercard icon.
                if (paymentMethod.paymentSystem == "sberpay") {
                    paymentMethodEditText.setIcon(R.drawable.ic_sberpay_big)
                } else {
                    paymentMethodEditText.setIcon(
                        when (paymentMethod.paymentProvider) {
                            "VISA" -> R.drawable.ic_visa
                            "MASTERCARD" -> R.drawable.ic_mastercard
                            "CUP" -> R.drawable.ic_unionpay
                            "AMEX" -> R.drawable.ic_amex
                            "JCB" -> R.drawable.ic_jcb
                            "MIR" -> R.drawable.ic_mir
                            "sberpay" -> R.drawable.ic_sberpay_big
                            else -> {
                                Log.e("Payment", "Wrong card payment provider")
                                R.drawable.ic_mastercard
                            }
                        }, true
                    )
                }

            } else {
                // The offline branch changes only the icon and, when name is non-null, the main
                // text. A null name leaves the previous text in place.
                paymentMethodEditText.setIcon(R.drawable.ic_payment_on_recipient)
                paymentMethod.name?.let {
                    mergeBinding.paymentMethodEditText.setMainText(it)
                }
            }
        }
    }

    /**
     * A null recipient leaves the name and contact rows as they were. The backup phone is still
     * cleared to null, and the end icon is still hidden on every call.
     */
    open fun setupRecipient(recipient: Recipient?) {
        recipient?.let {
            mergeBinding.orderRecipientContent.recipientNameTextView.text = recipient.name
            mergeBinding.orderRecipientContent.phoneAndEmailTextView.text = getString(
                R.string.phone_email,
                recipient.phone.replaceByPhoneMask(),
                recipient.email
            )
        }

        // This runs before the registration guard, so every recipient emission resets the backup
        // phone value, even when the observers already exist.
        viewModel.phoneBackupWatcher.valueLiveData.value =
            recipient?.phoneBackup?.getFormattedPhone()

        mergeBinding.backupPhoneRoot.isEndIconVisible = false

        if (phoneBackupOwner === viewLifecycleOwner) return
        phoneBackupOwner = viewLifecycleOwner

        // setupRecipient runs for each recipient emission, but these observers and the text
        // listener are added once per view.
        viewModel.phoneBackupWatcher.valueLiveData.observeSafe(
            viewLifecycleOwner,
            FragmentUiCallback(this, 2)
        )
        // Each validity change is forwarded to MultiUseCallback with selector 5.
        viewModel.phoneBackupIsValid.observeSafe(viewLifecycleOwner) { MultiUseCallback(this, 5)(it) }

        // Receives the masked text on every edit and stores the formatted form without running
        // validation.
        val listener = object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
                viewModel.phoneBackupWatcher.setValueWithoutValidation(formattedValue)
            }
        }
        // Uses input-mask syntax, where each [0] is a required digit after the fixed "+7" prefix;
        // for example, typing 9991234567 shows "+7 999 123-45-67". Autocomplete is off, and no
        // extra TextWatcher is chained.
        val phoneBackupListener = MaskedTextChangedListener(
            "+7 [000] [000]-[00]-[00]",
            false,
            mergeBinding.backupPhone,
            null,
            listener
        )

        mergeBinding.backupPhone.apply {
            // The mask listener reformats the text as the user types and feeds the value listener
            // above.
            addTextChangedListener(phoneBackupListener)
            onFocusChangeListener = phoneBackupListener
            onFocusChangeListener = PhoneFieldFocusListener(this@BaseOrderBottomSheetFragment, this)
        }
    }

    /**
     * When the date text already contains both slot bounds, it is shown alone, with a null bound
     * treated as "" so it always matches. Otherwise the bounds are joined with an en dash and
     * formatted with the date through date_time. For example, "Tomorrow" with bounds 10:00 and
     * 12:00 gives the date text plus "10:00 – 12:00". A null slot shows the placeholder.
     */
    open fun setupTimeSlot(data: Pair<SelectedTimeSlot?, Boolean>) {
        data.first?.let {
            mergeBinding.deliveryDateTimeEditText.setMainText(
                if (it.deliveryDateText != null && it.deliveryDateText.contains(
                        it.timeslotFrom ?: ""
                    ) && it.deliveryDateText.contains(it.timeslotTo ?: "")
                )
                    it.deliveryDateText
                else
                    getString(
                        R.string.date_time,
                        it.deliveryDateText,
                        "${it.timeslotFrom}" + " – " + "${it.timeslotTo}"
                    )
            )
            mergeBinding.deliveryDateTimeEditText.setTextColor(BaseOrderEditText.Color.SELECTED_COLOR)
        } ?: run {
            mergeBinding.deliveryDateTimeEditText.setMainText(getString(R.string.not_chosen))
            mergeBinding.deliveryDateTimeEditText.setTextColor(BaseOrderEditText.Color.PLACEHOLDER_COLOR)
        }

    }


    /**
     * Shows the replacement-management sheet for the given scenario and passes a callback that
     * records a manual screen-open event.
     */
    fun showRepleacementManagementBs(scenario: ReplaceablesManagementScenario)
    {
        ReplaceablesManagementBottomSheetBS.show(childFragmentManager, scenario){
            manuallyTrackScreenOpen()
        }
    }


    fun hideAddressSelectContextButton() {
        mergeBinding.selectContextLayout.visibility = View.GONE
    }

    abstract fun trackReplacementsTap()

    companion object
}
