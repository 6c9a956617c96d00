package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as b_2
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.validation.EmailValidationInteractor
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.presentation.auth.solmetec.step2.ProfileEmailFillingViewModelDS

/**
 * Builds ProfileEmailFillingViewModelDS from three scope lookups; the caller's parameters are
 * ignored.
 */
class ProfileEmailFillingViewModelFactory :
    Function2<b_2, a_2, ProfileEmailFillingViewModelDS> {

    companion object {
        @JvmField
        val instance = ProfileEmailFillingViewModelFactory()
    }

    /**
     * ValidationInteractor and EmailValidationInteractor are separate types and must stay in this
     * constructor order.
     */
    override fun invoke(scope: b_2, parameters: a_2): ProfileEmailFillingViewModelDS =
        ProfileEmailFillingViewModelDS(
            scope.get<ValidationInteractor>(),
            scope.get<EmailValidationInteractor>(),
            scope.get<AnalyticsInteractor>()
        )
}
