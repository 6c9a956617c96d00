/*
 * Maps the item at the requested index through the mapper and returns the result.
 */
package ru.sylavan.app.presentation.search.ds

internal class TagContentType(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return run {
            mapper(items[index])
        }
    }
}
