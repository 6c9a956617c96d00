/*
 * A predicate that returns true for every selection, whatever the selection's fields hold.
 */
package ru.sylavan.app.presentation.product.root.dialog

import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttributeSelection

object AcceptAllSelections : (AssortmentAttributeSelection) -> Boolean {
    override fun invoke(selection: AssortmentAttributeSelection): Boolean {
        return true
    }
}
