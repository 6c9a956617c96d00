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
import ru.sylavan.app.domain.promotions.PromotionsInteractor
import ru.sylavan.app.domain.recipes.RecipesInteractor
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.repository.VpnStatusRepository
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainViewModel
import ru.sylavan.app.presentation.navigation.AppNavigator
import com.squareup.moshi.Moshi

/**
 * Parameter order is CoroutineScope, activity model, bottom nav model, matching the destructuring types; a
 * missing or mistyped entry fails at runtime when the factory runs. The fifteen scoped
 * dependencies follow in FavoritesMainViewModel constructor order, including Moshi last, and each
 * must be registered in the scope. Resolution happens on every invocation, so each call builds a
 * new view model.
 */
val FavoritesMainViewModelFactory = { _scope: Scope, params: ParametersHolder ->
    val (globalScopeVM: CoroutineScope, activityVM: AppActivityViewModel, bnVM: BottomNavViewModel) = params

    FavoritesMainViewModel(
        globalScopeVM,
        activityVM,
        bnVM,
        _scope.get<AppNavigator>(),
        _scope.get<AuthTokenInteractor>(),
        _scope.get<StoresInteractor>(),
        _scope.get<AnalyticsInteractor>(),
        _scope.get<CatalogInteractor>(),
        _scope.get<HapticInteractor>(),
        _scope.get<CartManageHelper>(),
        _scope.get<RecipesInteractor>(),
        _scope.get<PromotionsInteractor>(),
        _scope.get<EcomAnalyticsInteractor>(),
        _scope.get<OldEcomAnalyticsInteractor>(),
        _scope.get<ContextInteractor>(),
        _scope.get<CachedContextRepository>(),
        _scope.get<VpnStatusRepository>(),
        _scope.get<Moshi>(),
    )
}
