/*
 * Koin definition function that creates a HapticInteractor from one dependency resolved by type
 * from the calling scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.haptic.HapticInteractor

object HapticInteractorFactory : Function2<Scope, ParametersHolder, HapticInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HapticInteractor {
        return HapticInteractor(
            scope.get(),
        )
    }

}
