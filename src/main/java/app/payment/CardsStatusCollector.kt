/*
 * Feeds each CardsStatus emitted by the flow into a CartRefreshLambda built from the repository
 * and context, suspending until collection ends.
 */
package app.payment

import android.content.Context

class CardsStatusCollector(
    private val serviceHolder: kotlinx.coroutines.flow.Flow<CardsStatus>,
    private val idInit: CardsRepository,
    private val bindingOwner: Context,
) {
    suspend fun collect() {
        serviceHolder.collect(CartRefreshLambda(idInit, bindingOwner))
    }
}
