/*
 * Builds an OrderFlowViewModel from one caller-supplied activity model plus ten dependencies
 * resolved from the Koin scope on each call, so every invocation yields a new instance.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.address.AddressInteractor
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.OldEcomAnalyticsInteractor
import ru.sylavan.app.domain.order.OrderInteractor
import ru.sylavan.app.domain.payment.PaymentInteractor
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.order.OrderFlowViewModel

/**
 * Only one positional parameter, the AppActivityViewModel, is read. It sits fifth in the
 * constructor call, between the address and payment interactors, so the argument order here
 * follows the constructor rather than putting params first.
 */
val OrderFlowViewModelFactory = { _scope: Scope, params: ParametersHolder ->
    val (activityModel: AppActivityViewModel) = params
    OrderFlowViewModel(
        _scope.get<OrderInteractor>(),
        _scope.get<UserInteractor>(),
        _scope.get<StoresInteractor>(),
        _scope.get<AddressInteractor>(),
        activityModel,
        _scope.get<PaymentInteractor>(),
        _scope.get<EcomAnalyticsInteractor>(),
        _scope.get<OldEcomAnalyticsInteractor>(),
        _scope.get<ValidationInteractor>(),
        _scope.get<AnalyticsInteractor>(),
        _scope.get<CachedContextRepository>(),
    )
}
