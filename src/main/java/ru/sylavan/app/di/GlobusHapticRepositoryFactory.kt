/*
 * Koin definition function that wraps one dependency, resolved by type from the calling scope, in
 * a new GlobusHapticRepository.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.data.repository.GlobusHapticRepository

object GlobusHapticRepositoryFactory : Function2<Scope, ParametersHolder, GlobusHapticRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GlobusHapticRepository {
        return GlobusHapticRepository(
            scope.get(),
        )
    }

}
