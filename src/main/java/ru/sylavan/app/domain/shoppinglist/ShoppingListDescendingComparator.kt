/*
 * Sorts shopping lists by lastChangeDateTime, latest first, by passing second before first to
 * compareValues.
 */
package ru.sylavan.app.domain.shoppinglist

import ru.sylavan.app.domain.model.ShoppingList

class ShoppingListDescendingComparator : Comparator<ShoppingList> {

    override fun compare(first: ShoppingList, second: ShoppingList): Int =
        compareValues(second.lastChangeDateTime, first.lastChangeDateTime)
}
