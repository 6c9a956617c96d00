/*
 * Stores the arguments for a single ContentSurface call and makes that call each time the object
 * is invoked as a composable.
 */
package app.message

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

class CardLayoutLambda(
    private val modifier: Modifier,
    private val colors: CardColorsResult,
    private val textStyle: TextStyle,
    private val onAction: (() -> Unit)?,
    private val shape: Shape,
    private val contentColor: @Composable () -> Unit,
    private val paddingValues: Int,
    private val contentFlags: Int,
) {
    @Composable
    operator fun invoke() {
        // The composable stored as contentColor is what ContentSurface receives as its content
        // parameter.
        ContentSurface(
            modifier = modifier,
            colors = colors,
            textStyle = textStyle,
            onAction = onAction,
            shape = shape,
            content = contentColor,
        )
    }
}
