/*
 * By action code, a click either adds all order products to favorites through the fragment's view
 * model (0) or runs a plain callback (any other value).
 */
package onlineorder

import android.view.View
import ru.sylavan.app.presentation.order.detail.online_order.OnlineOrderDetailFragment

class ProfileClickListener(
  private val receiver: Any,
  private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {(receiver as OnlineOrderDetailFragment).viewModel.addAllProductToFavorite()
            }
            else -> {(receiver as () -> Unit).invoke()
            }
        }
    }
}
