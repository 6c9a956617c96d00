package app.payment

import android.content.Context

class CardsStatusCollector(
    private val serviceHolder: kk.g_2<CardsStatus>,
    private val idInit: CardsRepository,
    private val bindingOwner: Context,
) {
    suspend fun collect() {
        // Each collected cards status goes to a handler built from the repository and the context.
        serviceHolder.collect(CartRefreshLambda(idInit, bindingOwner))
    }
}
