/*
 * Maps an attribute selection to its key string, for use wherever a function from selection to
 * String is expected.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttributeSelection

object AttributeSelectionKeyMapper : Function1<AssortmentAttributeSelection, String> {
    override fun invoke(selection: AssortmentAttributeSelection): String {
        return selection.key
    }
}
