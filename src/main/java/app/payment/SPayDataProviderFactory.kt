/*
 * A Dagger factory that builds an SPayDataStore on every get, taking the repository and data
 * contract from their providers at the moment of that call.
 */
package app.payment

import dagger.internal.Factory
import javax.inject.Provider

internal class SPayDataStoreFactory(
    dependencies: SPayDependencies,
    private val repositoryProvider: Provider<SPayRepository>,
    private val dataContractProvider: Provider<SPayDataContract>
) : Factory<SPayDataStore> {

    override fun get(): SPayDataStore = SPayDataStore(
        repositoryProvider.get(),
        dataContractProvider.get()
    )
}
