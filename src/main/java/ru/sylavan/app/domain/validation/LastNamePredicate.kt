/*
 * Passes null, empty, or text containing at least one letter or space.
 */
package ru.sylavan.app.domain.validation

object LastNamePredicate : (String?) -> Boolean {
    override fun invoke(value: String?): Boolean {
        return value.isNullOrEmpty() || value.any {
            it.isLetter() || it == ' '
        }
    }
}
