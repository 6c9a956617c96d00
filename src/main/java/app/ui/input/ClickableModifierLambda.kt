package app.ui.input

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Modifier block for `conditional` that makes the element clickable.
 */
internal fun clickableModifierLambda(
    onClick: () -> Unit
): @Composable Modifier.() -> Modifier = {
    clickable { onClick() }
}
