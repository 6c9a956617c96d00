/*
 * Draws the given drawable resource as an image with a null content description. invoke sets no
 * modifier, so the image keeps its intrinsic size and the placement given by its parent.
 */
package ru.sylavan.app.presentation.main.more.sections

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

class MoreIconWithOffsetComposable(private val iconResId: Int) {
    @Composable
    operator fun invoke() {
        Image(
            painter = painterResource(iconResId),
            contentDescription = null
        )
    }
}
