/*
 * Turns a click on a selection chip into a call that carries both that selection and the
 * assortment attribute of the row holding the chip.
 */
package ru.sylavan.app.presentation.product.root.adapter.assortment

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttribute
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttributeSelection
import ru.sylavan.app.databinding.LiAssortmentBinding

class AttributeClickListener(
    private val binding: AdapterDelegateViewBindingViewHolder<AssortmentAttribute, LiAssortmentBinding>,
    private val onAttributeClick: (AssortmentAttribute, AssortmentAttributeSelection) -> Unit,
) : (AssortmentAttributeSelection) -> Unit {

    override fun invoke(selection: AssortmentAttributeSelection) {
        // The parent holder's item is read at click time, so after the row is rebound to another
        // attribute, clicks report the new one.
        val attribute = binding.item
        onAttributeClick.invoke(attribute, selection)
    }
}
