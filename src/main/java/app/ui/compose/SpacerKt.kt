package app.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Takes up horizontal space only; the height comes from the modifier.
 */
@Composable
fun paddedSpacer(modifier: Modifier = Modifier, size: Dp) {
    Spacer(modifier = modifier.width(size))
}

/**
 * Takes up vertical space and stretches to the full available width.
 */
@Composable
fun sizedSpacer(modifier: Modifier = Modifier, size: Dp) {
    Spacer(modifier = modifier.fillMaxWidth().height(size))
}

/**
 * A vertical gap of [height].
 */
@Composable
fun VerticalSpacer(height: Dp, modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.height(height))
}

/**
 * A horizontal gap of [width].
 */
@Composable
fun HorizontalSpacer(width: Dp, modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.width(width))
}

/**
 * A gap of [size] in either direction, for a Row or a Column.
 */
@Composable
fun AppSpacer(modifier: Modifier = Modifier, size: Dp) {
    Spacer(modifier = modifier.size(size))
}
