/*
 * Creates an LkContextRepositoryImpl with no injected dependencies; the provider object is
 * internal, so only code in this module can reference it.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.data.repository.LkContextRepositoryImpl

internal object LkContextRepositoryProvider : Function2<Scope, ParametersHolder, LkContextRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): LkContextRepositoryImpl {
        return LkContextRepositoryImpl()
    }
}
