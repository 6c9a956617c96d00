/*
 * Draws the ic_badge_from_farm drawable as an Image with no tint and no accessibility description.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds.views

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.sylavan.app.R

/**
 * Promotion products icon / badge
 */
internal object CartPromotionBadgeLambda {

    @Composable
    operator fun invoke() = Image(
        painter = painterResource(
            id = R.drawable.ic_badge_from_farm
        ),
        contentDescription = null
    )
}
