package ru.sylavan.app.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.charity.CharityInteractor
import ru.sylavan.app.domain.repository.Api

/**
 * Provides the charity interactor, backed by the shared Api binding resolved from the scope.
 */
class CharityInteractorDefinition : Lambda<CharityInteractor>(2), Function2<jo.b_2, go.a_2, CharityInteractor> {

    companion object {
        @JvmField
        val instance = CharityInteractorDefinition()
    }

    override fun invoke(scope: jo.b_2, parametersHolder: go.a_2) = CharityInteractor(
        api = scope.a<Api>(null, null, Api::class),
    )
}
