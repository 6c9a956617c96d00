/*
 * Lets the user search for and edit a delivery address. Each distinct change to the search text
 * asks ContextAddressesViewModel for suggestions near the user's location. Suggestion picks,
 * saves, visibility changes and errors come back through LiveData observers that hand off to
 * handler objects. Starting details and the context address come from the activity-scoped
 * PeldaLiaViewModel, while the edits live in this screen's own view model. The showOnlyRecycler
 * argument picks between a list-only mode and a details mode.
 */
package ru.sylavan.app.presentation.peldalia.adress_details

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.databinding.ContextAdressDetailsLayoutBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.order.copyModel
import ru.sylavan.app.extension.addOnBackPressedCallback
import ru.sylavan.app.extension.android.view.showKeyboard
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.peldalia.PeldaLiaViewModel
import ru.sylavan.app.presentation.snackbar.LinkNavigationParamsWithDestination
import app.address.listeners.OnBackKeyClearFocusListener
import app.address.listeners.AddressFocusChangeListener
import app.address.listeners.ClearAddressClickListener
import app.address.listeners.BackAddressClickListener
import app.address.listeners.AddressSaveClickListener
import app.address.listeners.AddressEditorActionListener
import app.address.listeners.AddressFocusEditorActionListener
import app.peldalia.FragmentClickListener
import handlers.SuggestionClickHandler
import handlers.SuggestionsVisibilityHandler
import handlers.AddressDetailsLiveDataHandler
import handlers.SuggestionsLiveDataHandler

class ContextAddressDetailsDialog : BaseFragment<ContextAdressDetailsLayoutBinding>() {

    /**
     * Assigned in onViewCreated before any observer is registered, so reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: SuggestionsAdapter

    /**
     * Stays null until the error observer built by createErrorObserver runs its init block.
     */
    private var snackBarErrorView: SnackbarErrorView? = null

    val safeArgs: ContextAddressDetailsDialogArgs by navArgs()

    /**
     * Activity-scoped, so other fragments of the same activity get this same instance.
     */
    val peldaLiaViewModel: PeldaLiaViewModel by activityViewModel(
        parameters = { parametersOf(appViewModel, bottomNavViewModel) }
    )

    /**
     * Scoped to this fragment, unlike peldaLiaViewModel.
     */
    val addressViewModel: ContextAddressesViewModel by viewModel()

    /**
     * Returns empty extras, so view model creation gets none of the fragment's default creation
     * extras.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * List-only mode reports CHOICE_PURCHASE_ADDRESS, and details mode reports
     * CHOICE_PURCHASE_ADDRESS_DETAILS.
     */
    override val screenId: EcomScreen
        get() = if (safeArgs.showOnlyRecycler) EcomScreen.CHOICE_PURCHASE_ADDRESS else EcomScreen.CHOICE_PURCHASE_ADDRESS_DETAILS

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // List-only mode shows the suggestions, clears any earlier out-of-delivery flag, focuses
        // the search field and opens the keyboard. Details mode starts with the list hidden.
        if (safeArgs.showOnlyRecycler) {
            addressViewModel.showSuggestionsRecycler.value = true
            peldaLiaViewModel.isOutsideOfDelivery.value = false
            binding.suggestionsEditText.requestFocus()
            binding.suggestionsEditText.showKeyboard()
        } else {
            addressViewModel.showSuggestionsRecycler.value = false
        }

        binding.backNavigationButton.setOnClickListener(BackAddressClickListener(this))
        binding.saveButton.setOnClickListener(AddressSaveClickListener(this))

        // Suggestion taps go to SuggestionClickHandler, which gets this fragment.
        adapter = SuggestionsAdapter(SuggestionClickHandler(this, 1))
        binding.suggestionsRecyclerView.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(it.context)
        }

        binding.suggestionsEditText.addTextChangedListener(object : TextWatcher {

            // Holds the last text that was sent. Setting the field to text it already holds fires
            // onTextChanged but makes no new request. While this is still "", an empty field sends
            // no request either.
            var textBeforeChange: String = ""

            override fun afterTextChanged(edit: Editable?) = Unit

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(charSequence: CharSequence?, begin: Int, before: Int, count: Int) {
                // A null sequence is treated as empty text.
                val dirtyText = charSequence ?: ""
                val newText = dirtyText.toString()
                if (textBeforeChange == newText) return
                textBeforeChange = newText
                // Falls back to PeldaLiaViewModel.RED_SQUARE_LOCATION when no user location is
                // known.
                addressViewModel.getSuggestions(
                    query = newText,
                    location = peldaLiaViewModel.userLocation ?: PeldaLiaViewModel.RED_SQUARE_LOCATION
                )
            }
        })

        binding.suggestionsEditText.onFocusChangeListener = AddressFocusChangeListener(this)

        binding.suggestionsEditLayout.setEndIconOnClickListener(ClearAddressClickListener(this))

        binding.rootLayout.setOnClickListener(FragmentClickListener(this, 1))

        // All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed,
        // even though the fragment may live on.
        addressViewModel.showSuggestionsRecycler.observe(viewLifecycleOwner, SuggestionsVisibilityHandler(this, 1))
        addressViewModel.addressDetailsLiveData.observeSafe(viewLifecycleOwner, AddressDetailsLiveDataHandler(this, 1))
        addressViewModel.suggestionsLiveData.observeSafe(viewLifecycleOwner, SuggestionsLiveDataHandler(this, 1))
        addressViewModel.deliveryCost.observeSafe(viewLifecycleOwner, AddressSavedHandler(this))
        addressViewModel.addressError.observe(viewLifecycleOwner, AddressErrorHandler(this)::invoke)
        peldaLiaViewModel.isOutsideOfDelivery.observe(viewLifecycleOwner, DeliveryStatusHandler(this)::invoke)
        addressViewModel.addressDetailsFromSuggestionLiveData.observeSafe(
            viewLifecycleOwner, AddressDetailsHandler(this)
        )
        peldaLiaViewModel.loading.observe(viewLifecycleOwner, LoadingObserver(binding.loadingView))

        // The five detail fields share one editor-action listener. The search field gets a
        // separate one.
        val editorActionListener = AddressEditorActionListener(this)
        binding.flatEditText.setOnEditorActionListener(editorActionListener)
        binding.floorEditText.setOnEditorActionListener(editorActionListener)
        binding.intercomEditText.setOnEditorActionListener(editorActionListener)
        binding.entranceEditText.setOnEditorActionListener(editorActionListener)
        binding.orderCommentEditText.setOnEditorActionListener(editorActionListener)
        binding.suggestionsEditText.setOnEditorActionListener(AddressFocusEditorActionListener(this))

        // A copy is edited here, so unsaved changes on this screen do not alter the shared
        // PeldaLiaViewModel details until saved.
        peldaLiaViewModel.addressDetailsLiveData.value?.let { change ->
            addressViewModel.addressDetailsLiveData.value = change.copyModel()
        }

        // Back closes the suggestions list first, unless the screen shows only the list
        addOnBackPressedCallback {
            // Null counts as shown, because only an explicit false skips this branch. In details
            // mode with the list open, back hides the list. In list-only mode, or when the list is
            // already hidden, back navigates up.
            if (addressViewModel.showSuggestionsRecycler.value != false && safeArgs.showOnlyRecycler.not()) {
                addressViewModel.showSuggestionsRecycler.value = false
            } else {
                findNavController().navigateUp()
            }
        }

        // Becomes null if the context, lkContex or address is missing.
        addressViewModel.address = peldaLiaViewModel.lkContextLiveData.value?.lkContex?.address
        binding.suggestionsEditText.setOnKeyListener(OnBackKeyClearFocusListener())
    }

    /**
     * Shows errors as snackbars in rootLayout and routes out-of-delivery errors back into the view
     * model.
     */
    override fun createErrorObserver(): ErrorHandler = object : ErrorHandler(
        appActivityViewModel = appViewModel,
        errorView = SnackbarErrorView(
            fragmentManager = childFragmentManager,
            view = binding.rootLayout,
            bottomNavViewModel = bottomNavViewModel
        ),
        navParams = snackLinkNavigationParams
    ) {
        init {
            // Keeps the snackbar view so the fragment can reach it outside this handler.
            snackBarErrorView = errorView as SnackbarErrorView
        }

        // Only these two error keys get the extra handling below.
        override fun keysToIntercept(): Collection<String> =
            listOf("non_field_errors", "errors")

        // The base handling runs first, then the key-specific step.
        override fun handleErrorCode(errorKey: String, error: NotificationModel) {
            super.handleErrorCode(errorKey, error)
            if (errorKey == "non_field_errors") {
                errorView.showErrorMessage(
                    message = error.message ?: "",
                    navParams = error.linkOrUrl?.let {
                        LinkNavigationParamsWithDestination(
                            linkOrUrl = it,
                            navParams = this@ContextAddressDetailsDialog.snackLinkNavigationParams
                        )
                    }
                )
            } else if (errorKey == "errors" && error.code == "address_outside_of_delivery") {
                // postValue sends the value to addressError observers on the main thread, where
                // AddressErrorHandler receives it.
                addressViewModel.addressError.postValue(ContextAddressesViewModel.AddressError.OUT_OF_DELIVERY)
            }
        }
    }

    /**
     * Gives the base fragment the fragment-scoped view model, not peldaLiaViewModel.
     */
    override fun obtainViewModel(): ContextAddressesViewModel = addressViewModel
}
