/*
 * Item callback that accepts a non-replaceable item and does nothing with it.
 */
package ru.sylavan.app.presentation.main.shoppinglist.replacablegoods

import ru.sylavan.app.data.model.response.NonReplaceableItemDomain

object IgnoreItemAction : Function1<NonReplaceableItemDomain, Unit> {
    override fun invoke(item: NonReplaceableItemDomain) {
        // ignore
    }
}
