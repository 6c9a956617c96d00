package ru.sylavan.app.presentation.product.root.ds.carousel

import offerbadge.OfferBadge
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.product.root.ds.badges.BadgesUiState

/**
 * Offer badge slot, drawn only for active products that have offer badge data.
 */
internal class OfferBadgeContent(
    private val product: ProductEntity,
    private val badgesState: BadgesUiState,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        if ((changed and 0xb) == 2 && composer.k()) {
            composer.E()
        } else {
            // An inactive product or a null active flag shows no offer badge even when badge data
            // exists.
            if (product.active == true && badgesState.offerBadgeData != null) {
                OfferBadge(null, badgesState.offerBadgeData, composer, 0)
            }
        }
    }
}
