/*
 * Accepts null or empty text, or text made only of characters isCyrillic accepts, hyphens and
 * spaces; one Latin letter fails.
 */
package ru.sylavan.app.domain.validation

import ru.sylavan.app.extension.java.util.isCyrillic

object CyrillicPredicate : (String?) -> Boolean {
    override fun invoke(value: String?): Boolean {
        return value.isNullOrEmpty() || value.toCharArray().all {
            it.isCyrillic() || it == '-' || it == ' '
        }
    }
}
