/*
 * Holds valid filters and a count label; countValue joins the label's digits, so "1 234 items"
 * gives 1234.
 */
package ru.sylavan.app.domain.model

data class FilterList(
    val countRepresentation: String,
    val validFilters: List<Filter>
) {
    val countValue: Int
        get() = countRepresentation
            .filter { it.isDigit() }
            .toString().toInt()
}
