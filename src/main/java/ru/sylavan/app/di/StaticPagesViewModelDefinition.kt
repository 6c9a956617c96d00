/*
 * Koin definition that builds the static pages view model from the static pages interactor and the
 * analytics interactor.
 */
package ru.sylavan.app.di

import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.staticpages.StaticPagesInteractor
import ru.sylavan.app.presentation.staticpages.StaticPagesViewModel

class StaticPagesViewModelDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, StaticPagesViewModel> {

    companion object {
        @JvmField
        val instance = StaticPagesViewModelDefinition()
    }

    /**
     * No definition parameters are read, so the view model can be requested without passing any,
     * and both dependencies come from the scope by type.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) = StaticPagesViewModel(
        interactor = scope.get<StaticPagesInteractor>(),
        analyticsInteractor = scope.get<AnalyticsInteractor>(),
    )
}
