package app.staticpages

import ru.sylavan.app.presentation.staticpages.model.PageVO

/**
 * Key selector for section items
 */
object PageHashKeySelector : (PageVO) -> Int {
    /**
     * Keys rely on PageVO.hashCode. Equal or colliding hashes give duplicate keys, which
     * LazyColumn rejects.
     */
    override fun invoke(page: PageVO): Int = page.hashCode()
}
