/*
 * Draws the offer badge for a product only when the product is active and the badge state carries
 * offer badge data.
 */
package ru.sylavan.app.presentation.product.root.ds.carousel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.card.OfferBadge
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.product.root.ds.badges.BadgesUiState

internal class OfferBadgeContent(
    private val product: ProductEntity,
    private val badgesState: BadgesUiState,
) {
    @Composable
    operator fun invoke() {
        // active is compared with true, so a null flag hides the badge just as false or a missing
        // offerBadgeData does.
        if (product.active == true && badgesState.offerBadgeData != null) {
            OfferBadge(Modifier, badgesState.offerBadgeData)
        }
    }
}
