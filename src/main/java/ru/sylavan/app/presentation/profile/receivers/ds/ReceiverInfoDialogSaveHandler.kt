/*
 * Routes the dialog's save: an unchanged receiver just closes the dialog, an edited one is
 * updated, and a new one is added.
 */
package ru.sylavan.app.presentation.profile.receivers.ds

import ru.sylavan.app.domain.model.Receiver

class ReceiverInfoDialogSaveHandler(private val dialog: ReceiverInfoDialogDS) : Function1<Receiver, Unit> {
    override fun invoke(receiver: Receiver) {
        // Equality uses equals, so an edit that changes nothing sends no request.
        if (receiver == dialog.receiver) {
            dialog.dismiss()
        } else if (dialog.receiver != null) {
            dialog.viewModel.updateReceiver(receiver)
        } else {
            dialog.viewModel.addReceiver(receiver)
        }
    }
}
