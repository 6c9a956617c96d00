/*
 * Collects the profile flow into a SpannableTextEmitter built for the host, suspending until the
 * flow completes.
 */
package app.payment

import kotlinx.coroutines.flow.Flow

class ProfileFlowCollector(
    private val profileFlow: Flow<Any?>,
    private val profileHost: NavigatorProvider,
) {
    suspend fun collectProfile() {
        profileFlow.collect(
            SpannableTextEmitter(profileHost),
        )
    }
}
