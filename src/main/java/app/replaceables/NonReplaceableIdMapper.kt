/*
 * Turns an item's id into a string, which ReplaceablesLazyList uses as the row key.
 */
package app.replaceables

import ru.sylavan.app.data.model.response.NonReplaceableItemDomain

object NonReplaceableIdMapper : (NonReplaceableItemDomain) -> String {

    operator override fun invoke(
        item: NonReplaceableItemDomain,
    ): String = with(item) { id.toString() }
}
