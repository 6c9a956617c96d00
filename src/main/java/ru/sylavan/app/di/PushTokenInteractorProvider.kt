/*
 * Constructs a PushTokenInteractor from the auth-token interactor, the Api repository and the push
 * MessagingService, all resolved from the Koin scope. LogoutInteractorProvider also requests these
 * three types.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.PushTokenInteractor
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.repository.Api
import app.push4.MessagingService

object PushTokenInteractorProvider : Function2<Scope, ParametersHolder, PushTokenInteractor> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ) = PushTokenInteractor(
        scope.get<AuthTokenInteractor>(),
        scope.get<Api>(),
        scope.get<MessagingService>(),
    )
}
