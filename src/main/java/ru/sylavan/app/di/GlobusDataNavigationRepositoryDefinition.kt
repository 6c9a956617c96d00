/*
 * Koin definition for the data navigation repository, which needs nothing from the scope.
 */
package ru.sylavan.app.di

import ru.sylavan.app.data.repository.GlobusDataNavigationRepository

class GlobusDataNavigationRepositoryDefinition :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, GlobusDataNavigationRepository> {
    companion object {
        @JvmField
        val instance = GlobusDataNavigationRepositoryDefinition()
    }
    /**
     * With no dependencies or parameters, each invoke simply returns a new instance.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) = GlobusDataNavigationRepository()
}
