/*
 * Assembles a HomeViewModel for Koin from five positional values supplied by the caller and
 * twenty-two dependencies resolved from the scope. The caller supplies the coroutine scope, the
 * activity and bottom-navigation view models, a Boolean flag and a scenario string. Everything
 * else comes from scope definitions, including a Moshi instance. All values then go to the
 * constructor in its own argument order, which is not the order they were read in.
 */
package ru.sylavan.app.di

import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.PushTokenInteractor
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.OldEcomAnalyticsInteractor
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.balance.BalanceInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.home.HomeInteractor
import ru.sylavan.app.domain.messages.MessagesInteractor
import ru.sylavan.app.domain.opearations.OperationsInteractor
import ru.sylavan.app.domain.promotions.PromotionsInteractor
import ru.sylavan.app.domain.recipes.RecipesInteractor
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.domain.repository.RootCheckerRepository
import ru.sylavan.app.domain.repository.VpnStatusRepository
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.presentation.main.general.home.HomeViewModel

/**
 * The object holds no state, so each invoke call resolves its dependencies again and returns a new
 * HomeViewModel.
 */
object HomeViewModelFactory: Function2<Scope, ParametersHolder, HomeViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeViewModel {

        // Caller order is CoroutineScope at index 0, AppActivityViewModel at 1, BottomNavViewModel at 2,
        // Boolean at 3, scenario String at 4. elementAt throws on a missing index or a type
        // mismatch.
        val coroutineScope = parameters.elementAt<CoroutineScope>(0, CoroutineScope::class)
        val appActivityViewModel = parameters.elementAt<AppActivityViewModel>(1, AppActivityViewModel::class)
        val bottomNavViewModel = parameters.elementAt<BottomNavViewModel>(2, BottomNavViewModel::class)
        // The flag and scenario at indices 3 and 4 are passed through untouched, and this factory
        // does not inspect them.
        val shouldSpendHotFirstLoadTimestamp = parameters.elementAt<Boolean>(3, Boolean::class)
        val scenario = parameters.elementAt<String>(4, String::class)
        // Each scope.get below looks up one type in the Koin scope, and if any type has no
        // definition the lookup throws and no view model is created. Adding a constructor
        // dependency therefore also needs a matching definition.
        val userInteractor = scope.get<UserInteractor>()
        val authTokenInteractor = scope.get<AuthTokenInteractor>()
        val cartManageHelper = scope.get<CartManageHelper>()
        val storesInteractor = scope.get<StoresInteractor>()
        val hapticInteractor = scope.get<HapticInteractor>()
        val messagesInteractor = scope.get<MessagesInteractor>()
        val recipesInteractor = scope.get<RecipesInteractor>()
        val homeInteractor = scope.get<HomeInteractor>()
        val catalogInteractor = scope.get<CatalogInteractor>()
        val analyticsInteractor = scope.get<AnalyticsInteractor>()
        val pushTokenInteractor = scope.get<PushTokenInteractor>()
        val promotionsInteractor = scope.get<PromotionsInteractor>()
        val operationsInteractor = scope.get<OperationsInteractor>()
        val balanceInteractor = scope.get<BalanceInteractor>()
        val ecomAnalyticsInteractor = scope.get<EcomAnalyticsInteractor>()
        val oldEcomAnalyticsInteractor = scope.get<OldEcomAnalyticsInteractor>()
        val cachedContextRepository = scope.get<CachedContextRepository>()
        val configRepository = scope.get<ConfigRepository>()
        val rootCheckerRepository = scope.get<RootCheckerRepository>()
        // Moshi is resolved by type and kept under the name apiCreator, which is also the name it
        // is passed under below.
        val apiCreator = scope.get<Moshi>()
        val contextInteractor = scope.get<ContextInteractor>()
        val vpnStatusRepository = scope.get<VpnStatusRepository>()

        // Argument order here follows the HomeViewModel signature, so the coroutine scope read
        // from index 0 goes fifth, after the scenario string. Any edit to this list or to the
        // reads above must be checked against the constructor rather than against the read order.
        return HomeViewModel(
            appActivityViewModel,
            bottomNavViewModel,
            shouldSpendHotFirstLoadTimestamp,
            scenario,
            coroutineScope,
            userInteractor,
            authTokenInteractor,
            cartManageHelper,
            storesInteractor,
            hapticInteractor,
            messagesInteractor,
            recipesInteractor,
            homeInteractor,
            catalogInteractor,
            analyticsInteractor,
            pushTokenInteractor,
            promotionsInteractor,
            operationsInteractor,
            balanceInteractor,
            ecomAnalyticsInteractor,
            oldEcomAnalyticsInteractor,
            cachedContextRepository,
            configRepository,
            rootCheckerRepository,
            apiCreator,
            contextInteractor,
            vpnStatusRepository
        )
    }

}
