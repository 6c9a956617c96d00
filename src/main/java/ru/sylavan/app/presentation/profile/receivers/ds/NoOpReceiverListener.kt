/*
 * A receiver listener that ignores the receiver and returns Unit.
 */
package ru.sylavan.app.presentation.profile.receivers.ds

import ru.sylavan.app.domain.model.Receiver

object NoOpReceiverListener : Function1<Receiver, Unit> {
    override fun invoke(receiver: Receiver) = Unit
}
