/*
 * Predicate that ignores all three arguments and returns true, so this delegate claims every
 * AssortmentAttribute at any position.
 */
package ru.sylavan.app.presentation.product.root.adapter.assortment

import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttribute

object AssortmentChangePredicate : (AssortmentAttribute, List<AssortmentAttribute>, Int) -> Boolean {

    override fun invoke(
        item: AssortmentAttribute,
        items: List<AssortmentAttribute>,
        position: Int
    ): Boolean = true
}
