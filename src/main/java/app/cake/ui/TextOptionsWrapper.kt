/*
 * Composable that passes its six arguments to BottomSheetWithIcon; it is the content-free
 * counterpart of ContentBoxWithDefaults, which wraps the same call in a Column with content below
 * it.
 */
package app.cake.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.AnnotatedString

@Composable
fun TextOptionsWrapper(
    size: Dp,
    modifier: Modifier,
    tint: Int?,
    colorFilter: ColorFilter?,
    title: AnnotatedString?,
    subtitle: AnnotatedString?,
) {

    // Renders only the title and subtitle, with no content below them.
    BottomSheetWithIcon(
        size,
        modifier,
        tint,
        colorFilter,
        title,
        subtitle,
    )
}
