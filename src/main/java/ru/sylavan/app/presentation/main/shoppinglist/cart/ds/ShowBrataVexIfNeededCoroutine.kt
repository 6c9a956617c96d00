/*
 * A suspend function object that reads diffState's list at the moment it runs, not when it is
 * built, and passes it to the fragment's showBrataVexIfNeeded.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ShowBrataVexIfNeededCoroutine(
    private val cartFragment: CartFragmentDS,
    private val diffState: MutableState<List<LocalCartGroupProductModel>>
) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            val value = diffState.value
            cartFragment.showBrataVexIfNeeded(value)
        }

}
