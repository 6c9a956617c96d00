/*
 * Passes any non-null, non-empty code, even whitespace alone.
 */
package ru.sylavan.app.domain.validation

object CardCodeNotEmptyPredicate : (String?) -> Boolean {
    override fun invoke(value: String?): Boolean {
        return !value.isNullOrEmpty()
    }
}
