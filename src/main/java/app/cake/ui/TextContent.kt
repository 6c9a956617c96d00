/*
 * Column that renders a BottomSheetWithStringTexts header from plain strings, then the caller's
 * content beneath it; unlike the AnnotatedString variants, the title and subtitle here cannot be
 * null.
 */
package app.cake.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Dp

@Composable
fun TextContent(
    size: Dp,
    modifier: Modifier,
    tint: Int?,
    colorFilter: ColorFilter?,
    title: String,
    subtitle: String,
    content: @Composable () -> Unit
) {
    Column {
        BottomSheetWithStringTexts(size, modifier, tint, colorFilter, title, subtitle)
        content()
    }
}
