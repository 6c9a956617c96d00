/*
 * Supplies lazy list item keys from tag ids; a tag whose id is null gets key 0.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import ru.sylavan.app.data.model.response.secondlevel.TagEntity

object TagIdMapper : Function2<Int, TagEntity, Any> {
    override fun invoke(index: Int, tag: TagEntity): Any {
        return tag.id ?: 0
    }
}
