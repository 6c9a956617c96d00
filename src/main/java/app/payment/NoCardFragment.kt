/*
 * Screen for the no-card layout: it inflates that layout by hand into a StateHolder, takes its
 * dependencies from the current session, and turns user and view-model events into actions. The
 * cancel button sends Action.Cancel. While the view is at least STARTED, navigation values become
 * NavigateToCardAdd actions, and error states are routed either to a dialog or to onError.
 */
package app.payment

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

class NoCardFragment : ScreenHolder<NoCardViewModel, StateHolder>() {
    override fun viewModelClass(): Class<NoCardViewModel> = NoCardViewModel::class.java

    override fun inflateBinding(): StateHolder {
        // Inflated without a parent, so the layout's root must be a ConstraintLayout or the cast
        // below fails.
        val view = layoutInflater.inflate(R.layout.spay_layout_no_card, null, false)
        val rootView = view as ConstraintLayout
        // Holds the id of the view being looked up, so the error names the missing one
        var id = R.id.spay_lnc_aciv_image
        // Each required view is checked in turn; the content view is only checked for presence and
        // is not kept in the StateHolder.
        if (view.findViewById<AppCompatImageView>(id) != null) {
            id = R.id.spay_lnc_actv_content
            if (view.findViewById<SPayTextView>(id) != null) {
                id = R.id.spay_lnc_actv_header
                val sPayTextView = view.findViewById<SPayTextView>(id)
                if (sPayTextView != null) {
                    id = R.id.spay_lnc_mb_cancel
                    val sPayMaterialButton = view.findViewById<SPayMaterialButton>(id)
                    if (sPayMaterialButton != null) {
                        return StateHolder(rootView = rootView, header = sPayTextView, cancelButton = sPayMaterialButton)
                    }
                }
            }
        }
        // Reached when any lookup returns null; id then holds the last id tried, so if only the
        // cancel button is missing, its resource name is reported.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

    override fun injectDependencies() {
        // The session may not be started yet; dependencies are then left unset
        PaymentStateHolder.sessionInfo?.let { session ->
            val component = session.component
            marker = component.markerProvider.get()
            dataContract = component.dataContractProvider.get()
        }
    }

    override fun setupListeners() {
        currentBinding.cancelButton.setOnClickListener { viewModel.action(Action.Cancel) }
    }

    override fun observeState() {
        with(currentBinding) {
            val state = Lifecycle.State.STARTED
            val navigationFlow = viewModel.navigationState
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on return, so events are not handled while stopped.
            lifecycleScope.launch {
                repeatOnLifecycle(state) {
                    navigationFlow.collect {
                        // The analytics source is NO_CARDS followed by the emitted value's string
                        // form.
                        viewModel.action(Action.NavigateToCardAdd("${AnalyticEventSource.NO_CARDS}$it"))
                    }
                }
            }

            val errorFlow = kk.h0_2(viewModel.errorState)
            lifecycleScope.launch {
                repeatOnLifecycle(state) {
                    // DialogState is passed to showErrorDialog and FatalError to onError, each
                    // with its message.
                    errorFlow.collect { errorMessage ->
                        when (errorMessage) {
                            is NoCardViewModel.ErrorState.DialogState -> viewModel.showErrorDialog(
                                errorMessage.errorMessage
                            )
                            is NoCardViewModel.ErrorState.FatalError -> viewModel.onError(
                                errorMessage.errorMessage
                            )
                        }
                    }
                }
            }
        }
    }
}
