/*
 * Toggles the email input's end icon as focus changes on the email field.
 */
package app.order.focus

import android.view.View
import ru.sylavan.app.presentation.order.select_recipient.SelectRecipientBottomSheetFragment

class ThirdClearIconFocusListener(private val fragment: SelectRecipientBottomSheetFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Shown only for non-null, non-empty text without focus.
        fragment.binding.inputEmail.isEndIconVisible = fragment.binding.email.text?.isNotEmpty() == true && !hasFocus
    }
}
