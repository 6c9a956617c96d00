/*
 * Wraps a call to CartProductViewDSPreview as a (Composer, Int) function that can be invoked later
 * with flags saved at construction.
 */
package lanvorio

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.views.CartProductViewDSPreview

class LanvoRioLambda(
    private val flags: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(p1: Composer, p2: Int) {
    // The stored flags get their lowest bit set and then pass through updateChangedFlags before
    // the call.
    CartProductViewDSPreview(p1, updateChangedFlags(flags or 1))
  }
}
