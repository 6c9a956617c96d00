/*
 * By action code, 0 calls manuallyTrackScreenOpen on the order detail fragment and any other code
 * calls a String callback with an empty string.
 */
package onlineorder

import ru.sylavan.app.presentation.order.detail.online_order.OnlineOrderDetailFragment

class ManualTrackLambda(
  private val receiver: Any,
  private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {(receiver as OnlineOrderDetailFragment).manuallyTrackScreenOpen()
            }
            else -> {(receiver as (String) -> Unit).invoke("")
            }
        }
    }
}
