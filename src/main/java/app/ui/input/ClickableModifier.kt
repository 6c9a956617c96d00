/*
 * Adds a click handler to a given modifier, wrapping onClick in a lambda that is remembered until
 * onClick changes.
 */
package app.ui.input

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ClickableModifier(private val onClick: () -> Unit) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val click = remember(onClick) { { onClick() } }
        return modifier.clickable(
            onClick = click,
        )
    }
}
