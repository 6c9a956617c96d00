/*
 * Each time it is invoked, draws the drawable resource iconRes as an Image with no content
 * description.
 */
package app.message

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

class IconContentLambda(
    private val iconRes: Int,
    private val iconFlags: Int,
) {
    @Composable
    operator fun invoke() {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
        )
    }
}
