/*
 * Dagger factory that takes an SPaySdkReducer from its provider and wraps it in a new
 * SPaySdkReducerHolder on each get().
 */
package app.payment

import dagger.internal.Factory
import javax.inject.Provider

class SPaySdkReducerProvider(
    module: MethodModule,
    val sPaySdkReducerProvider: Provider<SPaySdkReducer>,
) : Factory<Any> {
    override fun get(): Any {
        val sPaySdkReducer = sPaySdkReducerProvider.get() as SPaySdkReducer
        return SPaySdkReducerHolder(sPaySdkReducer)
    }
}
