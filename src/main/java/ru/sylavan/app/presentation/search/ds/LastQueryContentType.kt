/*
 * Returns the supplied mapper's result for the item found at the given index.
 */
package ru.sylavan.app.presentation.search.ds

internal class LastQueryContentType(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return run {
            mapper(items[index])
        }
    }
}
