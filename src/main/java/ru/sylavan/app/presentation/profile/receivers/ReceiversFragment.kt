/*
 * Shows the user's receivers in a list with an empty-state panel. ReceiversViewModel LiveData is
 * wired to observer classes, and UI clicks go to listener classes, each given this fragment.
 * onViewCreated registers the observers before calling fetchReceivers. onReceiverAdded and
 * onReceiverUpdated change the list and its visibility. The BaseRecyclerFragment hooks supply the
 * view model, adapter, loading view and a ReceiversErrorHandler whose construction also stores the
 * snackbar error view.
 */
package ru.sylavan.app.presentation.profile.receivers

import android.os.Bundle
import android.view.View

import app.presentation.profile.receivers.fragment.callbacks.AddReceiverButtonClickListener
import app.presentation.profile.receivers.fragment.callbacks.AddReceiverClickListener
import app.presentation.profile.receivers.fragment.callbacks.FullscreenInternetErrorObserver
import app.presentation.profile.receivers.fragment.callbacks.LimitsObserver
import app.presentation.profile.receivers.fragment.callbacks.NavigationClickListener
import app.presentation.profile.receivers.fragment.callbacks.ReceiverDeletedObserver
import app.presentation.profile.receivers.fragment.callbacks.ReceiverUpdatedObserver
import app.presentation.profile.receivers.fragment.callbacks.ReceiversObserver

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrReceiversBinding
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.domain.model.Receiver
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.ErrorView
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseRecyclerFragment
import ru.sylavan.app.presentation.profile.receivers.adapter.ReceiversAdapter

import unnamed.ReceiversItemClickListener

class ReceiversFragment : BaseRecyclerFragment<FrReceiversBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    internal val viewModel: ReceiversViewModel by viewModel()
    private var snackbarErrorView: SnackbarErrorView? = null

    /**
     * One adapter instance lives as long as the fragment and is returned from createAdapter, so
     * the click handlers set in onViewCreated and items added later act on the same list.
     */
    internal val receiversAdapter: ReceiversAdapter = ReceiversAdapter()

    override fun obtainViewModel() = viewModel
    override fun createAdapter(): ReceiversAdapter = receiversAdapter
    /**
     * Returns null until createErrorObserver has built a ReceiversErrorHandler, because only that
     * handler's init block assigns snackbarErrorView.
     */
    override fun obtainSnackbarErrorView(): SnackbarErrorView? = snackbarErrorView
    override fun createLoadingObserver() = LoadingObserver(binding.loadingView)
    /**
     * The snackbar is built on childFragmentManager and anchored to llAdd, and each call
     * constructs a new handler.
     */
    override fun createErrorObserver() = ReceiversErrorHandler(SnackbarErrorView(childFragmentManager, binding.llAdd, bottomNavViewModel = bottomNavViewModel))

    /**
     * Appends the receiver, swaps the empty-state panel clNoReceivers for the list, and logs
     * profile_contacts_save; onReceiverUpdated does the same with updateItem and no event.
     */
    fun onReceiverAdded(receiver: Receiver) {
        receiversAdapter.addItem(receiver)
        binding.recycler.visibility = View.VISIBLE
        binding.clNoReceivers.visibility = View.GONE
        viewModel.trackReceiversEvent("profile_contacts_save")
    }

    fun onReceiverUpdated(receiver: Receiver) {
        receiversAdapter.updateItem(receiver)
        binding.recycler.visibility = View.VISIBLE
        binding.clNoReceivers.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // are registered again on the next onViewCreated.
        with(viewModel) {
            receiverDeleted.observeSafe(viewLifecycleOwner, ReceiverDeletedObserver(this@ReceiversFragment))
            receiverUpdated.observeSafe(viewLifecycleOwner, ReceiverUpdatedObserver(this@ReceiversFragment))
            receivers.observeSafe(viewLifecycleOwner, ReceiversObserver(this@ReceiversFragment))
            limits.observeSafe(viewLifecycleOwner, LimitsObserver(this@ReceiversFragment))
            fullscreenInternetErrorEvent.observe(viewLifecycleOwner, FullscreenInternetErrorObserver(this@ReceiversFragment))
        }
        with(binding) {
            toolbar.run {
                setTitle(R.string.receivers)
                setNavigationIcon(R.drawable.ic_arrow_back_orange)
                setNavigationOnClickListener(NavigationClickListener(this@ReceiversFragment))
            }
            btnAddReceiver.setOnClickListener(AddReceiverButtonClickListener(this@ReceiversFragment))
            receiversAdapter.run {
                // Delete clicks and item clicks share ReceiversItemClickListener, and its first
                // argument, 0 or 1, is the only difference between them.
                onDeleteClick = ReceiversItemClickListener(0, this@ReceiversFragment)
                onClickListener = ReceiversItemClickListener(1, this@ReceiversFragment)
            }
            llAdd.setOnClickListener(AddReceiverClickListener(this@ReceiversFragment))
            // Receivers are fetched again every time the view is created, after all observers
            // above are attached.
            viewModel.fetchReceivers()
        }
    }

    /**
     * The handler wraps the fragment's snackbar view and navigation params. The cast in init
     * requires the given ErrorView to be a SnackbarErrorView.
     */
    inner class ReceiversErrorHandler(view: ErrorView) :
        ErrorHandler(appViewModel, view, navParams = snackLinkNavigationParams) {

        init {
            snackbarErrorView = view as SnackbarErrorView
        }

        /**
         * Shows the error's message, or an empty string when it is null, with null as the second
         * argument.
         */
        override fun handleErrorCode(errorKey: String, error: NotificationModel) {
            errorView.showErrorMessage(error.message.orEmpty(), null)
        }

        override fun keysToIntercept() = listOf("errors", "non_field_errors")
    }
}
