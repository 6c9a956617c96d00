/*
 * Dagger factory that reads five dependencies from their providers and builds a new ServiceImpl
 * from them on each get(). Each provider is read once per call, so the providers' own scoping
 * decides whether these dependencies are shared.
 */
package app.payment

import dagger.internal.Factory
import javax.inject.Provider

class ServiceFactory(
    module: SPayModule,
    val featuresHandlerProvider: Provider<FeaturesHandler>,
    val sPayDataContractProvider: Provider<SPayDataContract>,
    val sPayStorageProvider: Provider<SPayStorage>,
    val helperManagerProvider: Provider<HelperManager>,
    val merchantOptionsRepositoryProvider: Provider<SPaySdkMerchantOptionsRepository>,
) : Factory<Any> {
    override fun get(): Any {
        // Any cast throws ClassCastException if a provider yields an unexpected type, and no
        // ServiceImpl is built.
        val featuresHandler = featuresHandlerProvider.get() as FeaturesHandler
        val sPayDataContract = sPayDataContractProvider.get() as SPayDataContract
        val sPayStorage = sPayStorageProvider.get() as SPayStorage
        val helperManager = helperManagerProvider.get() as HelperManager
        val merchantOptionsRepository = merchantOptionsRepositoryProvider.get() as SPaySdkMerchantOptionsRepository
        // Argument order must follow the ServiceImpl constructor.
        return ServiceImpl(featuresHandler, sPayDataContract, sPayStorage, helperManager, merchantOptionsRepository)
    }
}
