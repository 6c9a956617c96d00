/*
 * Routes a click by kind. Kind 0 runs target as a no-argument lambda. Any other kind treats target
 * as the recipient sheet fragment, clearing its email field and focusing it.
 */
package app.ui.listeners2

import android.view.View
import ru.sylavan.app.presentation.order.select_recipient.SelectRecipientBottomSheetFragment

class ClickDispatcher(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val action = target as () -> Unit
                action.invoke()
            }

            else -> {
                val fragment = target as SelectRecipientBottomSheetFragment
                fragment.binding.email.setText("")
                fragment.binding.email.requestFocus()
            }
        }
    }

}
