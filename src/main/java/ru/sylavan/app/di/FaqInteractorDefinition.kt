/*
 * Koin definition that constructs a FaqInteractor around the Api resolved from the scope.
 */
package ru.sylavan.app.di

import ru.sylavan.app.domain.faq.FaqInteractor
import ru.sylavan.app.domain.repository.Api

class FaqInteractorDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, FaqInteractor> {

    companion object {
        @JvmField
        val instance = FaqInteractorDefinition()
    }

    /**
     * The interactor depends only on the Api interface, so the concrete Api is picked by its own
     * registration.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) = FaqInteractor(
        api = scope.get<Api>(),
    )
}
