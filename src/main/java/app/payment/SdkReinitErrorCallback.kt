/*
 * When the SDK is reinitialized, reports a configuration error through the merchant's
 * initialization callback.
 */
package app.payment

import app.pay.spay.SdkNotInitializedException
import spay.sdk.SPaySdkApp
import spay.sdk.api.InitializationResult

class SdkReinitErrorCallback(private val app: SPaySdkApp) : Function0<Unit> {
    override fun invoke() {
        // Throws SdkNotInitializedException if no config is stored, since there is then no
        // callback to report through; the cast needs an SdkInitConfigHolder.
        val merchantConfig =
            (app.sPaySdkMerchantOptionsRepository as SdkInitConfigHolder).sdkInitConfig
                ?: throw SdkNotInitializedException

        merchantConfig.initializationResult.invoke(
            InitializationResult.ConfigError(
                "SPaySdkApp initialize with exception : merchantConfig is null on reinitialization. Please initialize SDK again."
            )
        )
    }
}
