/*
 * Bridges SDK initialization to a readiness callback. A config error reports not-ready with its
 * message. Success runs the SDK readiness check against the stored context and passes that result
 * on.
 */
package app.payment

import android.content.Context
import spay.sdk.PaymentLauncher
import spay.sdk.api.InitializationResult
import spay.sdk.api.SdkReadyCheckResult

class InitResultHandler(
    private val callback: (SdkReadyCheckResult) -> Unit,
    private val sdk: PaymentLauncher,
    private val context: Context
) : (InitializationResult) -> Unit {
    override fun invoke(result: InitializationResult) {
        // Any other initialization result falls to the else branch, so this handler does not call
        // the callback for it.
        when (result) {
            is InitializationResult.ConfigError ->
                callback(SdkReadyCheckResult.NotReady(result.message))

            InitializationResult.Success ->
                callback(sdk.checkReady(context))

            else -> Unit
        }
    }
}
