/*
 * Shows the contact-details step of a feedback flow as a Compose form and passes the entered name,
 * surname, email, phone and chosen store id on to ContactsCompleteHandler. The fragment reads
 * shared data from the flow fragment's FeedbackFlowViewModelDS (config, prefilled message, field
 * errors, selected store) and from the activity view model (context snapshot, shared store,
 * address), and hands plain values and callbacks to the stateless ContactsDataScreen.
 * onViewCreated copies the activity's selected store into the flow view model, and that store,
 * together with the receiving method, decides whether the store label shows a store name or an
 * address. Fields are validated only when Send is pressed. A close event from the flow view model
 * clears the external storage directory, signals the More flow and navigates back.
 */
package ru.sylavan.app.presentation.feedback.ds

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.viewmodel.CreationExtras
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import app.mask.ui.MaskFormatter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.data.model.request.FeedbackMessageRequest
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.base.StubComposeViewModel
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.ConfigUrls
import ru.sylavan.app.extension.addOnBackPressedCallback
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.feedback.flow.ds.FeedbackFlowFragmentDS
import ru.sylavan.app.presentation.feedback.flow.ds.FeedbackFlowViewModelDS
import ru.sylavan.app.presentation.main.more.MoreFlowViewModel
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.navigation.FeedbackNavigator
import ru.sylavan.app.presentation.presentation.ValidationViewModel
import theme.AppTheme

class ContactsDataFragmentDS : BaseComposeFragmentDS() {

    /**
     * Lazy because the grandparent fragment can only be looked up once this fragment is attached;
     * the view model is scoped to FeedbackFlowFragmentDS rather than to this step.
     */
    internal val flowViewModel: FeedbackFlowViewModelDS
            by lazy { getFlowFragment().getViewModel<FeedbackFlowViewModelDS>() }
    private val navigator: FeedbackNavigator
            by inject()

    /**
     * Supplies the name, email and phone validators that the Send button runs; scoped to this
     * fragment.
     */
    val validationViewModel: ValidationViewModel by viewModel()

    /**
     * Activity-scoped, so the feedback signal raised on close reaches the holder of the same
     * activity-level instance.
     */
    private val moreFlowViewModel: MoreFlowViewModel
            by activityViewModel()

    /**
     * Requires this fragment to sit exactly two levels below a FeedbackFlowFragmentDS; otherwise
     * requireParentFragment throws IllegalStateException or the cast throws ClassCastException.
     */
    private fun getFlowFragment() = requireParentFragment().requireParentFragment() as FeedbackFlowFragmentDS

    @Composable
    override fun FragmentContent(
        isSending: Boolean,
        screenState: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {

        val appConfig by flowViewModel.appConfigLiveData.observeAsState()
        val feedbackMessage by flowViewModel.feedbackMessage.observeAsState()
        val fieldValidationErrors by flowViewModel.fieldValidationErrorLiveData.observeAsState()
        val selectedStore by flowViewModel.selectedStore.observeAsState()
        // Unlike the values above it, this is not wrapped in observeAsState here; it serves as a
        // key of the remember below.
        val cachedContextSnapshot = appActivityViewModel.cachedContextSnapshot
        val sharedLkContext by appActivityViewModel.sharedLkContext.observeAsState()


        // Remembered without keys and outside the keyed remember below, so once it is cleared it
        // stays false when the snapshot or store changes and the derivedStateOf is rebuilt.
        var flag = remember { mutableStateOf(true) }

        // Recomputed when the snapshot or the selected store changes, and also when flag or
        // sharedLkContext change, since derivedStateOf tracks the State reads inside it. Once flag
        // is false the value is the store name whenever no receiving method is known.
        val hypermarketOrAddressValue by remember(cachedContextSnapshot, selectedStore) {
            // Example: method null, store known, flag still true gives the address or an empty
            // string; method PICK_UP with store named A gives A and clears flag; if the method
            // later becomes null, the first branch returns A instead of the address.
            derivedStateOf {
                println("plplplpl 1 ${flag.value}")
                if(!flag.value && cachedContextSnapshot?.getSelectedReceivingMethod() == null) {
                    println("plplplpl 2 ${flag.value}")
                    selectedStore?.name?: ""
                } else {
                    // The first time both a receiving method and a store are known, flag is
                    // cleared so later recomputations without a receiving method take the
                    // store-name branch. The
                    // current pass still goes through the when below.
                    if (cachedContextSnapshot?.getSelectedReceivingMethod() != null && selectedStore != null ) {
                        println("plplplpl 3 ${flag.value}" )
                        flag.value = false
                    }
                    // HYPERMARKET and PICK_UP show the store name, any other method or no method
                    // shows the full address from sharedLkContext; a missing store or address
                    // yields an empty string, never null.
                    when(cachedContextSnapshot?.getSelectedReceivingMethod()) {
                        SelectedReceivingMethod.HYPERMARKET, SelectedReceivingMethod.PICK_UP -> {
                            println("plplplpl 4 ${selectedStore?.name?: ""}")
                            selectedStore?.name?: ""
                        }
                        else -> {
                            println("plplplpl 5 ${sharedLkContext?.address?.fullAddress?: ""}")
                            sharedLkContext?.address?.fullAddress?: ""
                        }
                    }
                }
            }
        }

        // Runs on every ON_START, so each time the screen becomes visible the flow view model is
        // asked to prefill the fields again; the stop callback is required by the API and does
        // nothing.
        LifecycleStartEffect(Unit) {
            flowViewModel.prefillInputFields()
            onStopOrDispose { }
        }

        // The observer is tied to viewLifecycleOwner, so it is removed with the view. The order on
        // close is: clear storage, notify the More flow, then leave the feedback screens.
        LaunchedEffect(Unit) {
            flowViewModel.closeFlowEvent.observe(viewLifecycleOwner) {
                (activity as? AppActivity)?.clearExternalAppStorageDir()
                moreFlowViewModel.callFeedbackSignal()
                navigator.backFromFeedback()
            }
        }

        AppTheme(false) {
            // The send callback adds the selected store id, or -1 when no store is selected, and
            // hands the result to ContactsCompleteHandler as a MessageContactInfo.
            ContactsDataScreen(
                isSending = isSending,
                screenState = screenState,
                sideEffect = sideEffect,
                onNavigate = onNavigate,
                onRefresh = onRefresh,
                storeName = hypermarketOrAddressValue,
                request = feedbackMessage,
                configUrls = appConfig,
                fieldErrors = fieldValidationErrors,
                onStoreClick = ContactsSelectStoreAction(this),
                onSendClick = { contacts ->
                    ContactsCompleteHandler(this)(
                        MessageContactInfo(contacts.name, contacts.surname, contacts.email, contacts.phone, selectedStore?.id ?: -1)
                    )
                }
            )
        }
    }

    /**
     * Keeps each field's text and error message as local state. An error is set only when Send is
     * pressed and is cleared as soon as that field is edited.
     */
    @Composable
    private fun ContactsDataScreen(
        isSending: Boolean,
        screenState: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
        storeName: String?,
        request: FeedbackMessageRequest?,
        configUrls: ConfigUrls?,
        fieldErrors: AppError.MessageError?,
        onStoreClick: () -> Unit,
        onSendClick: (FeedbackMessageRequest) -> Unit
    ) {
        // rememberSaveable keeps the agreement tick across configuration changes, while the text
        // fields below use plain remember.
        var isAgreementChecked by rememberSaveable { mutableStateOf(false) }

        // Keyed on the prefilled value, so a new value from the flow view model replaces whatever
        // the user typed; the surname and email fields work the same way.
        var name by remember(request?.name) { mutableStateOf(request?.name ?: "") }
        var nameError by remember { mutableStateOf<String?>(null) }
        var surname by remember(request?.surname) { mutableStateOf(request?.surname ?: "") }
        var surnameError by remember { mutableStateOf<String?>(null) }
        var email by remember(request?.email) { mutableStateOf(request?.email ?: "") }
        var emailError by remember { mutableStateOf<String?>(null) }

        // A filled-in phone gets the Russian number mask, an empty one accepts any input
        var phoneMask by remember(request?.phone) {
            mutableStateOf(
                if (!request?.phone.isNullOrBlank()) "+{7} ([000]) [000]-[00]-[00]" else "[\u2026]"
            )
        }
        // Rebuilt whenever phoneMask changes, so the formatter always matches the current mask.
        val maskFormatter = remember(phoneMask) { MaskFormatter(phoneMask) }
        // The prefilled phone is shown already formatted with the mask chosen above; a missing
        // phone formats an empty string.
        var phone by remember(request?.phone) { mutableStateOf(maskFormatter.format(request?.phone ?: "")) }
        var phoneError by remember { mutableStateOf<String?>(null) }

        val storeNotSelected = stringResource(R.string.store_not_selected)
        // Falls back to the store_not_selected text only when storeName is null, as in the
        // preview.
        val storeText by remember(storeName) { mutableStateOf(storeName ?: storeNotSelected) }
        var storeError by remember { mutableStateOf<String?>(null) }

        BasicScreenDS(
            modifier = Modifier,
            topBar = { },
            error = screenState,
            isLoading = isSending,
            sideEffect = sideEffect,
            onRefreshClick = onRefresh,
            onNavigate = onNavigate,
            block = {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp)
                ) {
                    OutlinedTextField(
                        value = name,
                        onValueChange = {
                            name = it
                            nameError = null
                        },
                        isError = nameError != null,
                        supportingText = { nameError?.let { Text(it) } },
                        modifier = Modifier.fillMaxWidth()
                    )
                    OutlinedTextField(
                        value = surname,
                        onValueChange = {
                            surname = it
                            surnameError = null
                        },
                        isError = surnameError != null,
                        supportingText = { surnameError?.let { Text(it) } },
                        modifier = Modifier.fillMaxWidth()
                    )
                    OutlinedTextField(
                        value = email,
                        onValueChange = {
                            email = it
                            emailError = null
                        },
                        isError = emailError != null,
                        supportingText = { emailError?.let { Text(it) } },
                        modifier = Modifier.fillMaxWidth()
                    )
                    // The mask switches once, on the first non-blank input, and never switches
                    // back, even if the field is cleared later.
                    OutlinedTextField(
                        value = phone,
                        onValueChange = { input ->
                            if (phoneMask == "[\u2026]" && input.isNotBlank()) {
                                phoneMask = "+{7} ([000]) [000]-[00]-[00]"
                            }
                            phone = maskFormatter.format(input)
                            phoneError = null
                        },
                        isError = phoneError != null,
                        supportingText = { phoneError?.let { Text(it) } },
                        modifier = Modifier.fillMaxWidth()
                    )
                    // Tapping the label clears any store error before the selection screen is
                    // opened through onStoreClick.
                    Text(
                        text = storeText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                storeError = null
                                onStoreClick()
                            }
                    )
                    storeError?.let { Text(it) }
                    Row {
                        // The tick only controls whether the Send button is enabled; it is not
                        // sent with the request.
                        Checkbox(
                            checked = isAgreementChecked,
                            onCheckedChange = { isAgreementChecked = it }
                        )
                    }
                    // All four validators run on every press, so every failing field shows its
                    // message at once. Surname reuses the name validator. A validator result is a
                    // string resource id resolved with getString, and null means valid.
                    Button(
                        onClick = {
                            nameError = validationViewModel.nameValidator.validate(name)?.let { getString(it) }
                            surnameError = validationViewModel.nameValidator.validate(surname)?.let { getString(it) }
                            emailError = validationViewModel.emailValidator.validate(email)?.let { getString(it) }
                            phoneError = validationViewModel.phoneValidator.validate(phone)?.let { getString(it) }
                            if (nameError == null && surnameError == null && emailError == null &&
                                phoneError == null
                            ) {
                                // Sent only when all four errors are null; the phone is passed in
                                // its masked, formatted form.
                                onSendClick(
                                    FeedbackMessageRequest(
                                        name = name,
                                        surname = surname,
                                        email = email,
                                        phone = phone
                                    )
                                )
                            }
                        },
                        enabled = isAgreementChecked,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(stringResource(R.string.send))
                    }
                }
            }
        )
    }

    /**
     * Previews the form with an empty request and no store name, so the label shows the
     * not-selected text.
     */
    @Preview
    @Composable
    fun TypeScreenPreview() {
        AppTheme(false) {
            ContactsDataScreen(
                isSending = false,
                screenState = null,
                sideEffect = emptyFlow(),
                onNavigate = {},
                onRefresh = {},
                storeName = null,
                request = FeedbackMessageRequest(),
                configUrls = ConfigUrls.EMPTY,
                fieldErrors = null,
                onStoreClick = {},
                onSendClick = {},
            )
        }
    }

    /**
     * Empty extras for the view models this fragment creates.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override val screenId: EcomScreen = EcomScreen.FEEDBACK_CONTACT

    /**
     * The base class needs a screen view model; this screen gets its data from flowViewModel and
     * the activity view model instead.
     */
    override val viewModel: BaseComposeViewModelDS
        get() = StubComposeViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses go to the flow fragment, so the flow decides whether to step back or close.
        addOnBackPressedCallback {
            getFlowFragment().onBackPressed()
        }
        // postValue sets the store on the main thread asynchronously; the new value then reaches
        // selectedStore, which keys the store-or-address label above.
        appActivityViewModel.sharedSelectedStore.observeSafe(viewLifecycleOwner) { store ->
            flowViewModel.selectedStore.postValue(store)
        }
    }
    
}
