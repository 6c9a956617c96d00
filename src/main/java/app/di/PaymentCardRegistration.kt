/*
 * Builds an InAppUpdateManager from two caller-supplied callbacks, an AppStore captured at
 * construction, one dependency from the scope and the Android context.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.deeplink.AppStore
import app.update2.InAppUpdateManager

internal class PaymentCardRegistration(
    private val provider: AppStore
) : (Scope, ParametersHolder) -> InAppUpdateManager {
    /**
     * Taking the Scope as the first argument matches Koin's Scope.(ParametersHolder) -> T
     * definition type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): InAppUpdateManager {
        return InAppUpdateManager(
            parameters.get<() -> Unit>(0),
            parameters.get<() -> Unit>(1),
            provider,
            scope.get(),
            scope.androidContext()
        )
    }
}
