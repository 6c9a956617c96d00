/*
 * Wraps a click handler as a function that adds clickable behaviour to any Modifier passed to it.
 */
package app.ui.input

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * Conditional click handling
 */
data class ConditionalClick(val onClick: () -> Unit) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.clickable(onClick = onClick)
    }
}
