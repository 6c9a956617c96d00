/*
 * Describes one purchase condition with its products, and the companion maps a list of these to a
 * cart informer.
 */
package ru.sylavan.app.domain.model.context

import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.presentation.model.cart.SingleItemConditionsInformer.AdultDeliveryBottomSheet
import ru.sylavan.app.presentation.model.cart.SingleItemConditionsInformer.Snack

data class PurchaseMethodSolution(
    val heading: String,
    val description: String,
    val informer: String,
    val products: List<LocalProduct>,
) {

    companion object {

        /**
         * Only a list with exactly one entry is matched on its lowercased informer, so
         * "Inscription" matches INSCRIPTION and other text gives UNKNOWN. A longer list gives
         * MULTIPLE_CONDITIONS_DIFF, and a null or empty list gives null.
         */
        fun List<PurchaseMethodSolution>?.getSingleInformer(itemId: String) = takeIf { !isNullOrEmpty() }
            ?.takeIf { it.size == 1 }
            ?.get(0)
            ?.informer
            ?.lowercase()
            ?.let { informer ->
                when (informer) {
                    PRODUCT_AVAILABLE -> Snack.PRODUCT_AVAILABLE
                    INSCRIPTION -> Snack.INSCRIPTION
                    // Unlike the Snack cases, this one carries the itemId passed in.
                    ADULT_DELIVERY -> AdultDeliveryBottomSheet(itemId)
                    PRODUCT_LIMIT_BY_USER -> Snack.PRODUCT_LIMIT_BY_USER
                    else -> Snack.UNKNOWN
                }
            }
            ?: takeIf { !it.isNullOrEmpty() }?.let { Snack.MULTIPLE_CONDITIONS_DIFF }

        /**
         * These keys are lowercase because the informer is lowercased before it is matched.
         */
        private const val PRODUCT_AVAILABLE = "product_available"
        private const val INSCRIPTION = "inscription"
        private const val ADULT_DELIVERY = "adult_delivery"
        private const val PRODUCT_LIMIT_BY_USER = "product_limit_by_user"
    }
}
