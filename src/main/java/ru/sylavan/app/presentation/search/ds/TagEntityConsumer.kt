/*
 * Shared `(TagEntity) -> Unit` that ignores the tag, a single no-op handler instance.
 */
package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.data.model.response.secondlevel.TagEntity

/** No-op `(TagEntity) -> Unit`. */
internal object TagEntityConsumer : (TagEntity) -> Unit {
    override fun invoke(tag: TagEntity) {}
}
