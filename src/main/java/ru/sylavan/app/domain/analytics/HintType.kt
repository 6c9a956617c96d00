/*
 * Tags naming the source of a search hint, as lowercase strings.
 */
package ru.sylavan.app.domain.analytics

enum class HintType(val value: String) {
    INPUT("input"),
    CATEGORY("category"),
    BRAND("brand"),
    HISTORY("history"),
}
