/*
 * Adds a click handler to the given modifier, or returns null in place of the modifier when no
 * handler is set.
 */
package app.message

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

class NullableClickModifierLambda(
    private val onClick: (() -> Unit)?,
) : (Modifier) -> Modifier? {
    override fun invoke(modifier: Modifier): Modifier? {
        return onClick?.let { clickHandler ->
            modifier.clickable(
                onClick = clickHandler,
            )
        }
    }
}
