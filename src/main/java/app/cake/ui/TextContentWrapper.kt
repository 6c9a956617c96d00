package app.cake.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.graphics.c1_2

@Composable
fun TextContentWrapper(
    size: Dp,
    modifier: Modifier,
    tint: Int?,
    shape: c1_2?,
    title: String,
    subtitle: String
) {

    // Renders only the title block; this wrapper takes no content slot.
    BottomSheetTitleText(
        size, modifier,
        tint,
        shape,
        title,
        subtitle
    )
}
