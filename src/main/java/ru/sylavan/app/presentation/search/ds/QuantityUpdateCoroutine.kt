/*
 * Reads a product id from state via SearchFragmentDS.getQuantityUpdateId and, when non-null, has
 * the view model update that quantity.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.runtime.MutableState

suspend fun QuantityUpdateCoroutine(
    state: MutableState<String?>,
    fragment: SearchFragmentDS,
) {
    val productId = SearchFragmentDS.getQuantityUpdateId(state)
    if (productId != null) {
        fragment.viewModel.updateQuantityAndRefreshSequentially(productId)
    }
}
