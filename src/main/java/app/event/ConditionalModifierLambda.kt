package app.event

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

/** Modifier block that applies a rectangular background of [color]. */
internal class ConditionalModifierLambda(
    private val color: Color,
) : (Modifier) -> Modifier {

    /**
     * The background is drawn behind whatever the base modifier already applies, with square
     * corners.
     */
    override fun invoke(base: Modifier): Modifier {
        return base.background(color, RectangleShape)
    }
}
