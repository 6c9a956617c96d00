/*
 * Predicate that returns true for every AssortmentAttributeSelection whatever the list or
 * position, so the attribute delegate renders all items of the child list.
 */
package ru.sylavan.app.presentation.product.root.adapter.assortment

import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttributeSelection

object AttributeChangePredicate
    : (AssortmentAttributeSelection, List<AssortmentAttributeSelection>, Int) -> Boolean {
    override fun invoke(
        item: AssortmentAttributeSelection,
        items: List<AssortmentAttributeSelection>,
        position: Int
    ): Boolean = true
}
