package app.cake.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.graphics.c1_2
import c4.b_2

@Composable
fun ContentBoxWrapper(
    modifier: Modifier,
    contentModifier: Modifier,
    size: Dp,
    tint: Int?,
    shape: c1_2?,
    title: b_2,
    subtitle: b_2,
    enabled: Boolean,
    content: @Composable () -> Unit
) {

    // Every argument, including enabled and both modifiers, is passed through unchanged and in the
    // same order.
    TitledBottomSheet(
        modifier,
        contentModifier,
        size,
        tint,
        shape,
        title,
        subtitle,
        enabled,
        content,
    )
}
