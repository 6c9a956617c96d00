/*
 * Composable that passes all nine arguments, in declared order, straight to BottomSheetWithContent
 * and adds no layout or state of its own.
 */
package app.cake.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.AnnotatedString

@Composable
fun ContentBoxWrapper(
    modifier: Modifier,
    contentModifier: Modifier,
    size: Dp,
    tint: Int?,
    colorFilter: ColorFilter?,
    title: AnnotatedString?,
    subtitle: AnnotatedString?,
    enabled: Boolean,
    content: @Composable () -> Unit
) {

    // Arguments are positional, and modifier and contentModifier share a type, so swapping them
    // here would still compile but apply each modifier to the wrong element.
    BottomSheetWithContent(
        modifier,
        contentModifier,
        size,
        tint,
        colorFilter,
        title,
        subtitle,
        enabled,
        content,
    )
}
