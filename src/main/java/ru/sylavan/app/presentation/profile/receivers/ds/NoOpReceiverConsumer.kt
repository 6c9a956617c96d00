/*
 * A receiver consumer that ignores its argument and returns Unit.
 */
package ru.sylavan.app.presentation.profile.receivers.ds

import ru.sylavan.app.domain.model.Receiver

object NoOpReceiverConsumer : Function1<Receiver, Unit> {
    override fun invoke(receiver: Receiver) = Unit
}
