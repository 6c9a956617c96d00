/*
 * Accepts a card code only when exactly three digits remain after non-digits are dropped, so
 * "1a23" passes.
 */
package ru.sylavan.app.domain.validation

object CardCodeLengthPredicate : (String?) -> Boolean {
    override fun invoke(value: String?): Boolean {
        return value
            ?.takeIf {
                it.isNotEmpty()
            }
            ?.filter {
                it.isDigit()
            }
            ?.length == 3
    }
}
