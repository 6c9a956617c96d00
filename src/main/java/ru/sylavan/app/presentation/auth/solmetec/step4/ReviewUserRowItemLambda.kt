/*
 * Draws a lazy-list row that holds a round grey avatar with the user icon centred inside. The row
 * centres its content vertically, and a themed circular background sits behind both the box and
 * the image.
 */
package ru.sylavan.app.presentation.auth.solmetec.step4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ru.sylavan.app.R
import app.theme.AppDimens
import app.theme.AppThemeLocal

object ReviewUserRowItemLambda {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Modifier order sets the layout: the start padding sits outside the circle, size makes
        // the box square at avatarSize, and the inner horizontal padding narrows the icon's space.
        // The outer box is therefore spacingMedium plus avatarSize wide.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Round avatar placeholder
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .padding(start = AppDimens.spacingMedium)
                    .background(AppThemeLocal.current.primaryUltraLightGrey, CircleShape)
                    .size(AppDimens.avatarSize)
                    .padding(horizontal = AppDimens.spacingMedium),
            ) {
                // The image repeats the same circular background, so the area right behind the
                // icon matches the surrounding circle.
                Image(
                    painter = painterResource(id = R.drawable.ic_user_ds),
                    contentDescription = null,
                    modifier = Modifier.background(AppThemeLocal.current.primaryUltraLightGrey, CircleShape),
                )
            }
        }
    }
}
