/*
 * Holds the hint text for a filter search field.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters.model

data class FilterSearchItem(
    val hint: String
)
