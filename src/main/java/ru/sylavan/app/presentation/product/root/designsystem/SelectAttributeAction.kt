/*
 * Runs the selection callback for one attribute value, but only if that value is not already
 * selected, so invoking it on the current choice does nothing.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttribute
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttributeSelection

class SelectAttributeAction(
    private val selection: AssortmentAttributeSelection,
    private val onSelect: (AssortmentAttribute, AssortmentAttributeSelection) -> Unit,
    private val attribute: AssortmentAttribute
) : Function0<Unit> {
    override fun invoke() {
        if (!selection.isSelected) {
            onSelect(attribute, selection)
        }
    }
}
