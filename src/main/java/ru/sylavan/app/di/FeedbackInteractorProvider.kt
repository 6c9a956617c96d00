/*
 * Constructs a FeedbackInteractor around the Api repository resolved from the Koin scope; invoke
 * ignores its call-time parameters, so every instance gets the same lookup.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.feedback.FeedbackInteractor
import ru.sylavan.app.domain.repository.Api

object FeedbackInteractorProvider : Function2<Scope, ParametersHolder, FeedbackInteractor> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ) = FeedbackInteractor(
        scope.get<Api>(),
    )
}
