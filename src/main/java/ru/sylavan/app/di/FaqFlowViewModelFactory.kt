/*
 * Gives Koin a definition that builds the FAQ flow view model from the container's FAQ interactor.
 * No call-site parameters are read.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.faq.FaqInteractor
import ru.sylavan.app.presentation.faq.ds.FaqFlowViewModelDS

internal class FaqFlowViewModelFactory : Function2<Scope, ParametersHolder, FaqFlowViewModelDS> {
    override fun invoke(scope: Scope, params: ParametersHolder): FaqFlowViewModelDS {
        return FaqFlowViewModelDS(
            scope.get<FaqInteractor>()
        )
    }

    companion object {
        val instance = FaqFlowViewModelFactory()
    }
}
