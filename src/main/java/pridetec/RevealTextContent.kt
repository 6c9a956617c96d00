/*
 * Draws a vector image from a resource id as composable content, with an optional color tint.
 */
package pridetec

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

class RevealTextContent(private val contentRes: Int, private val tint: Color?) {
    @Composable
    operator fun invoke() {
        // With no content description, accessibility services skip the image. A null tint keeps
        // the vector's own colors; otherwise the visible pixels take the tint color.
        Image(
            imageVector = ImageVector.vectorResource(contentRes),
            contentDescription = null,
            modifier = Modifier,
            colorFilter = tint?.let { ColorFilter.tint(it) }
        )
    }
}
