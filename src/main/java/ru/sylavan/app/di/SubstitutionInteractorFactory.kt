/*
 * Koin definition function that creates a SubstitutionInteractor from one dependency resolved by
 * type from the calling scope; parameters are ignored.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.substitution.SubstitutionInteractor

object SubstitutionInteractorFactory : Function2<Scope, ParametersHolder, SubstitutionInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubstitutionInteractor {
        return SubstitutionInteractor(
            scope.get(),
        )
    }

}
