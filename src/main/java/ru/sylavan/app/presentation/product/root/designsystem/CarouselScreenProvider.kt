/*
 * Supplies the product card as the analytics screen on every invocation.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.domain.analytics.EcomScreen

object CarouselScreenProvider :
    Function0<EcomScreen> {
    override fun invoke(): EcomScreen {
        return EcomScreen.PRODUCT_CARD
    }
}
