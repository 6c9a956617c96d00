/*
 * Composable helper that returns the given modifier with fillMaxWidth added after what is already
 * in its chain.
 */
package app.orderdatetime.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object FillWidthModifier {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier = modifier.fillMaxWidth()
}
