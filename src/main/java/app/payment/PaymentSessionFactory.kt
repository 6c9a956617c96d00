/*
 * Assembles a ClearSdkUtil on demand. Each call to get pulls one object from each of six providers
 * and two factories. It then passes them to the ClearSdkUtil constructor in a fixed order. Nothing
 * is cached here, so every call builds a new ClearSdkUtil.
 */
package app.payment

import di.DependencyProvider
import inject.Provider

class PaymentSessionFactory(
    module: PaymentModule,
    private val dataContractProvider: Provider<SPayDataContract>,
    private val storageProvider: Provider<SPayStorage>,
    private val featuresHandlerProvider: Provider<FeatureFlagRegistry>,
    private val authHandlerProvider: Provider<AuthHandler>,
    private val cookieHandlerProvider: Provider<SetCookieHandler>,
    private val seamlessAuthFeatureProvider: Provider<SPayAppTokenChecker>,
    private val clearPaymentFeatureFactory: FeatureFactory,
    private val extraFeatureFactory: ExtraFactory,
) : DependencyProvider<ClearSdkUtil> {
    /**
     * Every provider and factory is queried again on each call. Whether two ClearSdkUtil objects
     * share dependencies therefore depends on what those sources return.
     */
    override fun get(): ClearSdkUtil {
        val dataContract = dataContractProvider.get()
        val storage = storageProvider.get()
        val featuresHandler = featuresHandlerProvider.get()
        val authHandler = authHandlerProvider.get()
        val cookieHandler = cookieHandlerProvider.get()
        val seamlessAuthFeature = seamlessAuthFeatureProvider.get()
        val clearPaymentFeature = clearPaymentFeatureFactory.get()
        val extraFeature = extraFeatureFactory.get()
        return ClearSdkUtil(dataContract, storage, featuresHandler, authHandler, cookieHandler, seamlessAuthFeature, clearPaymentFeature, extraFeature)
    }
}
