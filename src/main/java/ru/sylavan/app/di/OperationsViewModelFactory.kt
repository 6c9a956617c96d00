/*
 * Builds an OperationsViewModel for Koin from one caller-supplied AppActivityViewModel and seven
 * dependencies resolved from the scope, among them a date provider and a Moshi instance. The
 * activity view model is read first but passed fifth, because the constructor sets the argument
 * order.
 */
package ru.sylavan.app.di

import com.squareup.moshi.Moshi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.opearations.OperationsInteractor
import ru.sylavan.app.domain.repository.VpnStatusRepository
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.syvidor.operations.OperationsViewModel
import ru.sylavan.app.util.CurrentDateProvider

object OperationsViewModelFactory : Function2<Scope, ParametersHolder, OperationsViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): OperationsViewModel {
        // Index 0 must hold an AppActivityViewModel, and elementAt throws if it is missing or of
        // another type, so callers must pass it as the first parameter.
        val appActivityViewModel = parameters.elementAt<AppActivityViewModel>(0, AppActivityViewModel::class)
        val operationsInteractor = scope.get<OperationsInteractor>()
        val hapticInteractor = scope.get<HapticInteractor>()
        val analyticsInteractor = scope.get<AnalyticsInteractor>()
        // The view model gets its current date from whatever CurrentDateProvider the scope
        // defines, not from a clock read in this factory.
        val currentDateProvider = scope.get<CurrentDateProvider>()
        val contextInteractor = scope.get<ContextInteractor>()
        val vpnStatusRepository = scope.get<VpnStatusRepository>()
        val apiCreator = scope.get<Moshi>()

        return OperationsViewModel(
            operationsInteractor,
            hapticInteractor,
            analyticsInteractor,
            currentDateProvider,
            appActivityViewModel,
            contextInteractor,
            vpnStatusRepository,
            apiCreator
        )
    }

}
