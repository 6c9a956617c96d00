/*
 * Receives a TagEntity and returns without using it or changing state.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import ru.sylavan.app.data.model.response.secondlevel.TagEntity

object NoOpTagEntityHandler : (TagEntity) -> Unit {
    override fun invoke(p1: TagEntity) {
    }
}
