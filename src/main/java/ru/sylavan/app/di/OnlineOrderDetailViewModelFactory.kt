/*
 * Creates an OnlineOrderDetailViewModel from three caller-supplied values (a String, the
 * OrderFlowViewModel and the AppActivityViewModel) plus nine dependencies resolved from the Koin
 * scope. The caller's values are read by position, so parametersOf must list them in exactly this
 * order and with these types. Android's ClipboardManager is among the scope lookups, so it must
 * also be registered in the graph.
 */
package ru.sylavan.app.di

import android.content.ClipboardManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.OldEcomAnalyticsInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.opearations.OperationsInteractor
import ru.sylavan.app.domain.order.OrderInteractor
import ru.sylavan.app.domain.repository.VpnStatusRepository
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.order.OrderFlowViewModel
import ru.sylavan.app.presentation.order.detail.online_order.OnlineOrderDetailViewModel

class OnlineOrderDetailViewModelFactory :
    Function2<Scope, ParametersHolder, OnlineOrderDetailViewModel> {

    companion object {
        @JvmField
        val instance = OnlineOrderDetailViewModelFactory()
    }

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): OnlineOrderDetailViewModel {
        // caller-supplied arguments at positions 0..2
        val text = parameters.get<String>(0)
        // This is passed in rather than resolved, so the detail view model holds the same
        // OrderFlowViewModel instance the caller already has.
        val orderFlowViewModel = parameters.get<OrderFlowViewModel>(1)
        val appActivityViewModel = parameters.get<AppActivityViewModel>(2)
        // The three caller values come first in the constructor, ahead of the scope-resolved
        // dependencies.
        return OnlineOrderDetailViewModel(
            text,
            orderFlowViewModel,
            appActivityViewModel,
            scope.get<OperationsInteractor>(),
            scope.get<CatalogInteractor>(),
            scope.get<OrderInteractor>(),
            scope.get<CartManageHelper>(),
            scope.get<EcomAnalyticsInteractor>(),
            scope.get<OldEcomAnalyticsInteractor>(),
            scope.get<AnalyticsInteractor>(),
            scope.get<ClipboardManager>(),
            scope.get<VpnStatusRepository>()
        )
    }
}
