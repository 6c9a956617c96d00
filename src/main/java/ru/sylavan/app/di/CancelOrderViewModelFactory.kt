/*
 * Gives Koin a definition that builds the cancel-order view model from the container's analytics
 * interactor alone. It reads no call-site parameters, so callers pass none.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.presentation.order.detail.online_order.cancel_order.CancelOrderViewModelDS

internal class CancelOrderViewModelFactory : Function2<Scope, ParametersHolder, CancelOrderViewModelDS> {
    override fun invoke(scope: Scope, params: ParametersHolder): CancelOrderViewModelDS {
        return CancelOrderViewModelDS(
            scope.get<AnalyticsInteractor>()
        )
    }

    companion object {
        val instance = CancelOrderViewModelFactory()
    }
}
