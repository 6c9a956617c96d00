/*
 * Handles a tap on add receiver. If the receivers list is loaded and below the limit from the view
 * model, it opens the receiver dialog in create mode; otherwise it shows a snackbar. Every tap is
 * reported to analytics after either branch.
 */
package ru.sylavan.app.presentation.profile.receivers.ds

import androidx.compose.runtime.State
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.Receiver

class AddReceiverClickAction(
    private val fragment: ReceiversFragmentDS, private val receivers: State<List<Receiver>?>,
) : Function0<Unit> {
    override fun invoke() {
        // A null list means the receivers have not loaded yet, so no dialog opens.
        if (receivers.value?.size != null) {
            // Missing limits count as 0, so nothing can be added. Example: a limit of 5 with 4
            // receivers opens the dialog, while 5 receivers shows the snackbar.
            val currentLimit = fragment.viewModel.limits.value?.recipientsMaxAmount ?: 0
            val currentReceivers = receivers.value?.size ?: 0
            if (currentLimit > currentReceivers) {
                ReceiverInfoDialogDS.show(
                    fm = fragment.getParentFragmentManager(),
                    receiver = null,
                    receiverAddedCallback = ReceiverInfoDialogFetchCallback(fragment),
                    onBSClosed = ReceiverInfoDialogTrackOpenAction(fragment)
                )
            } else {
                fragment.viewModel.showSnackbar(CommonSideEffect.SnackBar.notification(R.string.maximum_number_of_recipients))
            }
        } else {
            fragment.viewModel.showSnackbar(CommonSideEffect.SnackBar.notification(R.string.maximum_number_of_recipients))
        }
        fragment.viewModel.trackReceiversEvent(event = "profile_contacts_add")
    }
}
