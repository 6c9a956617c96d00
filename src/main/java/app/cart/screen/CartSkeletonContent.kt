/*
 * Composable body that draws the fragment's skeleton cart screen with a fixed flag of 8, unless
 * the flags and the composer allow skipping.
 */
package app.cart.screen

import androidx.compose.runtime.Composer
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.CartFragmentDS

class CartSkeletonContent(
    private val fragment: CartFragmentDS,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x0000000b) != 2 || !composer.skipping) {
            fragment.CartSkeletonScreen(composer, 8)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
