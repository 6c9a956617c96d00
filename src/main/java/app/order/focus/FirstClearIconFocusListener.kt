package app.order.focus

import android.view.View
import ru.sylavan.app.presentation.order.select_recipient.SelectRecipientBottomSheetFragment

class FirstClearIconFocusListener(private val fragment: SelectRecipientBottomSheetFragment) : View.OnFocusChangeListener {

    // The clear icon is shown only for non-empty text while the field is not focused
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Focusing hides the icon even with text; leaving focus with text shows it again.
        fragment.binding.inputName.isEndIconVisible = fragment.binding.name.text?.isNotEmpty() == true && !hasFocus
    }
}
