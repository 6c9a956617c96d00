/*
 * Composable modifier step that appends a rectangle-shaped background in the captured color to the
 * given modifier and returns the result, with the work wrapped in one replaceable group on the
 * supplied composer.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

/**
 * Накладывает на модификатор фон заданного цвета.
 */
internal class BackgroundLambda(
    private val color: Color,
) : (Modifier, Composer, Int) -> Modifier {
    override operator fun invoke(
        modifier: Modifier,
        composer: Composer,
        _changed: Int,
    ): Modifier {
        // The start and end group calls must stay paired around the background call, so any early
        // return added here has to close the group first.
        composer.startReplaceableGroup(1263329778)
        val result = modifier
            .background(
                color = color,
                shape = RectangleShape
            )
        composer.endReplaceableGroup()
        return result
    }
}
