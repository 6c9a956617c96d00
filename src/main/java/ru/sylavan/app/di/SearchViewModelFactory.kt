/*
 * Assembles a SearchViewModelDS for Koin from four positional values supplied by the caller and
 * ten dependencies resolved from the scope. The caller's values are the activity view model,
 * query, search mode and coroutine scope. These are passed first, in the same order they were
 * read, followed by the scope-resolved interactors, the repository and the cart helper.
 */
package ru.sylavan.app.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.OldEcomAnalyticsInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.config.ConfigInteractor
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.search.SearchInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.search.ds.SearchMode
import ru.sylavan.app.presentation.search.ds.SearchViewModelDS

object SearchViewModelFactory: Function2<Scope, ParametersHolder, SearchViewModelDS> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchViewModelDS {

        // Callers must pass exactly this order: AppActivityViewModel at index 0, query String at
        // 1, SearchMode at 2, CoroutineScope at 3. Swapping two values of different types makes elementAt
        // throw; a missing index also throws.
        val appActivityViewModel = parameters.elementAt<AppActivityViewModel>(0, AppActivityViewModel::class)
        // The query string is forwarded as given, with no trimming or empty check here, so an
        // empty query reaches the view model unchanged.
        val query = parameters.elementAt<String>(1, String::class)
        val searchMode = parameters.elementAt<SearchMode>(2, SearchMode::class)
        // The CoroutineScope instance comes from the caller rather than the scope, so each view model uses
        // whatever instance that caller supplies.
        val coroutineScope = parameters.elementAt<CoroutineScope>(3, CoroutineScope::class)
        // Each scope.get below throws if the type has no definition in the Koin scope, and then no
        // view model is created.
        val searchInteractor = scope.get<SearchInteractor>()
        val analyticsInteractor = scope.get<AnalyticsInteractor>()
        val cartManageHelper = scope.get<CartManageHelper>()
        val ecomAnalyticsInteractor = scope.get<EcomAnalyticsInteractor>()
        val oldEcomAnalyticsInteractor = scope.get<OldEcomAnalyticsInteractor>()
        val cachedContextRepository = scope.get<CachedContextRepository>()
        val contextInteractor = scope.get<ContextInteractor>()
        val catalogInteractor = scope.get<CatalogInteractor>()
        val hapticInteractor = scope.get<HapticInteractor>()
        val configInteractor = scope.get<ConfigInteractor>()

        // Arguments keep the exact read order, so a change to the SearchViewModelDS signature
        // needs matching changes both here and in the positional reads above, and callers must
        // follow the new order too.
        return SearchViewModelDS(
            appActivityViewModel,
            query,
            searchMode,
            coroutineScope,
            searchInteractor,
            analyticsInteractor,
            cartManageHelper,
            ecomAnalyticsInteractor,
            oldEcomAnalyticsInteractor,
            cachedContextRepository,
            contextInteractor,
            catalogInteractor,
            hapticInteractor,
            configInteractor
        )

    }

}
