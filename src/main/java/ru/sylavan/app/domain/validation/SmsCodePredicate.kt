/*
 * Accepts a code only if six digits remain after stripping non-digits, so "12-34-56" passes; null
 * fails.
 */
package ru.sylavan.app.domain.validation

object SmsCodePredicate : (String?) -> Boolean {
    override fun invoke(value: String?): Boolean {
        return value
            ?.let {
                it.isNotEmpty() && "\\D".toRegex()
                    .replace(it, "")
                    .length == ValidationInteractor.SMS_CODE_LENGTH
            }
            ?: false
    }
}
