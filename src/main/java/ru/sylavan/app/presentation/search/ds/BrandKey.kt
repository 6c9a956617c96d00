/*
 * Looks up the item at an index and returns whatever the mapper produces for it.
 */
package ru.sylavan.app.presentation.search.ds

internal class BrandKey(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return run {
            mapper(items[index])
        }
    }
}
