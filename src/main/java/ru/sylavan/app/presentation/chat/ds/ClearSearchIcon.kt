/*
 * Draws the clear-search drawable as a decorative image.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.sylavan.app.R

/**
 * A null contentDescription means accessibility services do not announce this icon.
 */
internal val ClearSearchIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(
            id = R.drawable.ic_clear_search,
        ),
        contentDescription = null,
    )
}
