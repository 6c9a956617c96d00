/*
 * Creates the AppActivityViewModel by resolving all fifteen constructor dependencies from the Koin
 * scope, and reads no caller parameters. Each scope.get looks up a definition by type, so every
 * listed type must be registered in the graph visible from this scope, or creation fails. The
 * arguments are positional, so their order here must match the view model's constructor.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.platform.ServiceResolver
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.card.CardsInteractor
import ru.sylavan.app.domain.config.ConfigInteractor
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.logout.LogoutInteractor
import ru.sylavan.app.domain.messages.MessagesInteractor
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.rating.RatingInteractor
import ru.sylavan.app.util.CurrentDateProvider

class AppActivityViewModelFactory : Function2<Scope, ParametersHolder, AppActivityViewModel> {

    companion object {
        @JvmField
        val instance = AppActivityViewModelFactory()
    }

    /**
     * A new view model is built on each call. Whether that result is then shared depends on how
     * this factory is registered with Koin.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppActivityViewModel =
        AppActivityViewModel(
            scope.get<UserInteractor>(),
            scope.get<LogoutInteractor>(),
            scope.get<ConfigInteractor>(),
            scope.get<RatingInteractor>(),
            scope.get<MessagesInteractor>(),
            scope.get<AnalyticsInteractor>(),
            scope.get<CurrentDateProvider>(),
            scope.get<AuthTokenInteractor>(),
            scope.get<ContextInteractor>(),
            scope.get<StoresInteractor>(),
            scope.get<CartManageHelper>(),
            scope.get<ConfigRepository>(),
            scope.get<CardsInteractor>(),
            scope.get<CachedContextRepository>(),
            scope.get<ServiceResolver>()
        )
}
