/*
 * Collects a flow into a TermsTextEmitter built around the phone number fragment, suspending until
 * the flow completes.
 */
package app.payment

import kotlinx.coroutines.flow.Flow

internal class FlowCollectCoroutine(
    private val instance: Flow<*>,
    private val fragment: PhoneNumberFragment
) {
    suspend operator fun invoke() {
        instance.collect(
                TermsTextEmitter(
                        fragment
                )
        )
    }
}
