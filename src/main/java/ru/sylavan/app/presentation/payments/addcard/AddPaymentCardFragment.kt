/*
 * Shows the screen for adding a bank card and masks its card number and expiry date fields.
 * Clicks, focus changes and the web-view result are handed to small listener and callback classes,
 * each given this fragment. The view model's LiveData streams are observed for closing the screen,
 * opening a web view, card token encryption and per-field validation. generateToken encrypts card
 * parameters and turns any failure into a snackbar and a null result. Errors reach the screen
 * through AddPaymentCardErrorHandler, which also supplies the snackbar view that the base fragment
 * asks for.
 */
package ru.sylavan.app.presentation.payments.addcard

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import cardencryption.CardParams
import com.redmadrobot.inputmask.MaskedTextChangedListener
import cardencryption.CardEncryptor
import cardencryption.EncryptedCardToken
import app.home.ModulesLoadingOrErrorLambda
import pu.CardNumberValidationLambda
import app.di.ModuleDefinition
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pu.AddCardClickListener
import pu.BackClickListener
import pu.CardNumberFocusListener
import pu.CardTokenLambda
import pu.CvvFocusListener
import pu.DateFocusListener
import pu.ErrorVisibilityLambda
import pu.FioFocusListener
import pu.LatinNameInputFilter
import pu.PaymentWebViewLambda
import pu.SaveCardCheckListener
import pu.SaveCardInfoClickListener
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.databinding.FrAddPaymentCardBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.payment.PAYMENT_CARDS
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.ErrorView
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.navigation.PaymentNavigator
import ru.sylavan.app.presentation.order.OrderFlowViewModel
import ru.sylavan.app.presentation.snackbar.SnackBarMessageOptions
import app.ui.callbacks.AddCardCallback

class AddPaymentCardFragment : BaseFragment<FrAddPaymentCardBinding>() {

    override val screenId get() = EcomScreen.CHECKOUT_ADD_BANK_CARD

    /**
     * Empty extras mean view models here are created without the fragment's default arguments or
     * saved-state extras.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Scoped to the activity, so other fragments in the same activity share this order view model;
     * it is built with the app view model.
     */
    private val orderViewModel by activityViewModel<OrderFlowViewModel> { parametersOf(appViewModel) }

    /**
     * Scoped to this fragment and given the shared order view model as its parameter.
     */
    val addPaymentCardViewModel by viewModel<AddPaymentCardViewModel> { parametersOf(orderViewModel) }

    internal val paymentNavigator by inject<PaymentNavigator>()

    /**
     * Stays null until AddPaymentCardErrorHandler is constructed, so obtainSnackbarErrorView
     * returns null before then.
     */
    private var snackbarErrorView: SnackbarErrorView? = null

    override fun obtainSnackbarErrorView() = snackbarErrorView

    /**
     * Appended to the holder-name field's filters below.
     */
    private val cardNumberInputFilter = LatinNameInputFilter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered with this fragment as its owner, so it is removed when the
        // fragment is destroyed; a back press only pops the navigation stack.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cardNumberEditText.apply {
            // In this mask syntax [0] is a required digit and [9] an optional one, so the number
            // takes 12 required digits plus up to 7 more, from 12 to 19 in all. The false argument
            // leaves autocompletion off.
            val cardNumberListener = MaskedTextChangedListener(
                "[0000] [0000] [0000] [9999999]",
                false,
                this,
                null,
                object : MaskedTextChangedListener.ValueListener {
                    override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
                        // An empty value returns before the icon is touched, so the last icon set
                        // stays after the field is cleared.
                        if (extractedValue.isBlank()) {
                            return
                        }
                        // The mask admits only digits, so digitToInt always gets a digit. For
                        // example, "5536…" gives 5, and the icon is looked up by 5.
                        val firstDigit = extractedValue.first().digitToInt()
                        val startIcon = PAYMENT_CARDS.getImageByFirstCardNumber(firstDigit)
                        // The icon goes in the right-hand slot; a null lookup passes 0, which
                        // leaves that slot empty.
                        binding.cardNumberEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, startIcon ?: 0, 0)
                    }
                }
            )
            inputType = InputType.TYPE_CLASS_DATETIME
            addTextChangedListener(cardNumberListener)
            onFocusChangeListener = CardNumberFocusListener(this@AddPaymentCardFragment, this)
        }
        binding.fioEditText.apply {
            imeOptions = EditorInfo.IME_FLAG_FORCE_ASCII
            inputType = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            // The += operator appends to the field's existing filters instead of replacing them.
            filters += cardNumberInputFilter
            onFocusChangeListener = FioFocusListener(this@AddPaymentCardFragment, this)
        }
        binding.expirationDateEditText.apply {
            // Two digits, a slash, then two digits; no value listener is given, so nothing here
            // reacts to the content.
            val expirationDateListener = MaskedTextChangedListener("[00]/[00]", false, this, null, null)
            inputType = InputType.TYPE_CLASS_DATETIME
            addTextChangedListener(expirationDateListener)
            onFocusChangeListener = DateFocusListener(this@AddPaymentCardFragment, this)
        }
        binding.cvvCodeEditText.apply {
            onFocusChangeListener = CvvFocusListener(this@AddPaymentCardFragment, this)
        }

        addPaymentCardViewModel.apply {
            // Every observer uses viewLifecycleOwner, so it is dropped when the view is destroyed
            // and a recreated view gets no duplicate observers.
            onCloseFragmentLiveData.observe(viewLifecycleOwner) { findNavController().popBackStack() }
            openWebViewLiveData.observeSafe(viewLifecycleOwner, PaymentWebViewLambda(this@AddPaymentCardFragment))
            cardParamEncryptionLiveEvent.observeSafe(
                viewLifecycleOwner,
                CardTokenLambda(this@AddPaymentCardFragment, this)
            )
            cardNumberValidationLiveData.observe(
                viewLifecycleOwner,
                CardNumberValidationLambda(this@AddPaymentCardFragment)
            )
            dateValidationLiveData.observe(
                viewLifecycleOwner,
                ModulesLoadingOrErrorLambda(this@AddPaymentCardFragment, 1)::invoke
            )
            cvvValidationLiveData.observe(
                viewLifecycleOwner,
                ModuleDefinition(1, this@AddPaymentCardFragment)::invoke
            )
            fioValidationLiveData.observe(
                viewLifecycleOwner,
                ErrorVisibilityLambda(this@AddPaymentCardFragment)
            )
        }

        binding.addButton.setOnClickListener(AddCardClickListener(0, this, binding))
        binding.backIcon.setOnClickListener(BackClickListener(this))
        binding.infoIcon.setOnClickListener(SaveCardInfoClickListener(this))
        binding.saveCardCheckBox.setOnCheckedChangeListener(SaveCardCheckListener(this))


        // The request key must match the key the payment web view sets its result under, or
        // AddCardCallback never runs.
        setFragmentResultListener("PaymentWebViewFragmentResult", AddCardCallback(this))
    }

    /**
     * Any exception from building the encryptor or from encrypting, including requireContext
     * failing while detached, shows the common-error snackbar and returns null. Callers must
     * therefore handle a null token.
     */
    internal fun generateToken(cardParams: CardParams): EncryptedCardToken? {
        return try {
            val context = requireContext()
            CardEncryptor(context).encrypt(cardParams)
        } catch (e: Exception) {
            addPaymentCardViewModel.showSnackBar(SnackBarMessageOptions.COMMON_ERROR)
            null
        }
    }

    override fun obtainViewModel(): AddPaymentCardViewModel = addPaymentCardViewModel

    override fun createErrorObserver(): ErrorHandler {
        // AddPaymentCardErrorHandler's init captures this view, which is how snackbarErrorView
        // gets set.
        val errorView = SnackbarErrorView(
            childFragmentManager,
            binding.root,
            bottomNavViewModel = bottomNavViewModel
        )

        return AddPaymentCardErrorHandler(errorView)
    }

    override fun createLoadingObserver(): LoadingObserver = LoadingObserver(binding.loadingView)

    inner class AddPaymentCardErrorHandler(errorView: ErrorView) : ErrorHandler(
        appViewModel,
        errorView,
        navParams = snackLinkNavigationParams,
    ) {

        init {
            // The cast holds because createErrorObserver passes a SnackbarErrorView.
            snackbarErrorView = errorView as SnackbarErrorView
        }

        override fun keysToIntercept(): Collection<String> = listOf("ValidationError")

        // The error model is not read: every call shows the same payment-card snackbar.
        override fun handleErrorCode(errorKey: String, error: NotificationModel) {
            addPaymentCardViewModel.showSnackBar(SnackBarMessageOptions.APP_PAYMENT_CARD_ERROR)
        }

    }

    companion object
}
