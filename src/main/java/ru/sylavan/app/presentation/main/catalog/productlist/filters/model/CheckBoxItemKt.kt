/*
 * Compares checkbox items by id alone and builds unchecked items from filter values.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters.model

import ru.sylavan.app.domain.model.FilterValue

fun CheckBoxItem.isSame(other: CheckBoxItem) = id == other.id

fun FilterValue.toCheckBoxItem() = CheckBoxItem(id, value, count)
