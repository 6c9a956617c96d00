/*
 * Composable that forwards every argument unchanged and in the same order to
 * BottomSheetWithStringResIds, so null tint, title or subtitle resource ids reach it as null.
 */
package app.cake.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun ContentBoxOptionsWrapper(
    modifier: Modifier,
    contentModifier: Modifier,
    size: Dp,
    tint: Int?,
    titleRes: Int?,
    subtitleRes: Int?,
    enabled: Boolean,
    content: @Composable () -> Unit
) {

    BottomSheetWithStringResIds(
        modifier,
        contentModifier,
        size,
        tint,
        titleRes,
        subtitleRes,
        enabled,
        content,
    )
}
