package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as b_2
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.presentation.auth.solmetec.step3.ProfileBirthdayFillingViewModelDS
import ru.sylavan.app.util.CurrentDateProvider

/**
 * Builds ProfileBirthdayFillingViewModelDS from three scope lookups; the caller's parameters are
 * ignored.
 */
class ProfileBirthdayFillingViewModelFactory :
    Function2<b_2, a_2, ProfileBirthdayFillingViewModelDS> {

    companion object {
        @JvmField
        val instance = ProfileBirthdayFillingViewModelFactory()
    }

    override fun invoke(
        scope: b_2,
        parameters: a_2
    ): ProfileBirthdayFillingViewModelDS =
        ProfileBirthdayFillingViewModelDS(
            scope.get<ValidationInteractor>(),
            scope.get<CurrentDateProvider>(),
            scope.get<AnalyticsInteractor>()
        )
}
