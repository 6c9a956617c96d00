/*
 * On click, takes focus off the order comment field and hides the soft keyboard.
 */
package app.order.listeners2

import android.view.View
import ru.sylavan.app.extension.android.view.hideKeyboard
import ru.sylavan.app.presentation.order.root.OrderBottomSheetFragment

/**
 * Снимает фокус и скрывает клавиатуру
 */
class HideKeyboardClickListener(
    private val fragment: OrderBottomSheetFragment
) : View.OnClickListener {

    /**
     * The clicked view is ignored. The comment field is always the one affected.
     */
    override fun onClick(v: View) = fragment.mergeBinding.orderCommentEditText.run {
        clearFocus()
        hideKeyboard()
    }
}
