/*
 * Calls manuallyTrackScreenOpen on one of two fragment types chosen by action code: 0 casts to
 * OnlineOrderDetailFragment, any other value to PeldaLiaFragment.
 */
package onlineorder

import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment
import ru.sylavan.app.presentation.order.detail.online_order.OnlineOrderDetailFragment

class TrackScreenLambda(
  private val receiver: BaseFragment<*>,
  private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            // A receiver whose type does not match the code throws ClassCastException.
            0 -> {(receiver as OnlineOrderDetailFragment).manuallyTrackScreenOpen()
            }
            else -> {(receiver as PeldaLiaFragment).manuallyTrackScreenOpen()
            }
        }
    }
}
