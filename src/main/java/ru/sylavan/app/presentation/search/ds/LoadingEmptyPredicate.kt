/*
 * True when listState.i.a() is true and SearchFragmentDS.getLoadingState reports isLoading as
 * false; evaluated afresh on each invoke.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.runtime.MutableState
import n1.g0_2

class LoadingEmptyPredicate(
    private val listState: g0_2,
    private val isLoading: MutableState<Boolean>,
) : Function0<Boolean> {

    override fun invoke(): Boolean =
        listState.i.a() && !SearchFragmentDS.getLoadingState(isLoading)
}
