/*
 * Indexes into items and returns the mapper's result for the item at that position.
 */
package ru.sylavan.app.presentation.search.ds

internal class SuggestionKey(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return run {
            mapper(items[index])
        }
    }
}
