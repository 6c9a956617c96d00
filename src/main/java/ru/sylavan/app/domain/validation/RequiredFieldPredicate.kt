/*
 * Passes any non-null, non-empty value, even whitespace alone.
 */
package ru.sylavan.app.domain.validation

object RequiredFieldPredicate : (String?) -> Boolean {

    override fun invoke(value: String?): Boolean {
        return !value.isNullOrEmpty()
    }
}
