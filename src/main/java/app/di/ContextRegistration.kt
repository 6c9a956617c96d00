/*
 * Supplies a Koin definition that builds PayWalletPasses from one dependency resolved by its
 * constructor parameter type.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.wallet.pay.PayWalletPasses

internal object ContextRegistration {
    val instance: Scope.(ParametersHolder) -> PayWalletPasses =
        { parameters: ParametersHolder ->
            PayWalletPasses(get())
        }
}
