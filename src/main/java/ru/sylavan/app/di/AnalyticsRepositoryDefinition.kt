package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.data.analytics.AppMetricaTracker
import ru.sylavan.app.domain.repository.AnalyticsRepository
import sg.AnalyticsRepositoryFactory

internal class AnalyticsRepositoryDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * The tracker is cast to AnalyticsRepository and then wrapped, so callers receive the
     * factory's test repository rather than the tracker itself.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = AnalyticsRepositoryFactory.asTestAnalyticsRepository(p1.get<AppMetricaTracker>() as AnalyticsRepository)

    companion object {
        val instance = AnalyticsRepositoryDefinition()
    }
}
