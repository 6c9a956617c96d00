/*
 * Builds the order date-time view model for Koin through a no-argument constructor, ignoring both
 * the scope and any passed parameters.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.order.order_date_time.ds.OrderDateTimeViewModelDS

class OrderDateTimeViewModelDSFactory : (Scope, ParametersHolder) -> OrderDateTimeViewModelDS {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderDateTimeViewModelDS {
        return OrderDateTimeViewModelDS()
    }
}
