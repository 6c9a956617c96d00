package app.ui.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.counter.BottomBarStyle

/**
 * Holds a screen's bottom buttons, drawn by [content]; [style] picks the bar's look (the tree knows
 * only [BottomBarStyle.Default], a plain bar).
 */
@Composable
fun BottomBarContainer(
    modifier: Modifier,
    content: @Composable () -> Unit,
    style: BottomBarStyle,
) {
    Box(modifier = modifier) {
        content()
    }
}
