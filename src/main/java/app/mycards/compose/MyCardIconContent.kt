/*
 * A composable object that draws one drawable resource, padded by the theme icon padding, inside a
 * full-width Box. The image has no content description, so accessibility services treat it as
 * decorative.
 */
package app.mycards.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.annotation.DrawableRes
import app.theme.AppPaddings

class MyCardIconContent(@DrawableRes
val iconRes: Int) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.Companion.fillMaxWidth()
        ) {
            // No alignment is set, so the image sits at the Box's default top-start corner.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.Companion.padding(all = AppPaddings.iconPadding)
            )
        }
    }
}
