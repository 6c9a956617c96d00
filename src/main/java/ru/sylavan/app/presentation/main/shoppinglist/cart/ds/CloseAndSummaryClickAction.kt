/*
 * Click handler that first closes every revealed cart row through the fragment, then passes the
 * current summary, which may be null, to onSummary.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import ru.sylavan.app.domain.model.order.Summary
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.contract.CartContract

class CloseAndSummaryClickAction(
    private val onSummary: Function1<Summary?, Unit>,
    private val cartFragment: CartFragmentDS,
    private val uiState: CartContract.UiState,
) : () -> Unit {
    override fun invoke() {
        cartFragment.closeAllRevealedItems()
        onSummary.invoke(uiState.summary)
    }
}
