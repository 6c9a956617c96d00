/*
 * Matches trimmed input against EMAIL_PATTERN; null becomes the text "null", which lacks '@' and
 * fails.
 */
package ru.sylavan.app.domain.validation

object EmailPredicate : (String?) -> Boolean {
    override fun invoke(value: String?): Boolean {
        return ValidationInteractor.EMAIL_PATTERN
            .matcher(value?.trim().toString())
            .matches()
    }
}
