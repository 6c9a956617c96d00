/*
 * Passes any non-null, non-empty card number, even whitespace alone.
 */
package ru.sylavan.app.domain.validation

internal object CardNumberNotEmptyPredicate : (String?) -> Boolean {
    override fun invoke(value: String?): Boolean {
        return !value.isNullOrEmpty()
    }
}
