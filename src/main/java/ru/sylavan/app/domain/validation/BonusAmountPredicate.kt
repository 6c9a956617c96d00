/*
 * Rejects a null, empty or lone-dot amount and otherwise parses the text as a Double and requires
 * it to be at least minAmount.
 */
package ru.sylavan.app.domain.validation

class BonusAmountPredicate(private val minAmount: Int) : (String?) -> Boolean {

    override fun invoke(value: String?): Boolean {
        return with(value) {
            when {
                this == "." -> false
                isNullOrEmpty() -> false
                else -> toDouble() >= minAmount
            }
        }
    }
}
