/*
 * Creates a PromoCodePickerViewModelDS for Koin from two caller-supplied values plus four
 * interactors resolved from the scope. The UpdateOrderFlowViewModel is at position 0 and the
 * String at position 1. This order is the reverse of the online order detail factory, where the
 * String comes first, so parametersOf calls must follow this file's order.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.order.OrderInteractor
import ru.sylavan.app.presentation.base.dialog.promocode.ds.PromoCodePickerViewModelDS
import ru.sylavan.app.presentation.order.UpdateOrderFlowViewModel

class PromoCodePickerViewModelFactory :
    Function2<Scope, ParametersHolder, PromoCodePickerViewModelDS> {

    companion object {
        /**
         * One shared instance, exposed as a static field for Java.
         */
        @JvmField
        val instance = PromoCodePickerViewModelFactory()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): PromoCodePickerViewModelDS {
        // caller-supplied arguments at positions 0..1
        val updateOrderFlowViewModel =
            parameters.get<UpdateOrderFlowViewModel>(0)
        val text = parameters.get<String>(1)
        return PromoCodePickerViewModelDS(
            updateOrderFlowViewModel,
            text,
            scope.get<AuthTokenInteractor>(),
            scope.get<OrderInteractor>(),
            scope.get<CatalogInteractor>(),
            scope.get<AnalyticsInteractor>()
        )
    }
}
