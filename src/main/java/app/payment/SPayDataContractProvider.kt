/*
 * Dagger factory that takes the SPayDataContract from its provider and wraps it in a new
 * SPayDataState on each get().
 */
package app.payment

import dagger.internal.Factory
import javax.inject.Provider

class SPayDataContractProvider(
    module: SPayModule,
    val sPayDataContractProvider: Provider<SPayDataContract>,
) : Factory<Any> {
    override fun get(): Any {
        val sPayDataContract = sPayDataContractProvider.get() as SPayDataContract
        return SPayDataState(sPayDataContract)
    }
}
