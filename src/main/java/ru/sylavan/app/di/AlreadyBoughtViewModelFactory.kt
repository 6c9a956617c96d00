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
import ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds.AlreadyBoughtViewModelDS

/**
 * Expects two positional parameters, CoroutineScope first and the activity model second; swapping them fails
 * the typed destructuring at runtime. The nine scoped dependencies are passed in the order the
 * AlreadyBoughtViewModelDS constructor declares them.
 */
val AlreadyBoughtViewModelFactory = { _scope: Scope, params: ParametersHolder ->
    val (scopeHolder: CoroutineScope, activityModel: AppActivityViewModel) = params
    AlreadyBoughtViewModelDS(
        scopeHolder,
        activityModel,
        _scope.get<CatalogInteractor>(),
        _scope.get<ContextInteractor>(),
        _scope.get<AnalyticsInteractor>(),
        _scope.get<HapticInteractor>(),
        _scope.get<CartManageHelper>(),
        _scope.get<CachedContextRepository>(),
        _scope.get<EcomAnalyticsInteractor>(),
        _scope.get<OldEcomAnalyticsInteractor>(),
        _scope.get<AuthTokenInteractor>(),
    )
}
