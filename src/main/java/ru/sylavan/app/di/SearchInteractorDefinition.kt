/*
 * Builds a SearchInteractor for Koin from four collaborators resolved in the requesting scope: the
 * Api, the database repository, a current-date provider and the cached-context repository.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.repository.DatabaseRepository
import ru.sylavan.app.domain.search.SearchInteractor
import ru.sylavan.app.util.CurrentDateProvider

internal class SearchInteractorDefinition : (Scope, ParametersHolder) -> SearchInteractor {
    /**
     * Arguments are positional in constructor order; supplied parameters are ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SearchInteractor = SearchInteractor(
        scope.get<Api>(),
        scope.get<DatabaseRepository>(),
        scope.get<CurrentDateProvider>(),
        scope.get<CachedContextRepository>(),
    )

    companion object {
        val instance = SearchInteractorDefinition()
    }
}
