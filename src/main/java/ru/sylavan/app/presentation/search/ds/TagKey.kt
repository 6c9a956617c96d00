/*
 * Fetches items[index] and returns what the mapper computes for that item.
 */
package ru.sylavan.app.presentation.search.ds

internal class TagKey(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return run {
            mapper(items[index])
        }
    }
}
