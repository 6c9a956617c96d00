/*
 * Re-reports the receivers screen as opened, then asks the view model to delete the captured
 * receiver by id.
 */
package ru.sylavan.app.presentation.profile.receivers.ds

import ru.sylavan.app.domain.model.Receiver

class DeleteReceiverConfirmAction(
    private val fragment: ReceiversFragmentDS,
    private val receiver: Receiver
) : Function0<Unit> {
    override fun invoke() {
        fragment.manuallyTrackScreenOpen()
        fragment.viewModel.deleteReceiver(id = receiver.id)
    }
}
