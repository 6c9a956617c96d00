/*
 * Order contents made of product groups, chips, a summary and applied promo codes. The class is
 * open so a subclass can add data while keeping the value-based equality defined here.
 */
package ru.sylavan.app.domain.model.order

open class OrderProducts(
    open val productGroupResponses: List<ProductGroup>,
    open val chips: List<Chips>,
    open val summaryResponse: Summary,
    open val promoCodesApplied: List<String>
) {
    /**
     * Compares the four properties by value; because the check is `is OrderProducts`, a subclass
     * instance with equal values also counts as equal from this side.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderProducts) return false
        if (productGroupResponses != other.productGroupResponses) return false
        if (chips != other.chips) return false
        if (summaryResponse != other.summaryResponse) return false
        if (promoCodesApplied != other.promoCodesApplied) return false
        return true
    }

    /**
     * Folds the same four hashes with the multiplier 31, so objects that are equal under equals
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = productGroupResponses.hashCode()
        result = 31 * result + chips.hashCode()
        result = 31 * result + summaryResponse.hashCode()
        result = 31 * result + promoCodesApplied.hashCode()
        return result
    }
}
