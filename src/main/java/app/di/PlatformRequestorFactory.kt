/*
 * Builds a PlatformConsistenceProvider from an AppStore fixed when the factory is constructed,
 * plus a serviceResolver looked up by type in the Koin scope on each invocation; the parameters
 * are ignored.
 */
package app.di

import app.deeplink.AppStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import platform.PlatformConsistenceProvider

internal class PlatformRequestorFactory(private val pushRouter: AppStore) :
    (Scope, ParametersHolder) -> PlatformConsistenceProvider {
    override fun invoke(scope: Scope, params: ParametersHolder): PlatformConsistenceProvider {
        return PlatformConsistenceProvider(
            appStore = pushRouter,
            serviceResolver = scope.get(),
        )
    }
}
