/*
 * Stacks a BottomSheetWithIcon header above the caller's content inside a Column, so the header
 * always renders first.
 */
package app.cake.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.AnnotatedString

@Composable
fun ContentBoxWithDefaults(
    size: Dp,
    modifier: Modifier,
    tint: Int?,
    colorFilter: ColorFilter?,
    title: AnnotatedString?,
    subtitle: AnnotatedString?,
    content: @Composable () -> Unit
) {
    // Column lays children out top to bottom in call order, so swapping the two calls below would
    // put the content above the header.
    Column {
        BottomSheetWithIcon(size, modifier, tint, colorFilter, title, subtitle)
        content()
    }
}
