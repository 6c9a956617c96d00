/*
 * Passes both the index and the item stored at that index to indexedMapper, and returns its
 * result.
 */
package ru.sylavan.app.presentation.search.ds

internal class IndexedItemKey(
    private val indexedMapper: (index: Int, item: Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return indexedMapper(index, items[index])
    }
}
