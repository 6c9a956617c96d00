package app.cake.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.graphics.c1_2
import c4.b_2

@Composable
fun ContentBoxWithDefaults(
    size: Dp,
    modifier: Modifier,
    tint: Int?,
    shape: c1_2?,
    title: b_2,
    subtitle: b_2,
    content: @Composable () -> Unit
) {
    // The title always sits above the content in one column.
    Column {
        BottomSheetTitle(size, modifier, tint, shape, title, subtitle)
        content()
    }
}
