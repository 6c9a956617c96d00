/*
 * Sets isLoading to false through SearchFragmentDS.setLoadingState only when listState.i.a()
 * returns false; otherwise leaves it alone.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.runtime.MutableState
import n1.g0_2

suspend fun LoadingStateCoroutine(
    listState: g0_2,
    isLoading: MutableState<Boolean>,
) {
    if (!listState.i.a()) {
        SearchFragmentDS.setLoadingState(isLoading, false)
    }
}
