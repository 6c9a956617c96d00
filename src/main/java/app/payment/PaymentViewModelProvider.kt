/*
 * Dagger factory that builds a new PaymentViewModelImpl on each get(). It takes the config API,
 * screen store, data contract and metric facade from the injected factories and provider, and
 * creates its own ErrorMapper and PaymentTracker instances.
 */
package app.payment

import dagger.internal.Factory
import javax.inject.Provider

class PaymentViewModelProvider(
    module: PaymentModule,
    val configApiFactory: ConfigApiFactory,
    val errorMapperFactory: ErrorMapperFactory,
    val screenStoreFactory: ScreenStoreFactory,
    val sPayDataContractProvider: Provider<SPayDataContract>,
    val metricFacadeFactory: MetricFacadeFactory,
) : Factory<Any> {
    override fun get(): Any {
        val networkAdapter = configApiFactory.get() as ConfigApi
        // Each get() builds two separate ErrorMapper instances, passed as the second and sixth
        // constructor arguments.
        val errorMapper = ErrorMapper()
        val screenStore = screenStoreFactory.get() as ScreenStore
        val sPayDataContract = sPayDataContractProvider.get() as SPayDataContract
        val errorMapper2 = ErrorMapper()
        val paymentTracker = PaymentTracker()
        val metricFacade = metricFacadeFactory.get() as MetricFacade
        // Argument order must follow the PaymentViewModelImpl constructor; metricFacade goes third
        // although it is resolved last.
        return PaymentViewModelImpl(
            networkAdapter, errorMapper, metricFacade, screenStore, sPayDataContract, errorMapper2, paymentTracker
        )
    }
}
