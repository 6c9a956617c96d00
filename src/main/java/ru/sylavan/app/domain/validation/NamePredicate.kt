/*
 * Passes null, empty, or any text with at least one letter.
 */
package ru.sylavan.app.domain.validation

object NamePredicate : (String?) -> Boolean {
    override fun invoke(value: String?): Boolean {
        return value.isNullOrEmpty() || value.any { it.isLetter() }
    }
}
