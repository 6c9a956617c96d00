/*
 * Holds a modifier, content and a size-dependent slot and, when called, passes all three unchanged
 * to DependentContentSheet.
 */
package app.cake.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize

class ContentWithSlotsWrapper(
    val modifier: Modifier,
    val content: @Composable () -> Unit,
    val slot: @Composable (DpSize) -> Unit,
) {
    @Composable
    operator fun invoke() {
        DependentContentSheet(modifier, content, slot)
    }
}
