/*
 * Gaining focus sets the fragment's hasFocusedOnce flag. Losing focus calls onCommentLostFocus
 * only when that flag is set, so a blur before any focus is ignored.
 */
package app.order.listeners2

import android.view.View
import ru.sylavan.app.presentation.order.root.OrderBottomSheetFragment

class CommentFocusListener(
    private val orderFragment: OrderBottomSheetFragment,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            orderFragment.hasFocusedOnce = true
        } else {
            if (orderFragment.hasFocusedOnce) {
                orderFragment.viewModel.onCommentLostFocus()
            }
        }
    }
}
