/*
 * Shows a fixed bitmap as a decorative image, cropped to fill the bounds of the caller's modifier,
 * as content for an animated visibility block.
 */
package app.jalsanex

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale

class AnimatedVisibilityContent(
    private val bitmap: ImageBitmap,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // A null content description marks the image as decorative for accessibility services.
        Image(
            bitmap = bitmap,
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Crop,
        )
    }
}
