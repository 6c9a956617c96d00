/*
 * Koin definition function creating a ReceiverInteractor from a single dependency that is resolved
 * by type from the calling scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.receivers.ReceiverInteractor

object ReceiverInteractorFactory : Function2<Scope, ParametersHolder, ReceiverInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReceiverInteractor {
        return ReceiverInteractor(
            scope.get(),
        )
    }

}
