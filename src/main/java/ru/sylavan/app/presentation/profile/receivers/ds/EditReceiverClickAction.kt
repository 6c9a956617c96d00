/*
 * Opens the receiver dialog in edit mode for the tapped receiver. A save refetches the receivers
 * list, and closing the dialog re-reports the screen as opened.
 */
package ru.sylavan.app.presentation.profile.receivers.ds

import ru.sylavan.app.domain.model.Receiver

class EditReceiverClickAction(private val fragment: ReceiversFragmentDS) : Function1<Receiver, Unit> {
    override fun invoke(receiver: Receiver) {
        ReceiverInfoDialogDS.show(
            fm = fragment.getParentFragmentManager(),
            receiver = receiver,
            receiverAddedCallback = ReceiversFragmentFetchCallback(fragment),
            onBSClosed = ReceiversFragmentTrackOpenAction(fragment)
        )
    }
}
