/*
 * Places an empty Box that reports its visible fraction through trackVisibility and tags every
 * report with count as the index. key(count) restarts this subtree, and the tracking with it,
 * whenever count changes.
 */
package ru.sylavan.designsystem.ui.watchdog

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun VisibilityTracker(
    modifier: Modifier,
    count: Int,
    onTick: (index: Int, visibility: Float) -> Unit,
) {
    key(count) {
        val onVisibilityChanged = remember(onTick, count) {
            { visibility: Float -> onTick(count, visibility) }
        }

        Box(
            modifier = modifier
                .trackVisibility(onVisibilityChanged)
        )
    }
}
