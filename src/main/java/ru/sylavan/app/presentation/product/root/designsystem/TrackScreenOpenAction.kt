/*
 * Reports that the product card screen opened through the fragment's manual screen tracking.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.domain.analytics.EcomScreen

class TrackScreenOpenAction(
    private val fragment: ProductFragmentDS
) : Function0<Unit> {
    override fun invoke() {
        fragment.manuallyTrackScreenOpen(screen = EcomScreen.PRODUCT_CARD)
    }
}
