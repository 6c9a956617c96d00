/*
 * One sort option with an id, Int title and icon values, and a mutable isSelected flag that
 * defaults to false.
 */
package ru.sylavan.app.presentation.main.catalog.model

data class SortItem(
    val id: String,
    val titleRes: Int,
    val iconRes: Int,
    var isSelected: Boolean = false
)
