/*
 * One selectable filter value; isChecked is mutable and starts unchecked.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters.model

data class CheckBoxItem(
    val id: String,
    val title: String,
    val count: Int,
    var isChecked: Boolean = false
)
