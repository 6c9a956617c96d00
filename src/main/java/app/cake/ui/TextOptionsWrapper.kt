package app.cake.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.graphics.c1_2
import c4.b_2

@Composable
fun TextOptionsWrapper(
    size: Dp,
    modifier: Modifier,
    tint: Int?,
    shape: c1_2?,
    title: b_2,
    subtitle: b_2,
) {

    // Renders only the b_2 title and subtitle, with no content below them.
    BottomSheetTitle(
        size,
        modifier,
        tint,
        shape,
        title,
        subtitle,
    )
}
