/*
 * Wraps the screen's CalvoRiaScreen composable in a class that can be called like a function. It
 * forwards the modifier and the store's name, address and phone to that composable.
 */
package app.calvoria.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.product.calvoria.ds.CalvoRiaFragmentDS

class CalvoRiaScreenContent(
    private val screen: CalvoRiaFragmentDS,
    private val modifier: Modifier,
    private val storeName: String,
    private val storeAddress: String,
    private val storePhone: String,
    private val changedFlags: Int,
    private val defaultFlags: Int
) {
    /**
     * Because invoke is an operator, callers inside a composition run an instance as content().
     */
    @Composable
    operator fun invoke() {
        screen.CalvoRiaScreen(
            modifier,
            storeName,
            storeAddress,
            storePhone
        )
    }
}
