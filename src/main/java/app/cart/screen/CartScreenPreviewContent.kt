/*
 * Composable lambda that draws the fragment's cart screen preview, ignoring the flags it is called
 * with and using the stored changed value.
 */
package app.cart.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.CartFragmentDS

class CartScreenPreviewContent(
    private val fragment: CartFragmentDS,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, value: Int) {
        // Bit 1 is always forced on: stored 6 becomes 7, and 1 stays 1.
        val flags = updateChangedFlags(changed or 0x00000001)
        fragment.CartScreenPreview(composer, flags)
    }
}
