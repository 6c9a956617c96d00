package ru.sylavan.app.presentation.search.ds

/**
 * Key lookup by index: mapper receives items[index], out of range throws.
 */
internal class LastQueryKey(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return run {
            mapper(items[index])
        }
    }
}
