/*
 * Click listener by action code: 0 calls onBackPressed on the order fragment's activity, 1 runs a
 * plain callback, any other code dismisses a Snackbar.
 */
package onlineorder

import android.view.View
import com.google.android.material.snackbar.Snackbar
import ru.sylavan.app.presentation.order.detail.online_order.OnlineOrderDetailFragment

class OrderClickListener(
  private val receiver: Any,
  private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // When the fragment has no activity, the safe call makes the click do nothing.
            0 -> {(receiver as OnlineOrderDetailFragment).activity?.onBackPressed()
            }
            1 -> {(receiver as () -> Unit).invoke()
            }
            else -> {(receiver as Snackbar).dismiss()
            }
        }
    }
}
