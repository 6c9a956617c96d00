/*
 * Holds a width, modifier and content and, when called, renders them through CakeBottomSheet in
 * that argument order.
 */
package app.cake.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class ContentWithModifier(
    val width: Dp,
    val modifier: Modifier,
    val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        CakeBottomSheet(width, modifier, content)
    }
}
