/*
 * Shows the address details step of the order flow, reached from the cart. It shares an
 * activity-scoped OrderFlowViewModel with the other order screens: onBindUi wires the buttons and
 * the save switch, and onViewCreated subscribes to the view model's streams before it calls
 * fetchAddressesAndLimits. Errors pass through the inner AddressDetailsErrorHandler, which stores
 * its snackbar view in the fragment's snackbarErrorView field, so obtainSnackbarErrorView reuses
 * that view. The flat-field watcher is attached in onResume and removed in onPause.
 */
package ru.sylavan.app.presentation.order.adress_details

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.animation.doOnEnd
import androidx.core.widget.addTextChangedListener
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import app.ui.listeners.AddressDetailsClickListener
import app.ui.listeners.AddressSyncLambda
import app.ui.listeners.DispatchingUnitLambda
import app.ui.listeners.MultiActionClickListener
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.databinding.AddressDetailsDialogBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.addOnBackPressedCallback
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.ErrorView
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.order.OrderFlowViewModel
import ru.sylavan.app.presentation.snackbar.LinkNavigationParamsWithDestination

/**
 * Этот класс показывает именно хинт с наименованием и сохранением адреса. Тот хинт,
 * который показывается при переходе из корзины и подтверждением заказа
 */
class AddressDetailsFragment : BaseFragment<AddressDetailsDialogBinding>() {

    /**
     * Scoped to the activity, so every fragment in that activity gets the same instance;
     * parametersOf hands appViewModel to the Koin definition that builds it.
     */
    val orderFlowViewModel: OrderFlowViewModel by activityViewModel { parametersOf(appViewModel) }

    /**
     * Only onTextChanged does anything; the other two callbacks are no-ops.
     */
    private val fieldWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = Unit
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) = Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) {
            // A null or blank value, such as "  ", keeps the current error; any visible character,
            // such as "5", clears it.
            s?.let {
                if (it.isNotBlank()) {
                    binding.flatLayout.error = null
                }
            }
        }
    }

    /**
     * The base fragment works with the view model returned here.
     */
    override fun obtainViewModel(): BaseViewModel = orderFlowViewModel

    override fun onBindUi() {
        super.onBindUi()
        binding.run {

            saveButton.setOnClickListener(AddressDetailsClickListener(0, this@AddressDetailsFragment, this))

            // Each toggle goes to the view model, and the resulting state comes back through
            // saveAddressSwitchStateLiveData, observed in onViewCreated.
            switchSaveAddress.setOnCheckedChangeListener { _, isChecked ->
                orderFlowViewModel.onSaveAddressSwitchClick(isChecked)
            }

            backNavigationImage.setOnClickListener {
                findNavController().navigateUp()
            }

            dismissButton.setOnClickListener(MultiActionClickListener(this@AddressDetailsFragment, 0))
        }
        binding.run {
            include.run {
                // The pencil icon in the included address block stays hidden on this screen.
                pencilImage.visibility = View.GONE
                // The value is nullable, so a missing context leaves the address text as it is in
                // the layout. A context with no address shows an empty string.
                val lkContext = appViewModel.sharedLkContext.value

                lkContext?.let {
                    addressText.text = it.address?.fullAddress ?: ""
                }
            }

            includeErrorNotification.run {
                // Only the text is set here; this code does not change the notification's
                // visibility.
                message.text = resources.getString(R.string.too_many_addresses)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Removing the watcher here pairs with adding it in onResume, so a pause and resume cycle
        // never leaves two copies attached.
        binding.flatLayout.editText?.removeTextChangedListener(fieldWatcher)
    }

    override fun onResume() {
        super.onResume()
        binding.flatLayout.editText?.addTextChangedListener(fieldWatcher)
    }

    /**
     * Does nothing when there is no activity or no focused view; the check also covers the
     * non-null assertion on the second read of currentFocus.
     */
    fun hideKeyboard(act: Activity?) {
        if (act != null && act.currentFocus != null) {
            val inputMethodManager: InputMethodManager =
                act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                act.currentFocus!!.windowToken,
                0,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A system back press does the same thing as the back arrow in onBindUi.
        addOnBackPressedCallback {
            findNavController().navigateUp()
        }

        orderFlowViewModel.addressDetailsLiveData.observeSafe(viewLifecycleOwner, AddressSyncLambda(this, 0))

        orderFlowViewModel.saveAddressSwitchStateLiveData.observeSafe(viewLifecycleOwner, DispatchingUnitLambda(this, 0))

        // The address was updated, so the screen closes.
        orderFlowViewModel.dismissAddressDetailsEvent.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        // Building the handler also caches its SnackbarErrorView in snackbarErrorView, so later
        // calls to obtainSnackbarErrorView return that same view.
        orderFlowViewModel.error.observe(
            viewLifecycleOwner,
            AddressDetailsErrorHandler(
                SnackbarErrorView(
                    childFragmentManager,
                    binding.root,
                    bottomNavViewModel = bottomNavViewModel,
                ),
            ),
        )
        // The fetch runs after every observer above is registered, so the first results and errors
        // reach them.
        orderFlowViewModel.fetchAddressesAndLimits()
    }

    /**
     * Handles the two keys from keysToIntercept and routes each error to the snackbar or to the
     * fullscreen view.
     */
    inner class AddressDetailsErrorHandler(errorView: ErrorView) :
        ErrorHandler(
            appViewModel,
            errorView,
            navParams = snackLinkNavigationParams,
        ) {
        init {
            // The cast assumes a SnackbarErrorView, which is what onViewCreated passes; any other
            // ErrorView type would throw ClassCastException.
            snackbarErrorView = (errorView as SnackbarErrorView)
        }

        override fun handleErrorCode(errorKey: String, error: NotificationModel) {
            // Only two codes get special handling. maximum_number_of_address first notifies the
            // view model and then still shows a snackbar. universal_error shows the fullscreen
            // error and returns without a snackbar. In every branch the destination is null when
            // linkOrUrl is null, so the message is shown with no link.
            when (errorKey) {
                "errors" -> {
                    if (error.code == "maximum_number_of_address") {
                        orderFlowViewModel.onMaximumNumbersOfAddress()
                    }
                    val destination = error.linkOrUrl?.let {
                        LinkNavigationParamsWithDestination(it, snackLinkNavigationParams)
                    }
                    errorView.showErrorMessage(error.message.orEmpty(), destination)
                }
                "non_field_errors" -> {
                    if (error.code == "universal_error") {
                        binding.fullscreenErrorView.show(true)
                        return
                    }
                    val destination = error.linkOrUrl?.let {
                        LinkNavigationParamsWithDestination(it, snackLinkNavigationParams)
                    }
                    errorView.showErrorMessage(error.message.orEmpty(), destination)
                }
                else -> {
                    val destination = error.linkOrUrl?.let {
                        LinkNavigationParamsWithDestination(it, snackLinkNavigationParams)
                    }
                    errorView.showErrorMessage(error.message.orEmpty(), destination)
                }
            }
        }

        override fun keysToIntercept(): Collection<String> {
            return listOf(
                "errors",
                "non_field_errors",
            )
        }
    }

    /**
     * Starts as null and is filled either by the error handler's init block or on the first call
     * to obtainSnackbarErrorView.
     */
    private var snackbarErrorView: SnackbarErrorView? = null
    /**
     * On the first call with no cached view, a new one is created and stored; each later call
     * returns that same instance.
     */
    override fun obtainSnackbarErrorView(): SnackbarErrorView =
        snackbarErrorView
            ?: SnackbarErrorView(
                childFragmentManager,
                binding.root,
                bottomNavViewModel = bottomNavViewModel,
            ).also { snackbarErrorView = it }

    /**
     * Loading state is shown through binding.loadingView.
     */
    override fun createLoadingObserver() = LoadingObserver(binding.loadingView)
    override val screenId: EcomScreen = EcomScreen.CART_ADDRESS_INFO
}
