package payments.savecard

import androidx.compose.runtime.Composable
import app.counter.ButtonType
import app.counter.LabeledButton
import ru.sylavan.app.R

/**
 * @param kind 0 shows the "understand" button with [block] as its click handler;
 *              any other value calls [block] as composable content with [value].
 */
class ButtonContentLambda(
    private val block: Any,
    private val value: Int,
    private val kind: Int
) {
    /**
     * The casts are unchecked, so a block of the wrong type for the kind fails with
     * ClassCastException only when invoked.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() = when (kind) {
        // Here block must be a plain () -> Unit; value is unused in this branch.
        0 -> LabeledButton(
            labelRes = R.string.understand,
            btnType = ButtonType.Primary,
            onClick = block as () -> Unit
        )

        else -> (block as @Composable (Int) -> Unit)(value)
    }
}
