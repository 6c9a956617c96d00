/*
 * One click listener serving three receivers by action code: 0 copies the order title through the
 * fragment's view model, 1 runs a plain callback, any other code runs an alert delegate's dismiss
 * listener.
 */
package onlineorder

import android.view.View
import ru.sylavan.app.R
import ru.sylavan.app.presentation.base.list.adapterdelegates.ActionsAlertDelegate
import ru.sylavan.app.presentation.order.detail.online_order.OnlineOrderDetailFragment

class CopyActionsClickListener(
  private val receiver: Any,
  private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The receiver type must match the action code, or the cast throws
                // ClassCastException at click time.
                val fragment = receiver as OnlineOrderDetailFragment
                fragment.viewModel.onCopyTitleClick(fragment.getString(R.string.empty_copy_text),
                    fragment.getString(R.string.clipboard_order_num_title))
            }
            1 -> {(receiver as () -> Unit).invoke()
            }
            else -> {(receiver as ActionsAlertDelegate).dismissClickListener.invoke()
            }
        }
    }
}
