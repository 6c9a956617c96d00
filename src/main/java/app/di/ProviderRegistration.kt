/*
 * Builds a CrashlyticsTracker from an AppStore captured at construction and one dependency
 * resolved from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.deeplink.AppStore
import app.crashlytics.CrashlyticsTracker

internal class ProviderRegistration(
    private val provider: AppStore
) : (Scope, ParametersHolder) -> CrashlyticsTracker {
    /**
     * Parameters are ignored, and the same AppStore is reused for every instance built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CrashlyticsTracker {
        return CrashlyticsTracker(
            provider,
            scope.get()
        )
    }
}
