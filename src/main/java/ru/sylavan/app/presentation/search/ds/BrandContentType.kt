/*
 * Turns an item mapper into an index lookup that returns mapper(items[index]).
 */
package ru.sylavan.app.presentation.search.ds

internal class BrandContentType(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return run {
            mapper(items[index])
        }
    }
}
