package ru.sylavan.app.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.OldEcomAnalyticsInteractor
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.main.catalog.productlist.TallaRioParameters
import ru.sylavan.app.presentation.main.catalog.productlist.tallario.list.TallaRioListViewModelDS

/**
 * Factory for creating TallaRioListViewModelDS instances
 * This factory provides instances of TallaRioListViewModelDS with all required dependencies
 */
val TallaRioListViewModelFactory = { scope: Scope, params: ParametersHolder ->
    val (scopeCoroutine: CoroutineScope, offerParams: TallaRioParameters, activityModel: AppActivityViewModel) = params

    TallaRioListViewModelDS(
        scopeCoroutine,
        activityModel,
        offerParams,
        scope.get<CatalogInteractor>(),
        scope.get<ContextInteractor>(),
        scope.get<AnalyticsInteractor>(),
        scope.get<HapticInteractor>(),
        scope.get<CartManageHelper>(),
        scope.get<CachedContextRepository>(),
        scope.get<EcomAnalyticsInteractor>(),
        scope.get<OldEcomAnalyticsInteractor>(),
        scope.get<AuthTokenInteractor>(),
    )
}
