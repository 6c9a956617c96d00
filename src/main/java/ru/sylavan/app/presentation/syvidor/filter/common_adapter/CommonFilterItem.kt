/*
 * One selectable option inside a filter section; its selected flag can change in place.
 */
package ru.sylavan.app.presentation.syvidor.filter.common_adapter

data class CommonFilterItem(
    val code: String,
    val name: String,
    var selected: Boolean = false,
    val itemType: FilterItemType,
)
