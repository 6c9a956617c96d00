/*
 * Supplies a Koin definition that builds a WalletLogger from one dependency resolved by type.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import walletlogging.WalletLogger

internal object WalletRegistration {
    val instance: Scope.(ParametersHolder) -> WalletLogger =
        { parameters: ParametersHolder ->
            WalletLogger(get())
        }
}
