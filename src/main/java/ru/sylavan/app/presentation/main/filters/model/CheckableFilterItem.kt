/*
 * Holds a single on/off filter row, with the label and id of its value.
 */
package ru.sylavan.app.presentation.main.filters.model

data class CheckableFilterItem(
    override val id: String,
    override val isDividerVisible: Boolean,
    val title: String,
    val isChecked: Boolean,
    val valuePresentation: String,
    val valueId: String
) : FilterItem
