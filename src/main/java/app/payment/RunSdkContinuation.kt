package app.payment

import kotlin.jvm.internal.Ref
import spay.sdk.SPaySdkApp

/**
 * Writes into the caller's Ref so the result outlives this suspend call.
 */
private suspend fun runSdk(
    result: Ref.ObjectRef<Any?>,
    method: SPaySdkApp,
    trackingParameters: (Any?) -> Unit
) {
    // Stores the SDK call's result in the shared reference.
    result.element = method.a(trackingParameters)
}
