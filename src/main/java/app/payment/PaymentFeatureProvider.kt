/*
 * Dependency provider that builds a new payment feature on every get call. It first fetches the
 * context, network module and features handler, whatever the mode.
 */
package app.payment

import android.content.Context
import app.di.DependencyProvider

class PaymentFeatureProvider(
    module: PaymentModule,
    private val contextProvider: DependencyProvider,
    private val networkModuleProvider: qg.a_2<*>,
    private val sdkFactory: ProfileFactory,
    private val featuresHandlerProvider: qg.a_2<*>,
) : DependencyProvider {

    override fun get(): Any {
        val context = contextProvider.get() as Context
        val sdkRepository = networkModuleProvider.get() as LazyNetworkModule
        val paymentFeatureConfig = PaymentFeatureConfig()
        val featuresHandler = featuresHandlerProvider.get() as FeaturesHandler
        // Mode 5 yields PaymentFeatureImpl with a new config; any other mode yields
        // PaymentFeatureFallback over the network module.
        return if (SdkConfig.sdkMode == 5) {
            PaymentFeatureImpl(context, paymentFeatureConfig, featuresHandler)
        } else {
            PaymentFeatureFallback(sdkRepository, featuresHandler)
        }
    }
}
