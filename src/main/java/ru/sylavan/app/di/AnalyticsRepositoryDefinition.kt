package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.data.analytics.AppMetricaTracker
import ru.sylavan.app.domain.repository.AnalyticsRepository

internal class AnalyticsRepositoryDefinition : (Scope, ParametersHolder) -> List<AnalyticsRepository> {
    /**
     * The tracker is wrapped in a one-element list as its AnalyticsRepository, the list of
     * trackers that analytics reports to.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): List<AnalyticsRepository> = listOf(scope.get<AppMetricaTracker>())

    companion object {
        val instance = AnalyticsRepositoryDefinition()
    }
}
