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
        // The text is read from the binding's phoneInput. A null view or null text turns into the
        // string "null", which is not empty.
        with(fragment.mergeBinding.backupPhone?.text.toString()) {
            if (hasFocus && this.isEmpty()) {
                phoneEditText.setText("+7")
                phoneEditText.setSelection(this.length)
            } else if (!hasFocus) {
                fragment.viewModel.validateOnFocusLost()
            }
        }
    }
}
