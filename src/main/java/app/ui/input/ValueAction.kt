/*
 * Function objects for fields: one mirrors focus changes into a MutableState, and the nested one
 * decides whether typed text is accepted.
 */
package app.ui.input

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import ru.sylavan.app.presentation.order.root.dialog.bonuses_input.BonusesInputViewModelDS

/**
 * Stores the focus state of a field
 */
data class ValueAction(private val isFocused: MutableState<Boolean>) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        isFocused.value = state.isFocused
    }

    /**
     * Tells whether the entered text can be accepted
     */
    data class TextAction(private val viewModel: BonusesInputViewModelDS) : (String?) -> Boolean {
        override fun invoke(text: String?): Boolean {
            // Null or empty text passes. Other text passes if maxQuantity or balance is non-null;
            // for example, "5" with both null gives false.
            return if (!text.isNullOrEmpty()) {
                viewModel.maxQuantity != null || viewModel.balance != null
            } else {
                true
            }
        }
    }
}
