/*
 * After the create-mode receiver dialog saves, refetches the receivers list and ignores the saved
 * receiver.
 */
package ru.sylavan.app.presentation.profile.receivers.ds

import ru.sylavan.app.domain.model.Receiver

class ReceiverInfoDialogFetchCallback(private val fragment: ReceiversFragmentDS) : Function1<Receiver, Unit> {
    override fun invoke(receiver: Receiver) {
        fragment.viewModel.fetchReceivers()
    }
}
