/*
 * Accepts a phone only if 11 digits remain after stripping non-digits, so "+7 (900) 123-45-67"
 * passes; null fails.
 */
package ru.sylavan.app.domain.validation

object PhonePredicate : (String?) -> Boolean {

    override fun invoke(value: String?): Boolean {
        return value
            ?.let {
                it.isNotEmpty() && "\\D".toRegex()
                    .replace(it, "")
                    .length == ValidationInteractor.PHONE_NUMBER_LENGTH
            }
            ?: false
    }
}
