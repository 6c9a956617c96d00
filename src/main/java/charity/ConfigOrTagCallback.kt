/*
 * Turns a charity config or a search tag, together with its handler, into one no-argument click
 * action.
 */
package charity

import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.domain.model.CharityConfig
import ru.sylavan.app.presentation.search.model.tags.SearchTagEntity

internal class ConfigOrTagCallback private constructor(
    private val kind: Int,
    private val payload: Any?,
    private val callback: (Any?) -> Unit
) : () -> Unit {
    constructor(config: CharityConfig?, callback: (CharityConfig?) -> Unit) : this(
        0,
        config,
        { callback(it as CharityConfig?) }
    )

    constructor(tag: SearchTagEntity, callback: (TagEntity) -> Unit) : this(
        1,
        tag,
        { callback((it as SearchTagEntity).tag) }
    )

    override fun invoke() {
        // Kind 0 is the config form and calls back only when the config is non-null. Kind 1
        // unwraps the tag and passes on its inner TagEntity.
        when (kind) {
            0 -> (payload as CharityConfig?)?.let { callback(it) }
            else -> callback(payload)
        }
    }
}
