/*
 * Builds OldEcomAnalyticsInteractor from the AppMetricaTracker, ConfigRepository and
 * CachedContextRepository bindings, each resolved without a qualifier.
 */
package ru.sylavan.app.di

import org.koin.core.definition.Definition
import ru.sylavan.app.data.analytics.AppMetricaTracker
import ru.sylavan.app.domain.analytics.OldEcomAnalyticsInteractor
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.repository.ConfigRepository

/**
 * If any of the three is missing from the container, this resolution throws.
 */
val OldEcomAnalyticsInteractorDefinition: Definition<OldEcomAnalyticsInteractor> = {
    OldEcomAnalyticsInteractor(
        appMetricaTracker = this.get<AppMetricaTracker>(),
        configRepository = this.get<ConfigRepository>(),
        contextRepository = this.get<CachedContextRepository>(),
    )
}
