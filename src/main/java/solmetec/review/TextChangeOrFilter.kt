package solmetec.review

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import mask.MaskedTransformation
import watchdog.WatchDog

// Mode 0 applies masked input to a text state; any other mode filters items by banner count and an exclusion set.
class TextChangeOrFilter(
    private val mode: Int,
    private val source: Any,
    private val target: Any
) : (Any?) -> Any {
    /**
     * Casts are unchecked; wrong source or target types for the mode throw at call time.
     */
    override fun invoke(input: Any?): Any = when (mode) {
        0 -> {
            val newValue: TextFieldValue = input as TextFieldValue
            target as MutableState<TextFieldValue>
            val maskedTransformation: MaskedTransformation = source as MaskedTransformation
            // Only digits extracted by the mask are stored while the caret selection is kept, so
            // the mask is applied visually rather than in the state.
            target.value = TextFieldValue(text = maskedTransformation.extractDigits(newValue.text), selection = newValue.selection)
            Unit
        }
        else -> {
            val watchDog: WatchDog<*> = source as WatchDog<*>
            // Null when the input has no banner count, which then counts as allowed unless it is
            // in the exclusion set.
            val index: Int? = watchDog.visibleBannerRepeats[input]
            (index == 3 || (target as Set<*>).contains(input)).not()
        }
    }
}
