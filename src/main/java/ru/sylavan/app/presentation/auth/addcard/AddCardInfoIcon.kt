/*
 * Draws the info vector icon, tinted regular orange, on a rectangular ultra-light-grey background.
 */
package ru.sylavan.app.presentation.auth.addcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import ru.sylavan.app.R
import theme.LocalAppColors

@Composable
fun AddCardInfoIcon() {
    val colors = LocalAppColors.current
    // The background comes before wrapContentSize, so it fills the whole area the parent gives.
    // wrapContentSize then centers the image at its natural size inside that area.
    Image(
        modifier = Modifier
            .background(
                shape = RectangleShape,
                color = colors.primaryUltraLightGrey,
            )
            .wrapContentSize(),
        imageVector = ImageVector.vectorResource(
            id = R.drawable.ic_info,
        ),
        contentDescription = null,
        colorFilter = ColorFilter.tint(colors.regularOrange),
    )
}
