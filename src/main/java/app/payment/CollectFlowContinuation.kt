/*
 * Collects the given flow into a new StateCollector built from the payload, suspending until the
 * flow completes.
 */
package app.payment

import kotlinx.coroutines.flow.Flow

private suspend fun collectFlow(
    method: Flow<Any?>,
    payCallback: PayPayload
) {
    method.collect(
        StateCollector(payCallback)
    )
}
