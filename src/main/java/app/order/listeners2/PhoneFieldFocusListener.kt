package app.order.listeners2

import android.view.View
import ru.sylavan.app.presentation.order.root.BaseOrderBottomSheetFragment
import ru.sylavan.app.presentation.widget.MaskedTextChangedListenerEditText

/**
 * OnFocusChangeListener для поля телефона
 */
class PhoneFieldFocusListener(
    private val fragment: BaseOrderBottomSheetFragment<*>,
    private val phoneEditText: MaskedTextChangedListenerEditText
) : View.OnFocusChangeListener {
    /**
     * Gaining focus on an empty field seeds the field with "+7". Losing focus runs validation.
     * Gaining focus on a field that already has text does nothing.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // The text is read from the phone field itself. An empty field reads as an empty string.
        with(phoneEditText.text.toString()) {
            if (hasFocus && this.isEmpty()) {
                phoneEditText.setText("+7")
                phoneEditText.setSelection(phoneEditText.length())
            } else if (!hasFocus) {
                fragment.viewModel.validateOnFocusLost()
            }
        }
    }
}
