/*
 * Draw callback that first fills the area with a solid color, then draws the content over it, so
 * the color acts as a background tint.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class ContentDrawTint(
    private val color: Color
) : (ContentDrawScope) -> Unit {
    override operator fun invoke(scope: ContentDrawScope) {
        scope.drawRect(brush = SolidColor(color))
        scope.drawContent()
    }
}
