/*
 * Toggles the phone input's end icon as focus changes on the phone field.
 */
package app.order.focus

import android.view.View
import ru.sylavan.app.presentation.order.select_recipient.SelectRecipientBottomSheetFragment

class SecondClearIconFocusListener(private val fragment: SelectRecipientBottomSheetFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Shown only for non-null, non-empty text without focus.
        fragment.binding.inputPhone.isEndIconVisible = fragment.binding.phoneNumber.text?.isNotEmpty() == true && !hasFocus
    }
}
