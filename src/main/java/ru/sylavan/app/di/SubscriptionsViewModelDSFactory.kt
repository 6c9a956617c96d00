/*
 * Builds the subscriptions view model for Koin from two positional scope lookups, each typed by
 * its constructor parameter; passed parameters are ignored.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.profile.subscriptions.ds.SubscriptionsViewModelDS

class SubscriptionsViewModelDSFactory : (Scope, ParametersHolder) -> SubscriptionsViewModelDS {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscriptionsViewModelDS {
        return SubscriptionsViewModelDS(scope.get(), scope.get())
    }
}
