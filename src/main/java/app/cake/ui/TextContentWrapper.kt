/*
 * Renders only the BottomSheetWithStringTexts header from non-null plain strings, forwarding all
 * six arguments in order; unlike TextContent, it takes no content slot.
 */
package app.cake.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Dp

@Composable
fun TextContentWrapper(
    size: Dp,
    modifier: Modifier,
    tint: Int?,
    colorFilter: ColorFilter?,
    title: String,
    subtitle: String
) {

    BottomSheetWithStringTexts(
        size, modifier,
        tint,
        colorFilter,
        title,
        subtitle
    )
}
