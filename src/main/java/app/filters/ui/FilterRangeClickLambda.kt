/*
 * Click callback: kind 0 passes the FilterRangeItem id to onSelect, and any other kind passes the
 * literal "lastname" and empties the MutableState text field.
 */
package app.filters.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import ru.sylavan.app.presentation.main.filters.model.FilterRangeItem

class FilterRangeClickLambda(private val kind: Int, private val onSelect: (String) -> Unit, private val item: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val id = (item as FilterRangeItem).id
                onSelect(id)
            }
            else -> {
                // onSelect runs before the field is cleared.
                onSelect("lastname")
                (item as MutableState<TextFieldValue>).value = TextFieldValue("")
            }
        }
    }
}
