/*
 * One click listener whose behaviour depends on fieldIndex. Index 0 treats target as a holder
 * whose view model is a BankAppSelectionHandler, and launches StartCoroutine in that view model's
 * scope. Any other index treats target as a quantity picker binding and moves focus into its count
 * field. The caller must pass a target whose type matches the index, or the cast throws
 * ClassCastException.
 */
package app.payment

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.sylavan.app.databinding.WQuantityPickerBinding
import ru.sylavan.app.extension.android.view.showKeyboard
import ru.sylavan.app.presentation.widget.quantitypicker.QuantityPicker

internal class ClickHandler2(
    private val fieldIndex: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (fieldIndex) {
            0 -> {
                val viewModel = (target as HolderProvider).requireViewModel() as BankAppSelectionHandler
                val event: Any = StartEvent
                when (event) {
                    NavigateEvent -> {
                        (viewModel.navigator as NavigationDispatcher).dispatch(NavigationCommand)
                    }
                    StartEvent -> {
                        // The coroutine runs in viewModelScope, so it is cancelled when the view
                        // model is cleared.
                        viewModel.viewModelScope.launch { StartCoroutine(viewModel) }
                    }
                }
            }
            else -> {
                val binding = target as WQuantityPickerBinding
                val self = QuantityPicker.Companion
                val editTextCount = binding.editTextCount
                editTextCount.requestFocus()
                editTextCount.showKeyboard()
                // Moves the cursor to the end of the text so typing continues the existing count.
                // A null text leaves the cursor wherever focus placed it.
                val text = editTextCount.getText()
                if (text != null) {
                    editTextCount.setSelection(text.length)
                }
            }
        }
    }
}
