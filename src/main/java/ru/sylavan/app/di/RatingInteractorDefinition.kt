/*
 * Builds RatingInteractor from ConfigRepository and a CurrentDateProvider, both resolved from the
 * container without qualifiers.
 */
package ru.sylavan.app.di

import org.koin.core.definition.Definition
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.presentation.rating.RatingInteractor
import ru.sylavan.app.util.CurrentDateProvider

val RatingInteractorDefinition: Definition<RatingInteractor> = {
    RatingInteractor(
        configRepository = this.get<ConfigRepository>(),
        currentDateProvider = this.get<CurrentDateProvider>()
    )
}
