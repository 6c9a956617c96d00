/*
 * Forwards the view model's update event to the fragment.
 */
package app.presentation.profile.receivers.fragment.callbacks

import ru.sylavan.app.domain.model.Receiver
import ru.sylavan.app.presentation.profile.receivers.ReceiversFragment

/**
 * Shows the updated receiver in place.
 */
class ReceiverUpdatedObserver(private val fragment: ReceiversFragment) : (Receiver) -> Unit {
    /**
     * The fragment itself replaces the receiver in the list; this class only passes it on.
     */
    override fun invoke(receiver: Receiver) = fragment.onReceiverUpdated(receiver)
}
