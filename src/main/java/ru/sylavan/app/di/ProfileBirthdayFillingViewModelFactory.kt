/*
 * Builds a ProfileBirthdayFillingViewModelDS for Koin from three scope-resolved dependencies, in
 * constructor order: ValidationInteractor, CurrentDateProvider and AnalyticsInteractor. No caller
 * parameters are read, so anything passed through parametersOf goes unused here.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.presentation.auth.solmetec.step3.ProfileBirthdayFillingViewModelDS
import ru.sylavan.app.util.CurrentDateProvider

class ProfileBirthdayFillingViewModelFactory :
    Function2<Scope, ParametersHolder, ProfileBirthdayFillingViewModelDS> {

    companion object {
        /**
         * The factory is stateless, so one shared instance serves every lookup.
         */
        @JvmField
        val instance = ProfileBirthdayFillingViewModelFactory()
    }

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ProfileBirthdayFillingViewModelDS =
        ProfileBirthdayFillingViewModelDS(
            scope.get<ValidationInteractor>(),
            scope.get<CurrentDateProvider>(),
            scope.get<AnalyticsInteractor>()
        )
}
