/*
 * Accepts a card number only when 11 digits (PHONE_NUMBER_LENGTH) remain after non-digits are
 * stripped, so spaced or dashed input counts; null fails.
 */
package ru.sylavan.app.domain.validation

internal object CardNumberLengthPredicate : (String?) -> Boolean {
    override fun invoke(value: String?): Boolean {
        return value
            ?.takeIf { it.isNotEmpty() }
            ?.replace("\\D".toRegex(), "")
            ?.filter { it.isDigit() }
            ?.length == ValidationInteractor.PHONE_NUMBER_LENGTH
    }
}
