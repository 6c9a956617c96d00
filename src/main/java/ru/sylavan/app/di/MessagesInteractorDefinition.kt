/*
 * Koin definition that builds a MessagesInteractor from the messages repository and the auth token
 * interactor in the scope.
 */
package ru.sylavan.app.di

import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.messages.MessagesInteractor
import ru.sylavan.app.domain.repository.MessagesRepository

class MessagesInteractorDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, MessagesInteractor> {

    companion object {
        @JvmField
        val instance = MessagesInteractorDefinition()
    }

    /**
     * Both dependencies are resolved by type at creation time, so a missing registration for
     * either fails when this interactor is first requested.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) = MessagesInteractor(
        messagesRepository = scope.get<MessagesRepository>(),
        authTokenInteractor = scope.get<AuthTokenInteractor>(),
    )
}
