/*
 * Gives Koin a factory that wraps the scope's MessagesInteractor in a new
 * MessageListSharedViewModel. The caller's parameters are not read.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.messages.MessagesInteractor
import ru.sylavan.app.presentation.messages.MessageListSharedViewModel

class MessageListSharedViewModelFactory : Function2<Scope, ParametersHolder, MessageListSharedViewModel> {

    companion object {
        /**
         * The factory is stateless, so one shared static instance is reused.
         */
        @JvmField
        val instance = MessageListSharedViewModelFactory()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): MessageListSharedViewModel =
        MessageListSharedViewModel(scope.get<MessagesInteractor>())
}
