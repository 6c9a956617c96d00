/*
 * Collects a flow into a StateCollector built for the fragment, suspending until the flow
 * completes.
 */
package app.payment

import kotlinx.coroutines.flow.Flow

suspend inline fun Flow<Any?>.CollectCoroutine(fragment: BnplPartsOrderFragment) = collect(StateCollector(fragment))
