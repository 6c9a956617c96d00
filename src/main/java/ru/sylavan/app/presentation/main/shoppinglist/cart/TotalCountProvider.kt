/*
 * Supplies the total count label from a captured UiState snapshot, formatting the header's product
 * count through the fragment.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import kotlin.jvm.functions.Function0

private class TotalCountProvider(
    private val fragment: ShoppingListMainFragmentDS,
    private val state: ShoppingListContract.UiState
) : Function0<String> {
    override fun invoke(): String {
        // Without a header item the count is 0, which getTotalCountString still formats.
        val totalCount = state.listHeaderItem?.productCount ?: 0
        return fragment.getTotalCountString(totalCount)
    }
}
