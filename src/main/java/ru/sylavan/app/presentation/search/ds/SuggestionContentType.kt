/*
 * Resolves an index to items[index] and returns the mapper's value for that item.
 */
package ru.sylavan.app.presentation.search.ds

internal class SuggestionContentType(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return run {
            mapper(items[index])
        }
    }
}
