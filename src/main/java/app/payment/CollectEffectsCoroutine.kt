/*
 * Collects a flow into an EffectCollector for the host, suspending until the flow completes.
 */
package app.payment

import kotlinx.coroutines.flow.Flow

suspend inline fun Flow<Any?>.CollectEffectsCoroutine(host: EffectHost) = collect(EffectCollector(host))
