/*
 * Maps a filter to a list entry; null values become empty, classifierId blank, totalCount zero.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters.model

import ru.sylavan.app.domain.model.Filter

fun Filter.toCheckBoxListItem() = CheckBoxListItem(id, name, listOfValues ?: emptyList(), "", 0)
