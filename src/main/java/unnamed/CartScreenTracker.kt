/*
 * Callback that asks the wrapped cart fragment to track its screen open.
 */
package unnamed

import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.CartFragmentDS

class CartScreenTracker(
  val fragment:CartFragmentDS
):Function0<Unit> {
  override fun invoke() {
    this.fragment.manuallyTrackScreenOpen()
  }
}
