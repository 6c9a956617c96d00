package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import ru.sylavan.app.data.model.response.ComboTagResponse

/** Stable key for header tag chips; falls back to 0 when id is absent. */
internal object TagIdSelector : (Int, ComboTagResponse) -> Any {
    /**
     * The index is ignored; the key comes from the tag id alone, and a null id becomes 0.
     */
    override fun invoke(index: Int, tagItem: ComboTagResponse): Any = tagItem.id ?: 0
}
