package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as b_2
import ru.sylavan.app.domain.messages.MessagesInteractor
import ru.sylavan.app.presentation.messages.MessageListSharedViewModel

/**
 * Builds MessageListSharedViewModel from the scope's MessagesInteractor alone; the caller's
 * parameters are ignored.
 */
class MessageListSharedViewModelFactory : Function2<b_2, a_2, MessageListSharedViewModel> {

    companion object {
        @JvmField
        val instance = MessageListSharedViewModelFactory()
    }

    override fun invoke(scope: b_2, parameters: a_2): MessageListSharedViewModel =
        MessageListSharedViewModel(scope.get<MessagesInteractor>())
}
