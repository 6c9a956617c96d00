/*
 * Returns the list items between two visible positions, directly or after filtering an adapter's
 * items by class.
 */
package ru.sylavan.app.extension

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.sylavan.app.util.CrashReporter

/**
 * Returns items from firstVisibleItem to lastVisibleItem inclusive, cut at the end of the list.
 * With size 5, first 1, last 3 this gives items 1..3; with last 10 it gives 1..4.
 */
fun <T> List<T>.getVisibleItemsIds(firstVisibleItem: Int, lastVisibleItem: Int): List<T> {
    var i = firstVisibleItem
    val ids = mutableListOf<T>()
    // -1 is treated as "no visible item".
    if (firstVisibleItem == -1 || lastVisibleItem == -1 || this.isEmpty()) {
        return emptyList()
    }

    // A start position past the end is logged and yields an empty list.
    if (size <= firstVisibleItem) {
        CrashReporter.log("Wrong visible item position. Size: $size firstVisibleItem: ${firstVisibleItem} lastVisibleItem ${lastVisibleItem}")
        return emptyList()
    }
    // An inverted range yields the still-empty list.
    if (firstVisibleItem > lastVisibleItem) {
        return ids
    }
    while (i < size) {
        ids.add(this[i])
        if (i == lastVisibleItem) break
        i++
    }
    return ids
}

/**
 * Positions are applied to the list after filtering by clazz.
 */
fun <T> AsyncListDifferDelegationAdapter<*>.getVisibleItemsIds(
    firstVisibleItem: Int,
    lastVisibleItem: Int,
    clazz: Class<T>
) =
    this
        .items
        .filterIsInstance(clazz)
        .getVisibleItemsIds(firstVisibleItem, lastVisibleItem)
