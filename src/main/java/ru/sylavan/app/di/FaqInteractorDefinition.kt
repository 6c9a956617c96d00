package ru.sylavan.app.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.faq.FaqInteractor
import ru.sylavan.app.domain.repository.Api

/**
 * Provides the FAQ interactor. It resolves the same unqualified Api binding as the charity
 * interactor.
 */
class FaqInteractorDefinition : Lambda<FaqInteractor>(2), Function2<jo.b_2, go.a_2, FaqInteractor> {

    companion object {
        @JvmField
        val instance = FaqInteractorDefinition()
    }

    override fun invoke(scope: jo.b_2, parametersHolder: go.a_2) = FaqInteractor(
        api = scope.a<Api>(null, null, Api::class),
    )
}
