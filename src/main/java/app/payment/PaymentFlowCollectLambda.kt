package app.payment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Parameter scope is not used; collection runs in the caller's coroutine until the flow completes.
 */
internal suspend fun collectPaymentFlow(
    flow: Flow<*>,
    sessionState: SessionState,
    paymentViewModelHolder: PaymentViewHolder,
    scope: CoroutineScope,
) {
    val collector = PromoBannerCollector(sessionState, paymentViewModelHolder)
    flow.collect(collector)
}
