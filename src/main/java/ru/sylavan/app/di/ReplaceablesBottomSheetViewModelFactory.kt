/*
 * Supplies a ReplaceablesManagementBottomSheetViewModelDS built from the analytics and cart
 * interactors resolved from the Koin scope, and ignores any parameters passed by the caller.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.shoppinglist.CartInteractor
import ru.sylavan.app.presentation.main.shoppinglist.replacablegoods.ReplaceablesManagementBottomSheetViewModelDS

object ReplaceablesBottomSheetViewModelFactory :
    Function2<Scope, ParametersHolder, ReplaceablesManagementBottomSheetViewModelDS> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ReplaceablesManagementBottomSheetViewModelDS {

        // Both lookups run on every invoke, so each bottom sheet view model receives whatever
        // instances the scope yields at that moment.
        val analyticsInteractor = scope.get<AnalyticsInteractor>()
        val cartInteractor = scope.get<CartInteractor>()

        return ReplaceablesManagementBottomSheetViewModelDS(analyticsInteractor, cartInteractor)
    }

}
