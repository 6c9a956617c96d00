/*
 * Order contents plus optional bonus-consumption data; as a data class it generates its own equals
 * and hashCode, which also compare bonusesConsume.
 */
package ru.sylavan.app.domain.model.order

import ru.sylavan.app.data.model.response.order.BonusesConsume

data class OrderProductsWithBonusesConsumeData(
        override val productGroupResponses: List<ProductGroup>,
        override val chips: List<Chips>,
        override val summaryResponse: Summary,
        override val promoCodesApplied: List<String>,
        val bonusesConsume: BonusesConsume?
) : OrderProducts(
        productGroupResponses,
        chips,
        summaryResponse,
        promoCodesApplied
) {
    /**
     * Returns a new instance that keeps the products, chips and promo codes but replaces the
     * summary and bonus data, leaving this one unchanged.
     */
    fun updateWithNewPaymentData(summary: Summary, bonusesConsume: BonusesConsume?): OrderProductsWithBonusesConsumeData {
        return OrderProductsWithBonusesConsumeData(
                productGroupResponses,
                chips,
                summary,
                promoCodesApplied,
                bonusesConsume
        )
    }
}
