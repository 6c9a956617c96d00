/*
 * Constructs an OperationsInteractor from the Api repository and the FilesRepository, both fetched
 * from the Koin scope. Each instance receives whatever instances of those two types the scope
 * returns.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.opearations.OperationsInteractor
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.repository.FilesRepository

object OperationsInteractorProvider : Function2<Scope, ParametersHolder, OperationsInteractor> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ) = OperationsInteractor(
        scope.get<Api>(),
        scope.get<FilesRepository>(),
    )
}
