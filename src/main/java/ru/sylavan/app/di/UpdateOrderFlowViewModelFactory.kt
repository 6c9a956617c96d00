package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.order.OrderInteractor
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.shoppinglist.CartInteractor
import ru.sylavan.app.presentation.order.OrderFlowViewModel
import ru.sylavan.app.presentation.order.UpdateOrderFlowViewModel
import com.squareup.moshi.Moshi

/**
 * Factory for creating UpdateOrderFlowViewModel instances
 * This factory provides instances of UpdateOrderFlowViewModel with all required dependencies
 */
val UpdateOrderFlowViewModelFactory = { _scope: Scope, params: ParametersHolder ->
    val (orderFlowViewModel: OrderFlowViewModel) = params

    UpdateOrderFlowViewModel(
        _scope.get<OrderInteractor>(),
        _scope.get<CartInteractor>(),
        _scope.get<CatalogInteractor>(),
        orderFlowViewModel,
        _scope.get<CachedContextRepository>(),
        _scope.get<AnalyticsInteractor>(),
        _scope.get<Moshi>()
    )
}
