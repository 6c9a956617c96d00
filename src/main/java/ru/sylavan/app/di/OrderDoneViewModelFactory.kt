/*
 * Builds OrderDoneViewModelDS around a caller-supplied OrderFlowViewModel and adds an analytics
 * interactor resolved from the Koin scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.order.OrderFlowViewModel
import ru.sylavan.app.presentation.order.done.OrderDoneViewModelDS

class OrderDoneViewModelFactory : Function2<Scope, ParametersHolder, OrderDoneViewModelDS> {
    override fun invoke(scope: Scope, params: ParametersHolder): OrderDoneViewModelDS {
        // The flow view model must be the first parameter, and nothing else is read from params.
        val (viewModel: OrderFlowViewModel) = params
        return OrderDoneViewModelDS(
            viewModel = viewModel,
            analyticsInteractor = scope.get()
        )
    }
}
