/*
 * Converts domain filter items into presentation items field by field, keeping their order and
 * selected flags; an empty list maps to an empty list.
 */
@file:JvmName("FilterAdapterDataKt")

package ru.sylavan.app.presentation.syvidor.filter.common_adapter

import ru.sylavan.app.domain.model.BaseFilterItem

fun List<BaseFilterItem>.toFilterItemDomain(): List<CommonFilterItem> {
    return this.map {
        CommonFilterItem(
            code = it.code,
            name = it.name,
            selected = it.selected,
            itemType = it.itemType
        )
    }
}
