/*
 * Draws the pencil drawable as a decorative image with no content description, padded by the
 * theme's icon padding, for the sheet's header.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.cake_title.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.AppDimens
import ru.sylavan.app.R

@Composable
internal fun PencilIconContent() {
    Image(
        painter = painterResource(R.drawable.ic_pencil),
        contentDescription = null,
        modifier = Modifier.padding(AppDimens.iconPadding)
    )
}
