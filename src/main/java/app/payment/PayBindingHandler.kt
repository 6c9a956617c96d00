package app.payment

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import spay.sdk.domain.model.request.PayBindingRequestBody

internal class PayBindingHandler(
    val sPayRepository: ExtraFeature,
    val sPaySdkReducer: SPaySdkReducer,
) : BaseHandler<PayBindingRequestBody>() {

    override suspend fun handle(body: PayBindingRequestBody, dispatcher: CoroutineDispatcher) {
        // supervisorScope keeps a failing child of the launcher from cancelling its siblings;
        // withContext still waits for all of them.
        withContext(dispatcher) {
            supervisorScope {
                // Passes the same dispatcher on so work started by the launcher runs on the caller's
                // chosen dispatcher.
                BindingRequestLauncher(this@PayBindingHandler, body, dispatcher).launch()
            }
        }
    }
}
