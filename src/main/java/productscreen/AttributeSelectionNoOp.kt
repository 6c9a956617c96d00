/*
 * A private singleton handler for attribute selections that takes an attribute and the chosen
 * selection and does nothing with either.
 */
package productscreen

import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttribute
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttributeSelection

private data object AttributeSelectionNoOp : (AssortmentAttribute, AssortmentAttributeSelection) -> Unit {
    override fun invoke(attribute: AssortmentAttribute, selection: AssortmentAttributeSelection) = Unit
}
