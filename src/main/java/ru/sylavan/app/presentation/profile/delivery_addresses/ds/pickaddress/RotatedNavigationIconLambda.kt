/*
 * Draws the rotated navigation drawable as a decorative image that fills the available space,
 * inset by the theme's icon padding, as column-scoped content. Because padding follows
 * fillMaxSize, the image shrinks inside the filled area. The scope parameter is not used, and one
 * shared instance is kept in the companion.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ru.sylavan.app.R
import app.theme.AppPaddings

class RotatedNavigationIconLambda {

    @Composable operator fun invoke(scope: ColumnScope) {
        Image(
            painter = painterResource(id = R.drawable.ic_navigation_rotated),
            contentDescription = null,
            modifier = Modifier.fillMaxSize().padding(AppPaddings.iconPadding)
        )
    }

    companion object {
        val instance: RotatedNavigationIconLambda = RotatedNavigationIconLambda()
    }
}
