package ru.sylavan.app.presentation.search.ds

/**
 * Always yields null, but still throws for an out-of-range index.
 */
internal class IndexedContentType(
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // The item is read, but indexed entries have no content type.
        items[index]
        return null
    }
}
