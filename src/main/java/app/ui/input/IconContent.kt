/*
 * Draws a drawable resource by id as an Image with no content description; icon must be non-null
 * when invoked, because `!!` unwraps it.
 */
package app.ui.input

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * Image content for a drawable resource
 */
data class IconContent(
    val icon: Int?
) {
    @Composable
    operator fun invoke() {
        Image(
            painter = painterResource(id = icon!!),
            contentDescription = null,
            modifier = Modifier
        )
    }
}
