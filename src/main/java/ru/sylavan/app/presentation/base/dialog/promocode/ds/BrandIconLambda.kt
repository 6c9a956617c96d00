/*
 * Composable lambda that draws the grey brand drawable as a decorative image, with no content
 * description for accessibility services.
 */
package ru.sylavan.app.presentation.base.dialog.promocode.ds

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.sylavan.app.R

internal val BrandIconLambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_brand_grey),
        contentDescription = null
    )
}
