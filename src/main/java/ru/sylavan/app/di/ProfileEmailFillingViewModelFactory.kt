/*
 * Builds a ProfileEmailFillingViewModelDS for Koin by resolving ValidationInteractor,
 * EmailValidationInteractor and AnalyticsInteractor from the scope. The two validation types are
 * separate lookups, and each needs its own definition in the graph.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.validation.EmailValidationInteractor
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.presentation.auth.solmetec.step2.ProfileEmailFillingViewModelDS

class ProfileEmailFillingViewModelFactory :
    Function2<Scope, ParametersHolder, ProfileEmailFillingViewModelDS> {

    companion object {
        /**
         * One shared stateless instance, exposed as a static field for Java callers.
         */
        @JvmField
        val instance = ProfileEmailFillingViewModelFactory()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileEmailFillingViewModelDS =
        ProfileEmailFillingViewModelDS(
            scope.get<ValidationInteractor>(),
            scope.get<EmailValidationInteractor>(),
            scope.get<AnalyticsInteractor>()
        )
}
