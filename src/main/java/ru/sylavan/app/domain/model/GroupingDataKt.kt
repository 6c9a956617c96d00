/*
 * Compare GroupingData by month name and position, compare its three lists by content, and copy
 * filter items into new instances.
 */
@file:JvmName("GroupingDataKt")

package ru.sylavan.app.domain.model

fun GroupingData.isContentSame(newData: GroupingData): Boolean {
    return this.orderData == newData.orderData &&
            this.gmData == newData.gmData &&
            this.nonCheckData == newData.nonCheckData
}

fun GroupingData.isItemSame(newData: GroupingData): Boolean {
    return this.monthName == newData.monthName && this.position == newData.position
}

fun List<BaseFilterItem>.makeCopy(): List<BaseFilterItem> {
    val copy = mutableListOf<BaseFilterItem>()
    for (item in this) {
        // Each element is rebuilt, so the returned list shares no item objects with the source.
        copy.add(BaseFilterItem(item.code, item.name, item.selected, item.itemType))
    }
    return copy
}
