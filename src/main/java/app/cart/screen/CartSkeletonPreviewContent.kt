/*
 * Composable lambda that draws the skeleton screen preview, ignoring its value argument and using
 * the stored changed value.
 */
package app.cart.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.CartFragmentDS

class CartSkeletonPreviewContent(
    private val fragment: CartFragmentDS,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, value: Int) {
        // Bit 1 is always forced on: stored 4 becomes 5.
        val flags = updateChangedFlags(changed or 0x00000001)
        fragment.CartSkeletonScreenPreview(composer, flags)
    }
}
