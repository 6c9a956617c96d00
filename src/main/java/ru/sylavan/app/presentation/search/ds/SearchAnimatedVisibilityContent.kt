/*
 * Composable content for an animated-visibility block that shows a close icon button wired to the
 * given click action.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

internal class SearchAnimatedVisibilityContent(
    private val onClick: () -> Unit,
    private val visible: Boolean
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Enabled only while visible is false, so with visible true taps are ignored; the icon has
        // no content description.
        IconButton(
            onClick = onClick,
            enabled = !visible,
            content = { Icon(imageVector = Icons.Filled.Close, contentDescription = null) }
        )
    }
}
