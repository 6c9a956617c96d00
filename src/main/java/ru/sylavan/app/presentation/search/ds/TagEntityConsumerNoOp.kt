/*
 * Tag consumer that receives a TagEntity and ignores it completely.
 */
package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.data.model.response.secondlevel.TagEntity

internal data object TagEntityConsumerNoOp : (TagEntity) -> Unit {
    override fun invoke(tag: TagEntity) {
    }
}
