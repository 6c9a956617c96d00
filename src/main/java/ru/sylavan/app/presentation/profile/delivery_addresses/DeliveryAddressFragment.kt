/*
 * Shows the saved delivery addresses in a refreshable list and handles user actions on it. The
 * list is fetched on every resume. Deletions go through DeliveryAddressesViewModel, and the row is
 * removed only when addressDeleted reports the id back. Tapping an address passes it to the
 * activity-scoped AddAddressViewModel before the add-address screen opens in edit mode, and an
 * empty list sends the user to the pick-address screen instead. Errors are shown through a
 * snackbar view, which the error handler hands back to the fragment when it is created.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrDeliveryAddressesBinding
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.ErrorView
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseRecyclerFragment
import ru.sylavan.app.presentation.navigation.ProfileNavigator
import ru.sylavan.app.presentation.profile.delivery_addresses.adapter.DeliveryAddressesAdapter

class DeliveryAddressFragment :
    BaseRecyclerFragment<FrDeliveryAddressesBinding>() {

    /**
     * Stays null until createErrorObserver builds the handler, whose init block assigns it.
     */
    private var snackbarErrorView: SnackbarErrorView? = null

    override fun obtainSnackbarErrorView(): SnackbarErrorView? {
        return snackbarErrorView
    }

    private val navigator by inject<ProfileNavigator>()

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the list is fetched again each time the fragment returns to the
        // foreground.
        viewModel.fetchAddresses()
    }

    private val viewModel by viewModel<DeliveryAddressesViewModel>()

    private val adapter = DeliveryAddressesAdapter()

    /**
     * Scoped to the activity, so this instance outlives the fragment and is the one other
     * fragments of the same activity get through activityViewModel.
     */
    private val addAddressViewModel: AddAddressViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter.onDeleteClick = {
            viewModel.deleteAddress(it.id)
        }

        // onAddressReceived starts its coordinate lookup before navigation, so the shared view
        // model is already working on the tapped address when the next screen opens.
        adapter.onItemClick = {
            addAddressViewModel.onAddressReceived(it)
            navigator.navigateToAddAddress(findNavController(), it, isNavigateFromAddressEditing = true)
        }

        viewModel.addressDeleted.observeSafe(viewLifecycleOwner) { addressId ->
            adapter.removeItem(addressId)
        }

        viewModel.addressList.observeSafe(viewLifecycleOwner) {
            // An empty result leaves this screen for address picking. The refresh indicator is
            // reset only in the branch that has items.
            if (it.isEmpty()) {
                navigator.navigateToPickAddress(findNavController(), isEditing = false)
            } else {
                adapter.addList(it)
                binding.refreshLayout.isRefreshing = false
            }
        }

        // Any emitted value turns pull-to-refresh off; the value itself is not read.
        viewModel.limits.observeSafe(viewLifecycleOwner) {
            binding.refreshLayout.isEnabled = false
        }

        binding.deliveryAddressToolbar.toolbar.also {

            it.setTitle(R.string.delivery_addresses)
            it.setNavigationIcon(R.drawable.ic_arrow_back_orange)
            it.setNavigationOnClickListener { findNavController().popBackStack() }
        }
    }

    override fun createAdapter() = adapter

    override fun obtainViewModel(): DeliveryAddressesViewModel {
        return viewModel
    }

    override fun createErrorObserver(): DeliveryAddressesErrorHandler {
        // The snackbar is anchored to binding.llAdd.
        val errorView = SnackbarErrorView(childFragmentManager, binding.llAdd, bottomNavViewModel = bottomNavViewModel)
        return DeliveryAddressesErrorHandler(errorView)
    }

    override fun createLoadingObserver() = LoadingObserver(binding.loadingView)

    inner class DeliveryAddressesErrorHandler(
        errorView: ErrorView
    ) : ErrorHandler(appViewModel, errorView, navParams = snackLinkNavigationParams) {
        init {
            // The cast throws ClassCastException for any other ErrorView type. createErrorObserver
            // always passes a SnackbarErrorView.
            this@DeliveryAddressFragment.snackbarErrorView = errorView as SnackbarErrorView
        }

        override fun handleErrorCode(errorKey: String, error: NotificationModel) {
            // A null message is shown as an empty string.
            errorView.showErrorMessage(error.message ?: "", null)
        }

        override fun keysToIntercept(): Collection<String> {
            return listOf("errors", "non_field_errors")
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
