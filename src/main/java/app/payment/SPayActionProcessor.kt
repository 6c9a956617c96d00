/*
 * Handles an OTP creation event by running a CreateOtpBlock on the dispatcher the caller supplies.
 */
package app.payment

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class SPayActionProcessor(
    private val sPayRepository: ExtraFeature,
    private val sPaySdkReducer: SPaySdkReducer
) : BaseActionProcessor() {
    override suspend fun process(event: Any?, context: CoroutineDispatcher) {
        // Any other event type makes this cast throw ClassCastException.
        val params = event as CreateOtpSdkUseCaseParams
        withContext(context) {
            // supervisorScope waits for all of its children and keeps one failing child from
            // cancelling the others.
            supervisorScope {
                CreateOtpBlock(this@SPayActionProcessor, params, context).invoke()
            }
        }
    }
}
