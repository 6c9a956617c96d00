/*
 * Builds an unchecked toggle item whose filterId is the first value's id, or empty when there are
 * none.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters.model

import ru.sylavan.app.domain.model.Filter

fun Filter.toCheckableFilterItem() = CheckableFilterItem(id, name,false, listOfValues?.getOrNull(0)?.id?: "", listOfValues)
