package ru.sylavan.app.presentation.search.ds

import androidx.compose.runtime.MutableState as t1_2

suspend fun QuantityUpdateCoroutine(
    state: t1_2<String?>,
    fragment: SearchFragmentDS,
) {
    // A null id means there is no pending quantity update, so nothing is refreshed.
    val productId = SearchFragmentDS.getQuantityUpdateId(state)
    if (productId != null) {
        fragment.viewModel.updateQuantityAndRefreshSequentially(productId)
    }
}
