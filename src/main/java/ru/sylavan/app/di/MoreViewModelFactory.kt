/*
 * Builds the More screen's view model for Koin purely from container lookups: the auth token,
 * More, messages and analytics interactors, plus the cached context repository. No call-site
 * parameters are read, so a caller can request it without passing anything.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.messages.MessagesInteractor
import ru.sylavan.app.domain.more.MoreInteractor
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.presentation.main.more.sections.MoreViewModelDS

internal class MoreViewModelFactory : Function2<Scope, ParametersHolder, MoreViewModelDS> {
    override fun invoke(scope: Scope, params: ParametersHolder): MoreViewModelDS {
        return MoreViewModelDS(
            scope.get<AuthTokenInteractor>(),
            scope.get<MoreInteractor>(),
            scope.get<MessagesInteractor>(),
            scope.get<AnalyticsInteractor>(),
            scope.get<CachedContextRepository>()
        )
    }

    companion object {
        val instance = MoreViewModelFactory()
    }
}
